/*
 * Declares the views of a main content layout: a card, an action button, an included
 * confirm-dialog binding, a progress overlay, a tab strip with a scroll-intercepting pager, and a
 * content frame. Each is a final field set once in the constructor from the arguments a concrete
 * binding supplies in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.views.CustomProgressLayout;
import com.pririnex.daldazo.views.PagerSlidingTabStrip;
import com.pririnex.daldazo.views.ScrollInterceptViewPager;

public abstract class MainContentBindingBase extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button actionButton;

  /**
   * A nested binding rather than a view, so its own views are reached through it.
   */
  @NonNull
  public final ConfirmDialogBinding includedLayout;

  @NonNull
  public final CustomProgressLayout progressLayout;

  @NonNull
  public final PagerSlidingTabStrip tabStrip;

  @NonNull
  public final ScrollInterceptViewPager viewPager;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Arguments are positional; wrapperLayout comes before contentLayout in the list.
   */
  public MainContentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, Button actionButton, ConfirmDialogBinding includedLayout,
      CustomProgressLayout progressLayout, PagerSlidingTabStrip tabStrip,
      ScrollInterceptViewPager viewPager, LinearLayout wrapperLayout, FrameLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.actionButton = actionButton;
    this.includedLayout = includedLayout;
    this.progressLayout = progressLayout;
    this.tabStrip = tabStrip;
    this.viewPager = viewPager;
    this.contentLayout = contentLayout;
  }
}
