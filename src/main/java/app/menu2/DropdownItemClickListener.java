/*
 * Handles a pick from a dropdown list in one of two ways, chosen by mode. Mode 0 completes the
 * cost-center popup that PopupClickListener opens for a payment row: it closes the popup, marks
 * the picked label, stores the cost center's id as the cart's payment method and shows its name.
 * Any other mode serves an options form field: it maps the field's text back to an option key,
 * stores the key and clears dependent fields when it changed, then notifies the form's callback.
 */
package app.menu2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.ListPopupWindow;

import com.pririnex.daldazo.models.CostCenterInfo;
import com.pririnex.daldazo.models.menu.OptionExtras;
import com.pririnex.daldazo.models.menu.OptionsItem;

import java.util.ArrayList;
import java.util.Iterator;

import app.OptionsFormBuilder;
import app.cart.CartManager2;
import kotlin.jvm.internal.Intrinsics;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * 0 selects the cost-center branch; every other value selects the options-form branch.
     */
    public final int mode;

    public final Object target;

    public final Object firstArg;

    public final Object secondArg;

    public final Object thirdArg;

    public DropdownItemClickListener(Object target, Object firstArg, Object secondArg, Object thirdArg, int mode) {
        this.mode = mode;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (mode) {
            case 0:
                ListPopupWindow popupWindow = (ListPopupWindow) target;

                PaymentOptionsAdapter.DropdownViewHolder dropdownViewHolder = (PaymentOptionsAdapter.DropdownViewHolder) firstArg;
                PaymentOptionsAdapter.PaymentOption paymentOption2 = (PaymentOptionsAdapter.PaymentOption) secondArg;
                PaymentOptionsAdapter paymentOptionsAdapter = (PaymentOptionsAdapter) thirdArg;

                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                Intrinsics.checkNotNullParameter(dropdownViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(paymentOption2, "$paymentOptions");
                Intrinsics.checkNotNullParameter(paymentOptionsAdapter, "this$1");
                try {
                    popupWindow.dismiss();
                    FilterItemAdapter filterItemAdapter = dropdownViewHolder.adapter;
                    // The same position indexes both the filter adapter's labels and the
                    // cost-center list, so the two lists must have the same order and length.
                    String selectedItem = filterItemAdapter.items.get(position);
                    Intrinsics.checkNotNullExpressionValue(selectedItem, "items[position]");
                    filterItemAdapter.selected = selectedItem;
                    filterItemAdapter.notifyDataSetChanged();
                    // The cast needs the CostCenterOptions kind of option; any other kind throws
                    // ClassCastException, which the catch below records.
                    CostCenterInfo costCenterInfo = ((PaymentOptionsAdapter.PaymentOption.CostCenterOptions) paymentOption2).costCenterPaymentOptions.get(position);
                    String costCenterName = costCenterInfo.component1();
                    String costCenterId = costCenterInfo.component2();
                    CartManager2.CartHolder companion = CartManager2.companion;
                    // The id becomes the payment method on the shared CartManager2 instance; the
                    // name is only displayed.
                    CartManager2.instance.paymentMethod = costCenterId;
                    dropdownViewHolder.mBinding.textView.setText(costCenterName);
                    paymentOptionsAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
                }

                break;
            default:
                OptionsItem optionsItem = (OptionsItem) target;
                AutoCompleteTextView autoCompleteTextView = (AppCompatAutoCompleteTextView) firstArg;
                OptionsFormBuilder optionsFormBuilder = (OptionsFormBuilder) secondArg;
                ArrayList optionsItems = (ArrayList) thirdArg;

                Intrinsics.checkNotNullParameter(optionsItem, "$optionsItem");
                Intrinsics.checkNotNullParameter(autoCompleteTextView, "$this_apply");
                Intrinsics.checkNotNullParameter(optionsFormBuilder, "this$0");
                Intrinsics.checkNotNullParameter(optionsItems, "$optionsItems");

                // A null order list counts as empty, so the loop goes straight to the callback
                // step.
                ArrayList<String> order = optionsItem.getOrder();
                if (order == null) {
                    order = new ArrayList<>();
                }
                // Walks the keys in the item's order, looking for ones whose option label equals
                // the field's text. A match that equals the stored value returns at once with no
                // callback. A new match is stored, its dependents are cleared and the loop goes
                // on, so when two keys share a label the last one wins. When the keys run out, the
                // callback is told.
                Iterator<String> it = order.iterator();
                while (true) {
                    if (it.hasNext()) {

                        String next = it.next();

                        // Example: options a "Veg" and b "Non-veg", order a then b, text "Non-veg"
                        // and stored value a. Key a does not match the text, b matches and differs
                        // from a, so b is stored, dependents are cleared and the callback follows.
                        if (Intrinsics.areEqual(optionsItem.getOptions().get(next), autoCompleteTextView.getText().toString())) {

                            //if it is the same value, then dont clear
                            if (Intrinsics.areEqual(next, optionsFormBuilder.getValue(optionsItem.getId()))) {
                                return;
                            }

                            String optionId = optionsItem.getId();
                            Intrinsics.checkNotNullExpressionValue(next, "i");

                            optionsFormBuilder.setValue(optionId, next);
                            optionsFormBuilder.clearDependents(optionsItems, optionsItem);


                        }
                    } else {
                        // Fields whose extras ask for an API call report the change with the tag
                        // UNIFIED_CART_OPTIONS. Other fields report onOptionCleared, even right
                        // after a new value was stored. A text with no matching key also ends
                        // here.
                        OptionExtras extras = optionsItem.getExtras();
                        boolean isApiCall = true;
                        if (extras == null || !extras.getApi_call()) {
                            isApiCall = false;
                        }
                        if (isApiCall) {
                            OptionsFormBuilder.OptionSelectionCallback apiCallback = optionsFormBuilder.callback;
                            if (apiCallback != null) {
                                apiCallback.onOptionChanged(optionsItem, "UNIFIED_CART_OPTIONS");
                            }
                        } else {
                            OptionsFormBuilder.OptionSelectionCallback selectionCallback = optionsFormBuilder.callback;
                            if (selectionCallback != null) {
                                selectionCallback.onOptionCleared(optionsItem);
                            }
                        }
                        return;
                    }
                }
        }
    }
}
