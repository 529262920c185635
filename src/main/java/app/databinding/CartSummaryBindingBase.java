/*
 * Holds the cart summary bar's views and exposes the same widgets under many extra field names, so
 * each screen can read the bar by the names it expects. The constructor stores each view once
 * under its layout name and then assigns it again to every alias. No alias holds a widget of its
 * own: changing text, visibility or listeners through one name shows through all names that share
 * that view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class CartSummaryBindingBase extends ViewDataBinding {
  @NonNull
  public final Group cartGroup;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView cartItemsTextView;

  @NonNull
  public final TextView cartTotalBillTextView;

  @NonNull
  public final ImageButton clearCartImageButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Button proceedButton;

  @NonNull
  public final Button viewAllergensInfoButton;

  /**
   * The same views under the names the menu, global search and search item screens use for the
   * cart bar.
   */
  public final LinearLayout cartDetails;
  public final LinearLayout checkoutArea;
  public final LinearLayout selectionBar;
  /** The allergens-info tray the menu shows on an empty cart (its tap opens the allergens page). */
  public final Button bottomBar;
  public final ConstraintLayout cartLayout;
  public final TextView itemCount;
  public final TextView itemCountText;
  public final TextView billText;
  public final TextView totalPrice;
  public final TextView totalPriceText;
  public final TextView checkoutLabel;
  public final ImageButton clearCartButton;
  public final Button hintText;
  public final ImageButton cartButton;
  public final Button checkoutButton;
  public final Button viewCartButton;
  // The same views under the names the scan screens (ScanMenuActivity, ScanAndGoActivity) read.
  public final ConstraintLayout footerLayout;
  public final Button switchButton;
  public final TextView checkoutText;
  public final Button allergenButton;
  public final TextView priceTextView;
  public final TextView itemCountTextView;
  public final TextView checkoutLabelTextView;
  public final LinearLayout cartDetailsView;
  public final Button primaryActionView;
  public final LinearLayout secondaryActionView;

  /**
   * cartInfoView and linearLayout12 get no field of their own and are reached only through
   * aliases: cartInfoView as cartDetails, checkoutArea, cartDetailsView and secondaryActionView,
   * and linearLayout12 as selectionBar.
   */
  public CartSummaryBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Group cartGroup, LinearLayout cartInfoView, ConstraintLayout rootLayout,
      TextView cartItemsTextView, TextView cartTotalBillTextView,
      ImageButton clearCartImageButton, TextView descriptionTextView, LinearLayout linearLayout12,
      Button proceedButton, Button viewAllergensInfoButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartGroup = cartGroup;
    this.rootLayout = rootLayout;
    this.cartItemsTextView = cartItemsTextView;
    this.cartTotalBillTextView = cartTotalBillTextView;
    this.clearCartImageButton = clearCartImageButton;
    this.descriptionTextView = descriptionTextView;
    this.proceedButton = proceedButton;
    this.viewAllergensInfoButton = viewAllergensInfoButton;
    // Each alias below shares a widget with a field above; for example cartTotalBillTextView is
    // also billText, totalPrice, totalPriceText and priceTextView, so five names point at one bill
    // text view and the last text set through any of them wins.
    this.cartDetails = cartInfoView;
    this.checkoutArea = cartInfoView;
    this.selectionBar = linearLayout12;
    // viewAllergensInfoButton also serves as bottomBar, hintText and allergenButton, so a label
    // set through hintText changes the allergens button itself.
    this.bottomBar = viewAllergensInfoButton;
    this.cartLayout = rootLayout;
    this.itemCount = cartItemsTextView;
    this.itemCountText = cartItemsTextView;
    this.billText = cartTotalBillTextView;
    this.totalPrice = cartTotalBillTextView;
    this.totalPriceText = cartTotalBillTextView;
    this.checkoutLabel = descriptionTextView;
    this.clearCartButton = clearCartImageButton;
    this.hintText = viewAllergensInfoButton;
    // cartButton, like clearCartButton, is the clear-cart image button; a click listener set
    // through either name replaces one set through the other.
    this.cartButton = clearCartImageButton;
    this.checkoutButton = proceedButton;
    this.viewCartButton = proceedButton;
    this.footerLayout = rootLayout;
    this.switchButton = proceedButton;
    this.checkoutText = descriptionTextView;
    this.allergenButton = viewAllergensInfoButton;
    this.priceTextView = cartTotalBillTextView;
    this.itemCountTextView = cartItemsTextView;
    this.checkoutLabelTextView = descriptionTextView;
    this.cartDetailsView = cartInfoView;
    this.primaryActionView = proceedButton;
    this.secondaryActionView = cartInfoView;
  }
}
