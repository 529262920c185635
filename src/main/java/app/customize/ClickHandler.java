/*
 * Dispatches clicks for many screens through one listener. The constructor stores an int kind and
 * two objects, and onClick casts obj and extra to the types that kind expects before acting. Kind
 * 0 validates a food customization and writes it to the cart. Kinds 1 to 9 pass a row's item or
 * position from an adapter or view holder to its listener or view model. Kind 10 runs a dialog
 * action, 11 shows offer terms, and any other kind widens and shows a popup. Objects of the wrong
 * types for a kind fail at the cast.
 */
package app.customize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

import app.AppSession;
import app.AppUtils;
import db.BookingCallback;
import app.callbacks.DialogActionListener;
import app.cart.CartManager;
import app.cart.CartManager2;
import app.databinding.OptionItemBinding;
import app.dialogs.PreOrderDateViewHolder;
import app.foodcourt.listeners.SlotAdapter;
import app.foodcourt.listeners.SlotBannerAdapter;
import app.menu2.AccountMoreAdapter;
import app.menu2.PaymentOptionsAdapter2;
import app.menu2.PreBookingAdapter;
import app.menu2.WeekNumberAdapter;
import app.offers.OffersAdapter;
import kotlin.jvm.internal.Intrinsics;
import ordercancel.PartialOrderCancelViewHolder;
import orderhistory.OrderHistoryViewModel2;

import com.pririnex.compass.R;
import com.pririnex.daldazo.activities.FoodCustomizationActivity;
import com.pririnex.daldazo.home.menu.MenuActivity;
import com.pririnex.daldazo.models.dynamiclanding.AccountItem;
import com.pririnex.daldazo.models.foodcourt.FoodcourtExtras;
import com.pririnex.daldazo.models.foodcourt.Foodcourts;
import com.pririnex.daldazo.models.foodcourt.Slot;
import com.pririnex.daldazo.models.offer.Offer;
import com.pririnex.daldazo.models.offer.OfferExtras;
import com.pririnex.daldazo.models.payment.OtherPaymentOption;
import com.pririnex.daldazo.models.prebooking.PreBooking;
import com.pririnex.daldazo.models.prebooking.PreBookingDate;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Shared click listener; kind selects which handler runs for obj and extra.
public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick; 0 to 11 have their own case and every other value falls to
     * the popup branch.
     */
    public final int kind;
    /**
     * First argument of the chosen branch; its required type depends on kind, such as the
     * customization activity for 0 or an adapter for 1 to 4.
     */
    public final Object obj;
    /**
     * Second argument of the chosen branch: a view holder, item, dialog or binding depending on
     * kind, and for kind 0 the item id string used when a new cart item is added.
     */
    public final Object extra;

    public ClickHandler(Object obj, Object extra, int kind) {
        this.kind = kind;
        this.obj = obj;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                FoodCustomizationActivity activity = (FoodCustomizationActivity) obj;
                String str = (String) extra;
                if (activity == null) {
                    throw null;
                }
                try {
                    // This is called before the checks below read the selected options.
                    activity.updateTotalPrice();
                    // Each name in menu's "list" is a group key into attributes; groups are
                    // checked in list order, and the first failing one stops the click with an
                    // alert and leaves the activity open.
                    JSONArray list = activity.menu.getJSONArray("list");
                    for (int index = 0; index < list.length(); index++) {
                        String group = list.getString(index);
                        JSONObject jsonObject = activity.attributes.getJSONObject(group);
                        // The minimum applies only to multiple-choice groups that define "min" and
                        // already have a selection; an unselected group is left to the mandatory
                        // check below. Example: min 2 with one chosen item gives length 1 < 2 and
                        // the alert.
                        if (jsonObject.getBoolean("multiple") && jsonObject.has("min") && activity.cartSubmenu.has(group)) {
                            int min = jsonObject.getInt("min");
                            if (activity.cartSubmenu.getJSONArray(group).length() < min) {
                                AppUtils.showAlert(activity, "", "Minimum of " + min + " items has to be selected for " + group);
                                return;
                            }
                        }
                        // A mandatory group passes with any stored selection; this runs after the
                        // minimum check, so a group can fail on either rule.
                        if (jsonObject.getBoolean("ismand") && !activity.cartSubmenu.has(group)) {
                            AppUtils.showAlert(activity, "", "At least one item has to be selected for " + group);
                            return;
                        }
                    }
                    int quantity = activity.quantity;
                    // A quantity of zero skips the cart write but still closes the screen with the
                    // same result.
                    if (quantity != 0) {
                        // When opened from the cart, the entry keyed by rawFoodId is updated;
                        // otherwise a new customized item keyed by extra is added.
                        if (activity.fromCart) {
                            CartManager.instance.updateItem(activity.rawFoodId, activity.totalPrice, activity.cartSubmenu, quantity);
                        } else {
                            CartManager.instance.addCustomizedItem(str, activity.totalPrice, activity.cartSubmenu, quantity);
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("result", "nothing");
                    // -1 is Activity.RESULT_OK, so the caller receives the "result" extra as a
                    // successful return.
                    activity.setResult(-1, intent);
                    activity.finish();
                    AppUtils.hideKeyboard(activity, activity.binding.searchView);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 1: {
                AccountMoreAdapter accountMoreAdapter = (AccountMoreAdapter) obj;
                AccountMoreAdapter.AccountMoreViewHolder accountMoreViewHolder = (AccountMoreAdapter.AccountMoreViewHolder) extra;
                int viewType = AccountMoreAdapter.AccountMoreViewHolder.VIEW_TYPE_ITEM;
                Intrinsics.checkNotNullParameter(accountMoreAdapter, "this$0");
                Intrinsics.checkNotNullParameter(accountMoreViewHolder, "this$1");
                // The holder's adapter position is read at click time, so the item matches the
                // row's current place in accountItems.
                accountMoreAdapter.itemListener.onItemClick((AccountItem) accountMoreAdapter.accountItems.get(accountMoreViewHolder.getAdapterPosition()));
                return;
            }
            case 2: {
                WeekNumberAdapter weekNumberAdapter = (WeekNumberAdapter) obj;
                WeekNumberAdapter.NumWeekViewHolder numWeekViewHolder = (WeekNumberAdapter.NumWeekViewHolder) extra;
                int viewType = weekNumberAdapter.viewType;
                Intrinsics.checkNotNullParameter(weekNumberAdapter, "this$0");
                Intrinsics.checkNotNullParameter(numWeekViewHolder, "this$1");
                // The clicked row's value in numbers becomes the new selection.
                Object weekNumber = weekNumberAdapter.numbers.get(numWeekViewHolder.getAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(weekNumber, "numWeeks[adapterPosition]");
                // selectedWeek is set before notifyDataSetChanged, so the rebind shows the new
                // selection before the listener is told. These numbered rows are the meal counts of
                // a subscription option (SubscriptionAdapter); weekCount holds the option's position.
                weekNumberAdapter.selectedWeek = ((Number) weekNumber).intValue();
                weekNumberAdapter.notifyDataSetChanged();
                weekNumberAdapter.listener.onMealsPerWeekSelected(weekNumberAdapter.selectedWeek, weekNumberAdapter.weekCount);
                return;
            }
            case 3: {
                PaymentOptionsAdapter2 paymentOptionsAdapter2 = (PaymentOptionsAdapter2) obj;
                OtherPaymentOption otherPaymentOption = (OtherPaymentOption) extra;
                int viewType = PaymentOptionsAdapter2.OtherPaymentViewHolder.viewType;
                Intrinsics.checkNotNullParameter(paymentOptionsAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(otherPaymentOption, "$otherPaymentOption");
                // The payment option bound with this listener is passed on as is; no position
                // lookup happens here.
                paymentOptionsAdapter2.cardActionListener.onOtherPaymentOptionSelected(otherPaymentOption);
                return;
            }
            case 4: {
                PreBookingAdapter preBookingAdapter = (PreBookingAdapter) obj;
                PreBookingAdapter.PreBookingViewHolder preBookingViewHolder = (PreBookingAdapter.PreBookingViewHolder) extra;
                Intrinsics.checkNotNullParameter(preBookingAdapter, "this$0");
                Intrinsics.checkNotNullParameter(preBookingViewHolder, "this$1");
                ArrayList<PreBooking> arrayList = preBookingAdapter.preBookings;
                // preBookings is nullable in the adapter; checkNotNull throws before any lookup if
                // it is null.
                Intrinsics.checkNotNull(arrayList);
                Object item = arrayList.get(preBookingViewHolder.getAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(item, "preBookings!![adapterPosition]");
                PreBooking preBooking = (PreBooking) item;
                // An enabled booking is stored on the CartManager2 singleton and flagged as a
                // pending order before startActivity, so that state is in place when MenuActivity
                // is launched; a disabled one only shows its closed message.
                if (!preBooking.getDisabled()) {
                    CartManager2.CartHolder cartHolder = CartManager2.companion;
                    CartManager2 cartManager2 = CartManager2.instance;
                    cartManager2.hasPendingOrder = true;
                    cartManager2.preBooking = preBooking;
                    preBookingAdapter.context.startActivity(new Intent(preBookingAdapter.context, MenuActivity.class));
                    return;
                }
                AppUtils.showAlertDialog(preBookingAdapter.context, "", preBooking.getClosed_message(), false);
                return;
            }
            case 5: {
                PreOrderDateViewHolder preOrderDateViewHolder = (PreOrderDateViewHolder) obj;
                PreBookingDate preBookingDate = (PreBookingDate) extra;
                int viewType = PreOrderDateViewHolder.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(preOrderDateViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(preBookingDate, "$item");
                // The date captured when the holder bound this listener goes to the holder's
                // listener unchanged.
                preOrderDateViewHolder.listener.onDateSelected(preBookingDate);
                return;
            }
            case 6: {
                SlotBannerAdapter slotBannerAdapter = (SlotBannerAdapter) obj;
                SlotBannerAdapter.BannerViewHolder bannerViewHolder = (SlotBannerAdapter.BannerViewHolder) extra;
                int viewType = SlotBannerAdapter.BannerViewHolder.DEFAULT_KEY;
                Intrinsics.checkNotNullParameter(slotBannerAdapter, "this$0");
                Intrinsics.checkNotNullParameter(bannerViewHolder, "this$1");
                // The clicked banner is serialized with Gson, so the listener receives a JSON
                // string rather than the banner object.
                slotBannerAdapter.clickListener.onBannerClick(new com.google.gson.Gson().toJson(slotBannerAdapter.banners.get(bannerViewHolder.getAdapterPosition())));
                return;
            }
            case 7: {
                SlotAdapter slotAdapter = (SlotAdapter) obj;
                SlotAdapter.SlotViewHolder slotViewHolder = (SlotAdapter.SlotViewHolder) extra;
                int viewType = SlotAdapter.SlotViewHolder.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(slotAdapter, "this$0");
                Intrinsics.checkNotNullParameter(slotViewHolder, "this$1");
                Slot slot = slotAdapter.slots.get(slotViewHolder.getAdapterPosition());
                // Free seats; e.g. max 20 with 20 booked gives 0, and the click is then ignored
                // below unless the user already holds a booking.
                int max_seats = slot.getMax_seats() - slot.getBooked();
                // A slot the user already booked goes to onSlotSelected only when a food court is
                // selected, its extras enable ordering and the session is not a cafe pass; every
                // other case reports it through onSlotChecked.
                if (slot.getUser_booked()) {
                    AppSession.Companion companion2 = AppSession.Companion;
                    companion2.getSession();
                    AppSession session = AppSession.sharedInstance;
                    Foodcourts selectedFoodcourt = session.getSelectedFoodcourt();
                    // Stays false when no food court is selected or it has no extras.
                    boolean orderingEnabled = false;
                    if (selectedFoodcourt != null) {
                        FoodcourtExtras extras = selectedFoodcourt.getExtras();
                        orderingEnabled = extras != null && extras.getOrdering();
                    }
                    if (orderingEnabled) {
                        companion2.getSession();
                        if (!session.isCafePass()) {
                            BookingCallback bookingCallback = slotAdapter.listener;
                            if (bookingCallback != null) {
                                bookingCallback.onSlotSelected(slot);
                                return;
                            }
                            return;
                        }
                    }
                    BookingCallback bookingCallback2 = slotAdapter.listener;
                    if (bookingCallback2 != null) {
                        bookingCallback2.onSlotChecked(slot, true);
                    }
                    return;
                }
                if (max_seats <= 0) {
                    return;
                }
                // A slot with free seats goes to onSlotSelected; a null listener drops the click.
                BookingCallback bookingCallback4 = slotAdapter.listener;
                if (bookingCallback4 == null) {
                    return;
                }
                bookingCallback4.onSlotSelected(slot);
                return;
            }
            case 8:
                OrderHistoryViewModel2 orderHistoryViewModel2 = (OrderHistoryViewModel2) obj;
                PartialOrderCancelViewHolder partialOrderCancelViewHolder = (PartialOrderCancelViewHolder) extra;
                Intrinsics.checkNotNullParameter(orderHistoryViewModel2, "$viewModel");
                Intrinsics.checkNotNullParameter(partialOrderCancelViewHolder, "this$0");
                // getLayoutPosition picks the row as currently laid out, and -1 lowers that line's
                // quantity by one.
                orderHistoryViewModel2.changeQuantity(partialOrderCancelViewHolder.getLayoutPosition(), -1);
                return;
            case 9:
                OffersAdapter offersAdapter = (OffersAdapter) obj;
                Object discount = extra;
                Intrinsics.checkNotNullParameter(offersAdapter, "this$0");
                Intrinsics.checkNotNullParameter(discount, "$discount");
                // extra is the offer bound with this listener; it is cast here and passed on.
                offersAdapter.listener.onOfferClick((Offer) discount);
                return;
            case 10:
                DialogActionListener dialogListener = (DialogActionListener) obj;
                androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) extra;
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                // obj may be null, and then the click only dismisses the dialog; otherwise the
                // action runs before the dismiss.
                if (dialogListener != null) {
                    dialogListener.onAction();
                }
                alertDialog.dismiss();
                return;
            case 11:
                Offer offer = (Offer) obj;
                Activity activity2 = (Activity) extra;
                Intrinsics.checkNotNullParameter(offer, "$offer");
                Intrinsics.checkNotNullParameter(activity2, "$activity");
                OfferExtras extras = offer.getExtras();
                String str2 = null;
                CharSequence termsAndCondition = extras != null ? extras.getTermsAndCondition() : null;
                boolean noTerms = false;
                // Null extras, null terms and empty terms all count as no terms, and the click
                // then does nothing.
                if (termsAndCondition == null || termsAndCondition.length() == 0) {
                    noTerms = true;
                }
                if (!noTerms) {
                    OfferExtras extras2 = offer.getExtras();
                    if (extras2 != null) {
                        str2 = extras2.getTermsAndCondition();
                    }
                    // The terms are shown in a text dialog titled with the terms_and_conditions
                    // string.
                    AppUtils.showTextDialog(activity2, str2, activity2.getString(R.string.terms_and_conditions), false, false, null, 48);
                    return;
                }
                return;
            default:
                ListPopupWindow popupWindow = (ListPopupWindow) obj;
                OptionItemBinding optionItemBinding = (OptionItemBinding) extra;
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                Context context = optionItemBinding.choice.getContext();
                // The popup is widened only when narrower than the choice view plus 16dp; e.g. a
                // 300px choice and 16dp = 32px give 332, so a 200px popup becomes 552px (332 +
                // 220). Wider popups keep their width.
                if (popupWindow.getWidth() < optionItemBinding.choice.getWidth() + (int) AppUtils.dpToPx(context, 16.0F)) {
                    popupWindow.setWidth(optionItemBinding.choice.getWidth() + (int) AppUtils.dpToPx(context, 16.0F) + 220);
                }
                popupWindow.show();
                return;
        }
    }
}
