/*
 * Abstract binding base for a tabbed pager layout. It keeps two frame layouts, a progress layout,
 * a linear layout, a tab strip and a view pager, all handed in by a concrete binding after the
 * parent binding is built with the root and the local field count. The fields are final, so these
 * views stay fixed for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pririnex.daldazo.views.CustomProgressLayout;
import com.pririnex.daldazo.views.PagerSlidingTabStrip;

public abstract class TabbedPagerBinding extends ViewDataBinding {
  public final FrameLayout frameLayout;

  public final CustomProgressLayout progressLayout;

  public final FrameLayout frameContainer;

  public final LinearLayout linearLayout;

  public final PagerSlidingTabStrip tabStrip;

  public final ViewPager viewPager;

  public TabbedPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, CustomProgressLayout progressLayout, FrameLayout frameContainer,
      LinearLayout linearLayout, PagerSlidingTabStrip tabStrip, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.progressLayout = progressLayout;
    this.frameContainer = frameContainer;
    this.linearLayout = linearLayout;
    this.tabStrip = tabStrip;
    this.viewPager = viewPager;
  }
}
