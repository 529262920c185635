/*
 * Holds the views of the checkout order screen for its concrete binding. Each view arrives once as
 * a constructor argument, and most are stored in a field named after their layout id. The same
 * reference is then stored again under further names that other screens read. Because every alias
 * is a final copy of the same object, a change made through any name shows on the one view, and no
 * name can be repointed after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pririnex.daldazo.theme.CustomButton;
import com.pririnex.daldazo.theme.CustomTextView;

public abstract class CheckOutOrderBaseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView allergenRecyclerView;

  @NonNull
  public final TextView brandLabelTextView;

  @NonNull
  public final CardView cartOptionCard;

  @NonNull
  public final TextView cartOptionTitle;

  @NonNull
  public final LinearLayout cartOptionsContainer;

  @NonNull
  public final RecyclerView cartRecyclerView;

  @NonNull
  public final CardView creditsAppliedCardView;

  @NonNull
  public final RecyclerView creditsRecyclerView;

  @NonNull
  public final TextView disclaimerTextView;

  @NonNull
  public final CustomButton doneButton;

  @NonNull
  public final TextView feedbackTextView;

  @NonNull
  public final AppCompatImageView hourGlassImageView;

  @NonNull
  public final ImageView leftNavImageView;

  @NonNull
  public final ImageView lotieImage;

  @NonNull
  public final TextView needHelpExtrasTextView;

  @NonNull
  public final TextView notetoTitleTextView;

  @NonNull
  public final TextView notetokitchenTextView;

  @NonNull
  public final CardView notetokitchenView;

  @NonNull
  public final TextView orderDateTextView;

  @NonNull
  public final CardView orderStatusCardView;

  @NonNull
  public final AppCompatImageView orderStatusImageView;

  @NonNull
  public final AppCompatTextView orderStatusTextView;

  @NonNull
  public final TextView orderStatusTitleTextView;

  @NonNull
  public final TextView orderTimeTextView;

  @NonNull
  public final CardView orderTimer;

  @NonNull
  public final ConstraintLayout orderTimerLayout;

  @NonNull
  public final TextView orderTimerValue;

  @NonNull
  public final LinearLayout totalsContainer;

  @NonNull
  public final CardView paymentModeCardView;

  @NonNull
  public final RecyclerView paymentModesRecyclerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * This is the binding of an included layout rather than a view, so its own views are reached
   * through this object; totalLayout and extraItemsLayout hold the same instance.
   */
  @NonNull
  public final PaymentSplitViewBinding paymentSplitView;

  @NonNull
  public final TextView preOrderDateDaysCountLabel;

  @NonNull
  public final ConstraintLayout progressContainer;

  @NonNull
  public final CardView qrCodeView;

  @NonNull
  public final TextView qrIndicatorTextView;

  @NonNull
  public final Group qrNavigationGroupItems;

  @NonNull
  public final TextView referenceNumberTextView;

  @NonNull
  public final ImageView rightNavImageView;

  @NonNull
  public final CustomButton showCafePassButton;

  @NonNull
  public final TextView timeSlotTextView;

  @NonNull
  public final TextView timeSlotHeaderTextView;

  @NonNull
  public final TextView titleOrderDateTextView;

  @NonNull
  public final TextView titleOrderTimeTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalHeaderTextView;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final ViewPager2 viewPager;
  // The same views under the names CheckOutSuccessActivity reads.
  public final ConstraintLayout billDetailsLayout;
  public final PaymentSplitViewBinding totalLayout;
  /**
   * Holds totalHeaderTextView, so the subtotal name and the total header name write to one text
   * view.
   */
  public final TextView subTotalTextView;
  /**
   * Holds the taxBreakDown argument, which has no layout-id field, so this is the only name that
   * reaches that layout.
   */
  public final ConstraintLayout taxLayout;
  /**
   * Holds the preBookingTextView2 argument; like taxLayout, this is its only name.
   */
  public final TextView totalTaxTextView;
  /**
   * Holds creditsAppliedCardView, the same card as itemsLayout, so hiding other charges also hides
   * the credits card.
   */
  public final CardView otherChargesLayout;
  /**
   * Same CustomButton as showCafePassButton; a click listener set through either name replaces one
   * set through the other.
   */
  public final CustomButton cafePassButton;
  public final CardView cartOptionsLayout;
  public final TextView cartOptionsTitleTextView;
  /**
   * Holds the needHelpTextView argument, a CustomTextView with no layout-id field, so this name is
   * the only way to reach it.
   */
  public final CustomTextView checkStatusButton;
  /**
   * Holds orderTimerValue, which messageTextView also holds, so countdown text and message text
   * overwrite each other on one view.
   */
  public final TextView countdownTextView;
  /**
   * noteToKitchenTextView and notesTextView both hold notetokitchenTextView.
   */
  public final TextView noteToKitchenTextView;
  public final CardView notesLayout;
  public final TextView notesTextView;
  /**
   * Holds hourGlassImageView, so an image set here replaces whatever hourGlassImageView shows.
   */
  public final AppCompatImageView orderConfirmationImageView;
  public final TextView orderDateLabelTextView;
  public final RecyclerView orderItemsRecyclerView;
  public final AppCompatImageView orderStatusIconImageView;
  public final CardView orderStatusLayout;
  public final TextView orderTimeLabelTextView;
  /**
   * Holds totalsContainer, the LinearLayout that hosts the included check_out_order_view layout in
   * the concrete binding.
   */
  public final LinearLayout orderView;
  /**
   * Holds progressContainer, the ConstraintLayout mapped from the progressBar id.
   */
  public final ConstraintLayout progressLayout;
  /**
   * qrActionButton holds leftNavImageView and switchButton holds rightNavImageView;
   * previousQrImageView and nextQrImageView below hold the same two images.
   */
  public final ImageView qrActionButton;
  public final ImageView switchButton;
  public final CardView qrLayout;
  public final Group qrPageIndicatorLayout;
  /**
   * Holds viewPager, so the QR pager and the pager under its layout name are one ViewPager2
   * sharing one adapter.
   */
  public final ViewPager2 qrViewPager;
  /**
   * referenceNoTextView holds referenceNumberTextView, and selectedDateCountTextView holds
   * preOrderDateDaysCountLabel.
   */
  public final TextView referenceNoTextView;
  public final TextView selectedDateCountTextView;
  public final TextView timeSlotLabelTextView;
  /**
   * timerBackgroundLayout holds orderTimerLayout and timerLayout holds orderTimer.
   */
  public final ConstraintLayout timerBackgroundLayout;
  public final CardView timerLayout;
  /**
   * Holds orderStatusTitleTextView, not a separate view.
   */
  public final TextView timerMessageTextView;
  // Names of the app.checkout.callbacks observers: allergens, remaining time, QR page indicator, and the
  // view model's sales (itemsResponse), credits (qrResponse) and payments (servedResponse) lists.
  // The observers now read the layout-id fields (sales -> paymentSplitView, whose list is salesDataRecyclerView;
  // credits -> creditsAppliedCardView/creditsRecyclerView), so none reads these; itemsLayout/itemsRecyclerView
  // hold the credits card and extraItemsLayout the sales list, not what their names say.
  public final RecyclerView allergensRecyclerView;
  public final TextView messageTextView;
  public final TextView qrCountTextView;
  public final ImageView nextQrImageView;
  public final ImageView previousQrImageView;
  public final CardView itemsLayout;
  public final RecyclerView itemsRecyclerView;
  public final PaymentSplitViewBinding extraItemsLayout;
  /**
   * otherItemsLayout and otherItemsRecyclerView hold the payment mode card and its list.
   */
  public final CardView otherItemsLayout;
  public final RecyclerView otherItemsRecyclerView;

  /**
   * Assigns the layout-id fields first and then the alias fields from the same arguments. The
   * order of the two blocks does not matter, since every final field is assigned exactly once. The
   * arguments cardView2, constraintLayout, creditsHeader, dietaryNeedTextView, foodItemCardView,
   * itemsHeaderText, linearLayout11, nestedScrollView2, orderCardView and paymentModeHeader are
   * kept in no field, so code outside the constructor cannot reach them through this binding. A
   * null argument stays null under every name that holds it.
   */
  public CheckOutOrderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView allergenRecyclerView, TextView brandLabelTextView, CardView cardView2,
      CardView cartOptionCard, TextView cartOptionTitle, LinearLayout cartOptionsContainer,
      RecyclerView cartRecyclerView, ConstraintLayout constraintLayout,
      CardView creditsAppliedCardView, TextView creditsHeader, RecyclerView creditsRecyclerView,
      TextView dietaryNeedTextView, TextView disclaimerTextView, CustomButton doneButton,
      TextView feedbackTextView, CardView foodItemCardView, AppCompatImageView hourGlassImageView,
      TextView itemsHeaderText, ImageView leftNavImageView, LinearLayout linearLayout11,
      ImageView lotieImage, TextView needHelpExtrasTextView, CustomTextView needHelpTextView,
      NestedScrollView nestedScrollView2, TextView notetoTitleTextView,
      TextView notetokitchenTextView, CardView notetokitchenView, CardView orderCardView,
      TextView orderDateTextView, CardView orderStatusCardView,
      AppCompatImageView orderStatusImageView, AppCompatTextView orderStatusTextView,
      TextView orderStatusTitleTextView, TextView orderTimeTextView, CardView orderTimer,
      ConstraintLayout orderTimerLayout, TextView orderTimerValue, LinearLayout totalsContainer,
      CardView paymentModeCardView, TextView paymentModeHeader,
      RecyclerView paymentModesRecyclerView, ConstraintLayout contentLayout,
      PaymentSplitViewBinding paymentSplitView, TextView preBookingTextView2,
      TextView preOrderDateDaysCountLabel, ConstraintLayout progressContainer, CardView qrCodeView,
      TextView qrIndicatorTextView, Group qrNavigationGroupItems, TextView referenceNumberTextView,
      ImageView rightNavImageView, CustomButton showCafePassButton,
      ConstraintLayout taxBreakDown, TextView timeSlotTextView, TextView timeSlotHeader,
      TextView titleOrderDateTextView, TextView titleOrderTimeTextView, Toolbar toolbar,
      TextView totalHeaderTextView, TextView userNameTextView, ViewPager2 viewPager) {
    // The superclass must be built first; _localFieldCount tells it how many observable fields the
    // concrete binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.allergenRecyclerView = allergenRecyclerView;
    this.brandLabelTextView = brandLabelTextView;
    this.cartOptionCard = cartOptionCard;
    this.cartOptionTitle = cartOptionTitle;
    this.cartOptionsContainer = cartOptionsContainer;
    this.cartRecyclerView = cartRecyclerView;
    this.creditsAppliedCardView = creditsAppliedCardView;
    this.creditsRecyclerView = creditsRecyclerView;
    this.disclaimerTextView = disclaimerTextView;
    this.doneButton = doneButton;
    this.feedbackTextView = feedbackTextView;
    this.hourGlassImageView = hourGlassImageView;
    this.leftNavImageView = leftNavImageView;
    this.lotieImage = lotieImage;
    this.needHelpExtrasTextView = needHelpExtrasTextView;
    this.notetoTitleTextView = notetoTitleTextView;
    this.notetokitchenTextView = notetokitchenTextView;
    this.notetokitchenView = notetokitchenView;
    this.orderDateTextView = orderDateTextView;
    this.orderStatusCardView = orderStatusCardView;
    this.orderStatusImageView = orderStatusImageView;
    this.orderStatusTextView = orderStatusTextView;
    this.orderStatusTitleTextView = orderStatusTitleTextView;
    this.orderTimeTextView = orderTimeTextView;
    this.orderTimer = orderTimer;
    this.orderTimerLayout = orderTimerLayout;
    this.orderTimerValue = orderTimerValue;
    this.totalsContainer = totalsContainer;
    this.paymentModeCardView = paymentModeCardView;
    this.paymentModesRecyclerView = paymentModesRecyclerView;
    this.contentLayout = contentLayout;
    this.paymentSplitView = paymentSplitView;
    this.preOrderDateDaysCountLabel = preOrderDateDaysCountLabel;
    this.progressContainer = progressContainer;
    this.qrCodeView = qrCodeView;
    this.qrIndicatorTextView = qrIndicatorTextView;
    this.qrNavigationGroupItems = qrNavigationGroupItems;
    this.referenceNumberTextView = referenceNumberTextView;
    this.rightNavImageView = rightNavImageView;
    this.showCafePassButton = showCafePassButton;
    this.timeSlotTextView = timeSlotTextView;
    // The parameter is timeSlotHeader but the field is timeSlotHeaderTextView;
    // timeSlotLabelTextView holds the same view.
    this.timeSlotHeaderTextView = timeSlotHeader;
    this.titleOrderDateTextView = titleOrderDateTextView;
    this.titleOrderTimeTextView = titleOrderTimeTextView;
    this.toolbar = toolbar;
    this.totalHeaderTextView = totalHeaderTextView;
    this.userNameTextView = userNameTextView;
    this.viewPager = viewPager;
    // From here on, each field is a second name for a view already stored above, except taxLayout,
    // totalTaxTextView and checkStatusButton, whose arguments have no layout-id field.
    this.billDetailsLayout = contentLayout;
    this.totalLayout = paymentSplitView;
    this.subTotalTextView = totalHeaderTextView;
    this.taxLayout = taxBreakDown;
    this.totalTaxTextView = preBookingTextView2;
    this.otherChargesLayout = creditsAppliedCardView;
    this.cafePassButton = showCafePassButton;
    this.cartOptionsLayout = cartOptionCard;
    this.cartOptionsTitleTextView = cartOptionTitle;
    this.checkStatusButton = needHelpTextView;
    this.countdownTextView = orderTimerValue;
    this.noteToKitchenTextView = notetokitchenTextView;
    this.notesLayout = notetokitchenView;
    this.notesTextView = notetokitchenTextView;
    this.orderConfirmationImageView = hourGlassImageView;
    this.orderDateLabelTextView = titleOrderDateTextView;
    this.orderItemsRecyclerView = cartRecyclerView;
    this.orderStatusIconImageView = orderStatusImageView;
    this.orderStatusLayout = orderStatusCardView;
    this.orderTimeLabelTextView = titleOrderTimeTextView;
    this.orderView = totalsContainer;
    this.progressLayout = progressContainer;
    this.qrActionButton = leftNavImageView;
    this.switchButton = rightNavImageView;
    this.qrLayout = qrCodeView;
    this.qrPageIndicatorLayout = qrNavigationGroupItems;
    this.qrViewPager = viewPager;
    this.referenceNoTextView = referenceNumberTextView;
    this.selectedDateCountTextView = preOrderDateDaysCountLabel;
    this.timeSlotLabelTextView = timeSlotHeader;
    this.timerBackgroundLayout = orderTimerLayout;
    this.timerLayout = orderTimer;
    this.timerMessageTextView = orderStatusTitleTextView;
    // allergensRecyclerView holds allergenRecyclerView; the two names differ by one letter.
    this.allergensRecyclerView = allergenRecyclerView;
    this.messageTextView = orderTimerValue;
    this.qrCountTextView = qrIndicatorTextView;
    this.nextQrImageView = rightNavImageView;
    this.previousQrImageView = leftNavImageView;
    this.itemsLayout = creditsAppliedCardView;
    this.itemsRecyclerView = creditsRecyclerView;
    this.extraItemsLayout = paymentSplitView;
    this.otherItemsLayout = paymentModeCardView;
    this.otherItemsRecyclerView = paymentModesRecyclerView;
  }
}
