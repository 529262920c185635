/*
 * Holds the views of a confirm dialog layout and exposes several of them under more than one final
 * field name, so different screens read the same view objects under their own names. The
 * constructor stores each argument first under its own name, then again under every alias.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBinding extends ViewDataBinding {
  public final RelativeLayout buttonLayout;

  public final TextView cancelButton;

  public final TextView cancelImage;

  public final Button confirmButton;

  public final Button button;

  public final RelativeLayout confirmLayout;

  public final TextView confirmMessage;

  public final RelativeLayout mainLayout1;
  // The same views under the names MenuAndCart and ChooseLocationFragment read.
  public final RelativeLayout cartBar;
  public final RelativeLayout hintView;
  public final TextView totalPriceText;
  public final TextView itemCountText;
  public final Button viewCartButton;
  public final RelativeLayout preOrderLayout;
  public final TextView preOrderDateText;
  public final TextView searchContainer;
  public final RelativeLayout preOrderButton;
  // The cart bar views under the names MainDashboard reads.
  public final RelativeLayout container;
  public final RelativeLayout hint;
  public final TextView total;
  public final TextView itemCount;
  // The checkout button and the item details under the names MainDashboard reads.
  public final Button checkout;
  public final TextView details;
  // The checkout button under the name ViewClickHandler reads.
  public final Button actionButton;

  public ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout buttonLayout, TextView cancelButton, TextView cancelImage,
      Button confirmButton, ImageView imageView, Button button, RelativeLayout confirmLayout,
      TextView confirmMessage, RelativeLayout mainLayout1, ImageView imageView2,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.cancelButton = cancelButton;
    this.cancelImage = cancelImage;
    this.confirmButton = confirmButton;
    this.button = button;
    this.confirmLayout = confirmLayout;
    this.confirmMessage = confirmMessage;
    this.mainLayout1 = mainLayout1;
    // These alias groups share one object each: buttonLayout, cartBar and container; mainLayout1,
    // hintView and hint; cancelImage, totalPriceText and total; confirmLayout, preOrderLayout and
    // preOrderButton.
    this.cartBar = buttonLayout;
    this.hintView = mainLayout1;
    this.totalPriceText = cancelImage;
    // cancelButton is also reached as itemCountText, itemCount and details, and confirmMessage as
    // preOrderDateText and searchContainer, so text set through one name shows under all of them.
    this.itemCountText = cancelButton;
    // button, viewCartButton, checkout and actionButton are one Button; confirmButton is a
    // separate one.
    this.viewCartButton = button;
    this.preOrderLayout = confirmLayout;
    this.preOrderDateText = confirmMessage;
    this.searchContainer = confirmMessage;
    this.preOrderButton = confirmLayout;
    this.container = buttonLayout;
    this.hint = mainLayout1;
    this.total = cancelImage;
    this.itemCount = cancelButton;
    this.checkout = button;
    this.details = cancelButton;
    this.actionButton = button;
  }
}
