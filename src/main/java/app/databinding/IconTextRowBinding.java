/*
 * Holds a row's layout, icon and two texts, and publishes them again under extra names.
 * breakdownContainer and detailsLayout are rootLayout, expandView is iconImage, and
 * taxTitleTextView and taxValueTextView are the title and subtitle texts.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextRowBinding extends ViewDataBinding {

  public final LinearLayout rootLayout;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView subtitleText;
  // The same views under the names SalesCreditsAdapter and ViewClickDispatcher read.
  public final LinearLayout breakdownContainer;
  public final LinearLayout detailsLayout;
  public final ImageView expandView;
  public final TextView taxTitleTextView;
  public final TextView taxValueTextView;

  /**
   * Each alias points at the same view object as its source field. For example, hiding
   * detailsLayout also hides rootLayout and breakdownContainer.
   */
  public IconTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            LinearLayout rootLayout, ImageView iconImage, TextView titleText,
                            TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.breakdownContainer = rootLayout;
    this.detailsLayout = rootLayout;
    this.expandView = iconImage;
    this.taxTitleTextView = titleText;
    this.taxValueTextView = subtitleText;
  }
}
