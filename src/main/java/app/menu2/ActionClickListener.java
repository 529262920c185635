/*
 * Turns a view click into one of several actions, picked by an integer mode fixed when the
 * listener is built. Each mode expects its own pair of target and payload objects. The branch
 * casts the pair and checks it for null, then reads the target's fields at click time to run the
 * action: log and open a link, pass an item to a callback, ask for confirmation in a dialog, start
 * an activity, change a quantity or store a chosen country. Adapters, fragments and activities
 * share this one class, so a mode paired with the wrong object types fails with a
 * ClassCastException only when clicked.
 */
package app.menu2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.AppUtils;
import app.cart2.SalesCreditsAdapter;
import app.databinding.OrderSummaryBinding;
import app.dialogs.FoodItemDialogFragment;
import app.dinein.DialogClickListener;
import app.dinein.PaymentSuccessFragment;
import app.foodcourt.listeners.SlotAdapter;
import app.signup.CountryListAdapter;
import com.pririnex.compass.R;
import com.pririnex.daldazo.models.AvailableDiscounts;
import com.pririnex.daldazo.models.SalesCreditsData;
import com.pririnex.daldazo.models.buzzfeed.Buzzfeed;
import com.pririnex.daldazo.models.global_search.Dish;
import com.pririnex.daldazo.models.location.Country;
import com.pririnex.daldazo.models.ordersandslots.Order;
import com.pririnex.daldazo.models.subscription.SubscribedOption;
import com.pririnex.daldazo.models.subscription.SubscriptionDiscount;
import com.pririnex.daldazo.offers_loyalty.OffersAndDiscountsActivity;
import com.pririnex.daldazo.subscription.SubscriptionDetailsActivity;
import db.BookingCallback;
import db.CartListener2;
import db.DiscountSelectionListener;
import db.OrderActionListener;
import dishes.DishAdapter;
import ordercancel.PartialOrderCancelViewHolder;
import orderhistory.OrderHistoryViewModel2;
import app.customize.PresetClickListener;

import java.util.Objects;

import com.google.gson.Gson;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * All three fields are final, so one instance always runs the same action on the same objects;
 * nothing is checked until onClick runs.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; the constructor takes any int without a range check.
     */
    public final int mode;

    /**
     * The object the action works on, usually an adapter whose context, lists and listeners are
     * read at click time, so the action sees the list as it is then rather than when the listener
     * was made.
     */
    public final Object target;

    /**
     * Second input of the action: a view holder whose current position picks the item, or a value
     * captured when the listener was built, such as a model, a Bundle, an order id or a function.
     */
    public final Object payload;

    /**
     * The arguments come in the order target, payload, mode and are stored as given; casts and
     * null checks wait until a click.
     */
    public ActionClickListener(Object target, Object payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 to 12 are handled by name. Any other value falls to default, which expects an
        // AlertDialog target and a Function0 payload.
        switch (mode) {
            // Buzzfeed row: the holder's position at click time picks the item. Its title is
            // logged to analytics, and its title, url and internal-link flag are passed on to
            // AppUtils.openLink.
            case 0:
                BuzzfeedAdapter buzzfeedAdapter = (BuzzfeedAdapter) target;
                BuzzfeedAdapter.BuzzfeedViewHolder buzzfeedViewHolder = (BuzzfeedAdapter.BuzzfeedViewHolder) payload;
                Intrinsics.checkNotNullParameter(buzzfeedAdapter, "this$0");
                Intrinsics.checkNotNullParameter(buzzfeedViewHolder, "this$1");
                // Expects a bound holder: an unbound one reports position -1, and get(-1) throws.
                Buzzfeed item = buzzfeedAdapter.items.get(buzzfeedViewHolder.getAdapterPosition());
                Intrinsics.checkNotNull(item);
                Buzzfeed buzzfeed = item;
                // The positional accessors component3, component4 and component5 are read here as
                // the title, the url and the internal-link flag, in that order.
                String title = buzzfeed.component3();

                String url = buzzfeed.component4();

                boolean isInternalLink = buzzfeed.component5();
                Bundle bundle = new Bundle();
                bundle.putString("buzzfeed_event_title", title);
                // The event is logged before the link opens, with the title under the key
                // buzzfeed_event_title.
                buzzfeedAdapter.analytics.logEvent("buzzfeed_event_click", bundle);
                AppUtils.openLink(buzzfeedAdapter.context, url, title, isInternalLink, false, "other", null, Boolean.TRUE);


                break;
            // Order row: the order at the holder's binding-adapter position is handed to the
            // adapter's callback through onOrderClick. This is the position within the adapter
            // that bound the holder, where the other rows use getAdapterPosition.
            case 1:
                OrderSlotAdapter orderSlotAdapter = (OrderSlotAdapter) target;
                OrderSlotAdapter.OrderViewHolder orderViewHolder = (OrderSlotAdapter.OrderViewHolder) payload;
                Intrinsics.checkNotNullParameter(orderSlotAdapter, "this$0");
                Intrinsics.checkNotNullParameter(orderViewHolder, "this$1");
                OrderActionListener orderActionListener = orderSlotAdapter.callback;
                Order order = orderSlotAdapter.orders.get(orderViewHolder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(order, "orderList[bindingAdapterPosition]");
                orderActionListener.onOrderClick(order);

                break;
            // Slot pass row: asks for confirmation before cancelling. The row position is read now
            // and given to SlotCancelClickListener, which runs on Yes. No uses the shared no-op
            // preset, so that button only closes the dialog.
            case 2:
                OrderSlotAdapter passAdapter = (OrderSlotAdapter) target;
                OrderSlotAdapter.SlotViewHolder slotViewHolder = (OrderSlotAdapter.SlotViewHolder) payload;
                Intrinsics.checkNotNullParameter(passAdapter, "this$0");
                Intrinsics.checkNotNullParameter(slotViewHolder, "this$1");
                int adapterPosition = slotViewHolder.getAdapterPosition();
                Context slotContext = passAdapter.context;
                String yesText = passAdapter.context.getResources().getString(R.string.yes);
                SlotCancelClickListener slotCancelClickListener = new SlotCancelClickListener(passAdapter, adapterPosition);
                String noText = passAdapter.context.getResources().getString(R.string.no);
                PresetClickListener noClickListener = PresetClickListener.noOpAction;
                AlertDialog slotDialog = new AlertDialog.Builder(slotContext, R.style.AlertDialogTheme)
                        .setMessage(passAdapter.context.getString(R.string.do_you_want_to_cancel_the_slot_pass))
                        .setPositiveButton(yesText, slotCancelClickListener)
                        .setNegativeButton(noText, noClickListener)
                        .create();
                slotDialog.show();
                break;
            // Subscription price: opens SubscriptionDetailsActivity with the option serialized to
            // JSON by Gson under the extra subscribedoption. The price view's context, taken from
            // the binding, starts the activity.
            case 3:
                OrderSummaryBinding orderSummaryBinding = (OrderSummaryBinding) target;
                SubscribedOption subscribedOption = (SubscribedOption) payload;
                Intrinsics.checkNotNullParameter(orderSummaryBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(subscribedOption, "$subscribedOption");
                Intent intent = new Intent(orderSummaryBinding.priceTextView.getContext(),
                        SubscriptionDetailsActivity.class);
                intent.putExtra("subscribedoption", new Gson().toJson(subscribedOption));
                orderSummaryBinding.priceTextView.getContext().startActivity(intent);
                break;
            // Subscription offer: marks the tapped row as selected, tells the listener which
            // discount and position were picked, then redraws every row so the old and the new
            // selection both update.
            case 4:
                SubscriptionOffersAdapter subscriptionOffersAdapter = (SubscriptionOffersAdapter) target;
                SubscriptionOffersAdapter.OfferViewHolder offerViewHolder = (SubscriptionOffersAdapter.OfferViewHolder) payload;
                Intrinsics.checkNotNullParameter(subscriptionOffersAdapter, "this$0");
                Intrinsics.checkNotNullParameter(offerViewHolder, "this$1");
                // The position is set before notifyDataSetChanged so that rebinding sees the new
                // choice.
                subscriptionOffersAdapter.selectedPosition = offerViewHolder.getAdapterPosition();
                DiscountSelectionListener discountSelectionListener =
                        subscriptionOffersAdapter.listener;
                SubscriptionDiscount subscriptionDiscount =
                        subscriptionOffersAdapter.offers.get(offerViewHolder.getAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(subscriptionDiscount,
                        "subscriptionOffers[adapterPosition]");
                discountSelectionListener.onDiscountChanged(subscriptionDiscount,
                        offerViewHolder.getAdapterPosition());
                subscriptionOffersAdapter.notifyDataSetChanged();
                break;
            // Sales credit: passes the captured credit to the remove listener; with no listener
            // set, the click does nothing.
            case 5:
                SalesCreditsAdapter salesCreditsAdapter = (SalesCreditsAdapter) target;
                SalesCreditsData salesCreditsData = (SalesCreditsData) payload;
                Intrinsics.checkNotNullParameter(salesCreditsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(salesCreditsData, "$salesCreditsData");

                SalesCreditsAdapter.RemoveListener removeListener = salesCreditsAdapter.removeListener;
                if (removeListener != null) {
                    removeListener.onRemove(salesCreditsData);
                }

                break;
            // Food item dialog: only when the argument flag submenu is false (also when the key is
            // missing, since getBoolean then returns false) does the click lower the quantity,
            // refresh the cart controls and mark the dialog as selected. For example, a quantity
            // of 2 becomes 1, while 0 stays 0 but the controls still refresh. When submenu is
            // true, nothing happens.
            case 6:
                FoodItemDialogFragment foodItemDialogFragment = (FoodItemDialogFragment) target;
                Bundle arguments = (Bundle) payload;
                // Throws NullPointerException if the fragment is null, in place of the Kotlin null
                // check the other branches use.
                Objects.requireNonNull(foodItemDialogFragment);
                boolean isSubmenu = arguments.getBoolean("submenu");

                if (!isSubmenu) {
                    int quantity = foodItemDialogFragment.quantity;
                    if (quantity > 0) {
                        foodItemDialogFragment.quantity = quantity - 1;
                    }


                    foodItemDialogFragment.updateCartControls();
                    foodItemDialogFragment.selected = true;
                }
                break;
            case 7:

                // Payment success: asks whether the order was served. Cancel uses the pending
                // preset listener, and Yes runs a DialogClickListener built with this fragment,
                // the order id and 0.
                PaymentSuccessFragment paymentSuccessFragment = (PaymentSuccessFragment) target;
                String orderId = (String) payload;
                Intrinsics.checkNotNullParameter(paymentSuccessFragment, "this$0");
                Intrinsics.checkNotNullParameter(orderId, "$orderID");

                // requireActivity throws if the fragment is not attached, so this branch needs an
                // attached fragment.
                FragmentActivity activity = paymentSuccessFragment.requireActivity();
                String cancelText = paymentSuccessFragment.getString(R.string.cancel);
                PresetClickListener cancelClickListener = PresetClickListener.pendingAction;
                String confirmText = paymentSuccessFragment.getString(R.string.yes);
                DialogClickListener dialogClickListener =
                        new DialogClickListener(paymentSuccessFragment, orderId, 0);
                // The dialog cannot be cancelled: only Cancel or Yes close it.
                AlertDialog confirmDialog = new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                        .setMessage(paymentSuccessFragment.requireActivity().getString(R.string.order_servered_msg))
                        .setNegativeButton(cancelText, cancelClickListener)
                        .setPositiveButton(confirmText, dialogClickListener)
                        .setCancelable(false)
                        .create();
                confirmDialog.show();

                break;
            case 8:

                // Dish: passes the captured dish to the listener's share handler; a null listener
                // makes the click a no-op.
                DishAdapter dishAdapter = (DishAdapter) target;
                Dish dish = (Dish) payload;
                Intrinsics.checkNotNullParameter(dishAdapter, "this$0");
                Intrinsics.checkNotNullParameter(dish, "$dish");

                CartListener2 cartListener2 = dishAdapter.listener;
                if (cartListener2 != null) {
                    cartListener2.onDishShare(dish);
                }

                break;
            case 9:

                // Slot: only when a booking callback is set does the branch look up the slot at
                // the holder's current position and pass it on.
                SlotAdapter slotAdapter = (SlotAdapter) target;
                SlotAdapter.GsSlotViewHolder gsSlotViewHolder = (SlotAdapter.GsSlotViewHolder) payload;
                Intrinsics.checkNotNullParameter(slotAdapter, "this$0");
                Intrinsics.checkNotNullParameter(gsSlotViewHolder, "this$1");
                BookingCallback bookingCallback = slotAdapter.listener;
                if (bookingCallback != null) {
                    bookingCallback.onSlotSelected(slotAdapter.slots.get(gsSlotViewHolder.getAdapterPosition()));
                }

                break;
            case 10:
                // Partial cancel row: asks the view model to change the quantity at the row's
                // layout position by 1. The layout position is where the row is drawn now, which
                // can differ from its adapter position while updates are pending.
                OrderHistoryViewModel2 orderHistoryViewModel = (OrderHistoryViewModel2) target;
                PartialOrderCancelViewHolder partialOrderCancelViewHolder = (PartialOrderCancelViewHolder) payload;
                Intrinsics.checkNotNullParameter(orderHistoryViewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(partialOrderCancelViewHolder, "this$0");
                orderHistoryViewModel.changeQuantity(partialOrderCancelViewHolder.getLayoutPosition(), 1);
                break;
            case 11:

                // Country list: stores the tapped country. With headers shown, the country code is
                // also saved as the base country code. In every case the whole Country is saved as
                // Gson JSON under countrycode, and after that the category listener gets an empty
                // string.
                CountryListAdapter countryListAdapter = (CountryListAdapter) target;
                CountryListAdapter.CountryViewHolder countryViewHolder = (CountryListAdapter.CountryViewHolder) payload;
                Intrinsics.checkNotNullParameter(countryListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(countryViewHolder, "this$1");
                Country country = (Country) countryListAdapter.items.get(countryViewHolder.getAdapterPosition());
                if (countryListAdapter.showHeaders) {
                    Context context = countryListAdapter.context;
                    String code = country.getCode();
                    Intrinsics.checkNotNullParameter(context, "context");
                    // Mode 0 is Context.MODE_PRIVATE. apply updates the in-memory preferences at
                    // once and writes to disk later, so readers in this process see the new code
                    // right away.
                    SharedPreferences.Editor baseCodeEditor = context.getSharedPreferences("baseCounrtyCode",
                            0).edit();
                    baseCodeEditor.putString("baseCounrtyCode", code);
                    baseCodeEditor.apply();
                }
                Context adapterContext = countryListAdapter.context;
                Intrinsics.checkNotNullParameter(adapterContext, "context");
                SharedPreferences.Editor countryEditor = adapterContext.getSharedPreferences("countrycode",
                        0).edit();
                countryEditor.putString("countrycode", new Gson().toJson(country));
                countryEditor.apply();
                // Called after both writes are queued, so a listener that reads the preferences
                // gets the new country.
                countryListAdapter.categoryListener.onCategorySelected("");

                break;

            case 12:

                // Offers screen: shares the referral message of the captured discounts through
                // AppUtils.shareText. Only the activity is null-checked, so a null discounts
                // object fails in the getter.
                OffersAndDiscountsActivity offersAndDiscountsActivity = (OffersAndDiscountsActivity) target;
                AvailableDiscounts availableDiscounts = (AvailableDiscounts) payload;
                Intrinsics.checkNotNullParameter(offersAndDiscountsActivity, "this$0");
                AppUtils.shareText(offersAndDiscountsActivity, availableDiscounts.getReferralShareMessage());
                break;
            default:
                // The dialog is dismissed first and the stored function runs after, so the
                // function runs with this dialog already gone.
                AlertDialog reconfirmDialog = (AlertDialog) target;
                Function0<?> methodToInvoke = (Function0<?>) payload;
                Intrinsics.checkNotNullParameter(reconfirmDialog, "$reconfirmDialog");
                Intrinsics.checkNotNullParameter(methodToInvoke, "$methodToInvoke");
                reconfirmDialog.dismiss();
                methodToInvoke.invoke();
                break;
        }
    }

}
