/*
 * Gathers the placed order's details for the checkout success screen and writes them into its
 * header. As an UpdateDialogCallback, run calls loadOrderDetails and onComplete calls
 * updateHeader, and the fields below carry the values from the first to the second.
 * loadOrderDetails reads the cart manager's items to learn which restaurants hide prices. It then
 * walks the activity's checkout order details to set the key, reference, date, time and
 * time-hiding flag, and fills the activity's food list and the view model's order ids.
 * updateHeader shows these values, refreshes the order adapter and asks the activity to render the
 * order views.
 */
package app.checkout.callbacks;

import android.view.View;
import android.widget.TextView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.chekout.views.CheckOutSuccessActivity;
import com.pririnex.daldazo.models.CheckOutOrderDetail;
import com.pririnex.daldazo.models.CheckOutOrderExtras;
import com.pririnex.daldazo.models.FormattedOrderID;
import com.pririnex.daldazo.models.account.Foodorderlist;
import com.pririnex.daldazo.models.foodcourt.restaurant.Restaurant;
import com.pririnex.daldazo.models.foodcourt.restaurant.RestaurantExtras;
import com.pririnex.daldazo.models.menu.LinkedSubItems;
import com.pririnex.daldazo.models.order.CartOrderItem;

import app.AppUtils;
import app.cart.CartManager2;
import app.menu2.CartOrderAdapter;
import kotlin.collections.CollectionsKt;
import crash.CrashReporter;
import kotlin.jvm.internal.Intrinsics;
import db.UpdateDialogCallback;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class CheckOutSuccessOrderLoader implements UpdateDialogCallback {
    public final CheckOutSuccessActivity activity;
    /**
     * Holds the key of the last entry read from the order details map. It starts empty and is the
     * fallback source for the reference shown.
     */
    public String orderKey;
    /**
     * Starts empty, but loadOrderDetails sets it to null when an entry has no formatted order ID
     * or no reference, and that makes updateHeader derive the reference from orderKey instead.
     */
    public String referenceId;
    /**
     * The constructor gives today's date and the current time as defaults. An entry's own date or
     * time replaces them only when not null, and a multi pre-order value can override both
     * afterwards.
     */
    public String orderDate;
    public String orderTime;
    /**
     * Starts false and is set for each entry, with a missing value reset to false rather than kept
     * from the entry before.
     */
    public Boolean hideTime;

    public CheckOutSuccessOrderLoader(CheckOutSuccessActivity activity) {
        this.activity = activity;
        orderKey = "";
        referenceId = "";
        // The date comes from AppUtils.getCurrentDate, while the time comes from the device clock
        // through new Date().
        orderDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(AppUtils.getCurrentDate());
        orderTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
        hideTime = Boolean.FALSE;
    }

    /** Off the main thread (AppUtils.registerCallback): collect the order details. */
    @Override
    public void run() {
        loadOrderDetails();
    }

    /** Back on the main thread: write them into the header. */
    @Override
    public void onComplete() {
        updateHeader();
    }

    /**
     * Reads the fields set by loadOrderDetails. The whole body sits in one try, so a failure part
     * way leaves the later views unchanged and is only recorded.
     */
    public void updateHeader() {
        String reference;
        String referenceID;
        try {
            TextView referenceTextView = this.activity.mBinding.referenceNumberTextView;
            Object[] formatArgs = new Object[1];
            reference = this.referenceId;
            if (reference == null) {
                // Falls back to the part of the order key before the first "Z"
                String key = this.orderKey;
                // For example, key "A1Z9" yields "A1", and a key with no Z is used whole, because
                // Kotlin's split always returns at least one part. An empty referenceId is not
                // null, so it is shown as it is.
                if (key == null || (referenceID = (String) CollectionsKt.first(StringsKt.split((CharSequence) key, new String[]{"Z"}, false, 0))) == null) {
                    reference = "";
                } else {
                    reference = referenceID;
                }
            }
            formatArgs[0] = reference;
            referenceTextView.setText(this.activity.getString(R.string.reference_no, formatArgs));
            // The adapter may not exist yet. When it does, it is pointed at the activity's food
            // order list, which loadOrderDetails fills, and then redrawn.
            CartOrderAdapter cartOrderAdapter = this.activity.getOptionsAdapter();
            if (cartOrderAdapter != null) {
                cartOrderAdapter.cartOrderItems = this.activity.getFoodOrderItems();
                cartOrderAdapter.notifyDataSetChanged();
            }
            TextView dateTextView = this.activity.mBinding.orderDateTextView;
            dateTextView.setText(this.orderDate);
            // The content descriptions join the label string and the value directly, for screen
            // readers.
            dateTextView.setContentDescription(this.activity.getString(R.string.order_date) + this.orderDate);
            TextView timeTextView = this.activity.mBinding.orderTimeTextView;
            timeTextView.setText(this.orderTime);
            timeTextView.setContentDescription(this.activity.getString(R.string.order_time) + this.orderTime);
            // Both the title and the value are made INVISIBLE, so they keep their layout space.
            // Nothing here shows them again when hideTime is false.
            if (Intrinsics.areEqual(this.hideTime, Boolean.TRUE)) {
                this.activity.mBinding.titleOrderTimeTextView.setVisibility(View.INVISIBLE);
                this.activity.mBinding.orderTimeTextView.setVisibility(View.INVISIBLE);
            }
            // Runs last, after every header view has been set.
            this.activity.renderOrderViews();
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
    }

    /**
     * Runs in three steps: find the restaurants that hide prices among the cart items, walk the
     * checkout order details, then apply a multi pre-order date and time.
     */
    public void loadOrderDetails() {
        try {
            ArrayList<CartOrderItem> cartItemList = CartManager2.instance.getCartItemList();
            // Cart items whose restaurant hides its prices
            ArrayList<CartOrderItem> hiddenPriceItems = new ArrayList<>();
            // A missing restaurant, missing extras, or a hidePrice other than TRUE all count as
            // not hidden.
            for (CartOrderItem item : cartItemList) {
                Restaurant restaurant = item.getRestaurant();
                RestaurantExtras extras;
                boolean hidePrice;
                if (restaurant != null && (extras = restaurant.getExtras()) != null) {
                    hidePrice = Intrinsics.areEqual(extras.getHidePrice(), Boolean.TRUE);
                } else {
                    hidePrice = false;
                }
                if (hidePrice) {
                    hiddenPriceItems.add(item);
                }
            }
            // Only items with a non-null restaurant reach this list, so no null id is added. Ids
            // may repeat when several items share a restaurant, which the contains check below
            // tolerates.
            ArrayList hiddenPriceRestaurantIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(hiddenPriceItems, 10));
            for (CartOrderItem item : hiddenPriceItems) {
                Restaurant restaurant = item.getRestaurant();
                hiddenPriceRestaurantIds.add(restaurant != null ? restaurant.getUniqid() : null);
            }
            CheckOutOrderExtras checkOutOrderExtras = this.activity.getCheckOutExtras();
            // With no checkout extras or no order details, no items are added and the header keeps
            // its defaults.
            if (checkOutOrderExtras != null) {
                Map orderdetails = checkOutOrderExtras.getOrderdetails();
                if (orderdetails != null) {
                    CheckOutSuccessActivity checkOutSuccessActivity = this.activity;
                    // Every entry adds its key to the view model's orderIds and its foods to the
                    // activity's list. The header fields, however, are overwritten each time, so
                    // the header shows the entry iterated last.
                    for (Map.Entry entry : (Set<Map.Entry>) orderdetails.entrySet()) {
                        String key = (String) entry.getKey();
                        CheckOutOrderDetail value = (CheckOutOrderDetail) entry.getValue();
                        this.orderKey = key;
                        FormattedOrderID formattedOrderID = value.getFormattedOrderID();
                        this.referenceId = formattedOrderID != null ? formattedOrderID.getReferenceID() : null;
                        String detailDate = value.getOrderDate();
                        // A null date or time keeps the previous value, which is either the
                        // constructor default or an earlier entry's value.
                        if (detailDate == null) {
                            detailDate = this.orderDate;
                        }
                        this.orderDate = detailDate;
                        String detailTime = value.getOrderTime();
                        if (detailTime == null) {
                            detailTime = this.orderTime;
                        }
                        this.orderTime = detailTime;
                        Boolean detailHideTime = value.getHideTime();
                        if (detailHideTime == null) {
                            detailHideTime = Boolean.FALSE;
                        }
                        this.hideTime = detailHideTime;
                        String currentKey = this.orderKey;
                        if (currentKey != null) {
                            checkOutSuccessActivity.getViewModel().orderIds.add(currentKey);
                        }
                        // Each food item gets its name step and price flag, and is then added even
                        // if the name step fails.
                        for (Foodorderlist foodorderlist : value.getFoodOrderedList()) {
                            try {
                                Map linkedsubitems = foodorderlist.getLinkedsubitems();
                                if (!(linkedsubitems == null || linkedsubitems.isEmpty())) {
                                    // Appends the chosen sub-items to the food name, one per line
                                    StringBuilder sb = new StringBuilder(foodorderlist.getFoodname() + "\n");
                                    Map subItemsByKey = foodorderlist.getLinkedsubitems();
                                    if (subItemsByKey != null) {
                                        for (Map.Entry subEntry : (Set<Map.Entry>) subItemsByKey.entrySet()) {
                                            String subKey = (String) subEntry.getKey();
                                            for (LinkedSubItems subItem : (ArrayList<LinkedSubItems>) subEntry.getValue()) {
                                                // Example: food Burger with a group Sauce holding
                                                // Ketchup and 2 Mayo, then 3 Fries, becomes Burger,
                                                // then " - Sauce (Ketchup, 2 x Mayo)", then " - 3 x
                                                // Fries", each on its own line.
                                                if (Intrinsics.areEqual(subItem.getType(), "group")) {
                                                    sb.append(" - " + subItem.getName() + " (");
                                                    Iterable groupItems = subItem.getItems();
                                                    if (groupItems != null) {
                                                        for (LinkedSubItems groupItem : (Iterable<LinkedSubItems>) groupItems) {
                                                            Integer quantity = groupItem.getQuantity();
                                                            // A null quantity counts as 1, so the "n x " prefix
                                                            // is written only for quantities above 1.
                                                            sb.append((quantity != null ? quantity.intValue() : 1) > 1 ? groupItem.getQuantity() + " x " + groupItem.getName() + ", " : groupItem.getName() + ", ");
                                                        }
                                                    }
                                                    // Removes the comma after the last group item. A
                                                    // group with no items keeps the open bracket and
                                                    // ends as "()".
                                                    if (StringsKt.endsWith((CharSequence) sb, (CharSequence) ", ", false)) {
                                                        sb.delete(sb.length() - 2, sb.length());
                                                    }
                                                    sb.append(")\n");
                                                } else {
                                                    Integer quantity = subItem.getQuantity();
                                                    if ((quantity != null ? quantity.intValue() : 1) > 1) {
                                                        sb.append(" - " + subItem.getQuantity() + " x " + subItem.getName() + "\n");
                                                    } else {
                                                        sb.append(" - " + subItem.getName() + "\n");
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    String summary = sb.toString();
                                    foodorderlist.setFoodname(summary);
                                    // Drops the single trailing newline left by the last sub-item
                                    // line.
                                    if (StringsKt.endsWith(foodorderlist.getFoodname(), "\n", false)) {
                                        String substring = foodorderlist.getFoodname().substring(0, foodorderlist.getFoodname().length() - 1);
                                        foodorderlist.setFoodname(substring);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The item's restaurantid is compared by equals against the collected
                            // ids.
                            foodorderlist.setHidePrice(hiddenPriceRestaurantIds.contains(foodorderlist.getRestaurantid()));
                            String displayPrice = foodorderlist.getDisplayPrice();
                            // A blank display price is turned into null, so later readers only
                            // need a null check.
                            if (displayPrice == null || StringsKt.isBlank(displayPrice)) {
                                foodorderlist.setDisplayPrice(null);
                            }
                            checkOutSuccessActivity.getFoodOrderItems().add(foodorderlist);
                        }
                    }
                }
            }
            // Runs after the details loop, so its values win over each entry's date and time. It
            // reads the cart manager's extras, not the activity's.
            if (this.activity.getViewModel().isMultiPreorder()) {
                // The current pre-order holds the date and the time separated by a comma
                CheckOutOrderExtras checkOutExtras = CartManager2.instance.checkoutOrderExtras;
                if (checkOutExtras != null) {
                    String multiPreorderCurrentDate = checkOutExtras.getMultiPreorderCurrentDate();
                    if (multiPreorderCurrentDate != null) {
                        // Example: " D , T " gives date "D" and time "T" after trimming. A value
                        // without a comma replaces only the date, and any parts after the second
                        // are ignored.
                        List parts = StringsKt.split((CharSequence) multiPreorderCurrentDate, new String[]{","}, false, 0);
                        String datePart = (String) CollectionsKt.getOrNull(parts, 0);
                        if (datePart != null) {
                            String trimmedDate = StringsKt.trim((CharSequence) datePart).toString();
                            if (trimmedDate != null) {
                                this.orderDate = trimmedDate;
                            }
                        }
                        String timePart = (String) CollectionsKt.getOrNull(parts, 1);
                        if (timePart != null) {
                            String trimmedTime = StringsKt.trim((CharSequence) timePart).toString();
                            if (trimmedTime != null) {
                                this.orderTime = trimmedTime;
                            }
                        }
                    }
                }
            }
        } catch (Exception e2) {
            // A failure outside the name step is printed and recorded, and the fields and items
            // set before it are kept.
            e2.printStackTrace();
            CrashReporter.getInstance().recordException(e2);
        }
    }
}
