/*
 * LiveData observer that keeps the payment summary section of the cart summary screen in step with
 * view-model values, choosing by an int code set at construction. Code 0 shows or clears an error
 * text and disables or re-enables checkout with it. Code 1 shows a note, code 2 fills the items
 * list through the activity's SalesCreditsAdapter, and any other code sets the detail text. Each
 * branch reads paymentSummaryBinding or mBinding from the activity, and these must already be
 * initialised or an UninitializedPropertyAccessException is thrown.
 */
package app.cart2;

import android.view.View;
import androidx.lifecycle.Observer;

import com.pririnex.daldazo.chekout.CartSummaryActivity;

import java.util.ArrayList;

import app.databinding.ItemDetailBaseBinding;
import app.databinding.OrdersFragmentBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PaymentSummaryObserver implements Observer {

    /**
     * Selects the branch in onChanged. The observed LiveData must post a String for codes 0, 1 and
     * the default, and an ArrayList for code 2.
     */
    public final int type;
    public final CartSummaryActivity activity;

    public PaymentSummaryObserver(CartSummaryActivity cartSummaryActivity, int i) {
        this.type = i;
        this.activity = cartSummaryActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.type;
        CartSummaryActivity cartSummaryActivity = this.activity;
        switch (i) {
            case 0:
                String str = (String) obj;
                int unusedOnError = CartSummaryActivity.MAX_ITEMS_UNUSED;
                Intrinsics.checkNotNullParameter(cartSummaryActivity, "this$0");
                // A non-empty error is shown and checkout is disabled. Null or "" clears the text,
                // hides it and enables checkout, so in this branch the error label and the button
                // always change together.
                if (!(str == null || str.length() == 0)) {
                    ItemDetailBaseBinding itemDetailBaseBinding = cartSummaryActivity.paymentSummaryBinding;
                    if (itemDetailBaseBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentSummaryBinding");
                        throw null;
                    }
                    itemDetailBaseBinding.errorMessageText.setText(str);
                    ItemDetailBaseBinding shownBinding = cartSummaryActivity.paymentSummaryBinding;
                    if (shownBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentSummaryBinding");
                        throw null;
                    }
                    shownBinding.errorMessageText.setVisibility(View.VISIBLE);
                    OrdersFragmentBinding ordersFragmentBinding = cartSummaryActivity.mBinding;
                    if (ordersFragmentBinding != null) {
                        // Checkout stays disabled until a null or empty error is posted to this
                        // observer.
                        ordersFragmentBinding.checkoutButton.setEnabled(false);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                ItemDetailBaseBinding clearedBinding = cartSummaryActivity.paymentSummaryBinding;
                if (clearedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentSummaryBinding");
                    throw null;
                }
                // The label's text is wiped before it is hidden, so no stale error remains behind
                // the hidden view.
                clearedBinding.errorMessageText.setText("");
                ItemDetailBaseBinding hiddenBinding = cartSummaryActivity.paymentSummaryBinding;
                if (hiddenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentSummaryBinding");
                    throw null;
                }
                hiddenBinding.errorMessageText.setVisibility(View.GONE);
                OrdersFragmentBinding enabledBinding = cartSummaryActivity.mBinding;
                if (enabledBinding != null) {
                    enabledBinding.checkoutButton.setEnabled(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            case 1:
                String note = (String) obj;
                int unusedOnNote = CartSummaryActivity.MAX_ITEMS_UNUSED;
                Intrinsics.checkNotNullParameter(cartSummaryActivity, "this$0");
                // Null or blank notes such as "   " are ignored and leave the note view as it was.
                // This observer never hides the note again once it has been shown.
                if (!(note == null || StringsKt.isBlank(note))) {
                    ItemDetailBaseBinding noteBinding = cartSummaryActivity.paymentSummaryBinding;
                    if (noteBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentSummaryBinding");
                        throw null;
                    }
                    noteBinding.noteText.setVisibility(View.VISIBLE);
                    ItemDetailBaseBinding noteTextBinding = cartSummaryActivity.paymentSummaryBinding;
                    if (noteTextBinding != null) {
                        noteTextBinding.noteText.setText(note);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentSummaryBinding");
                        throw null;
                    }
                }
                return;
            case 2:
                ArrayList arrayList = (ArrayList) obj;
                int unusedOnItems = CartSummaryActivity.MAX_ITEMS_UNUSED;
                Intrinsics.checkNotNullParameter(cartSummaryActivity, "this$0");
                // A null or empty list hides the items recycler. Otherwise the recycler is shown
                // and its adapter is refilled.
                if ((arrayList == null || arrayList.isEmpty()) ? false : true) {
                    ItemDetailBaseBinding itemsBinding = cartSummaryActivity.paymentSummaryBinding;
                    if (itemsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentSummaryBinding");
                        throw null;
                    }
                    itemsBinding.itemsRecycler.setVisibility(View.VISIBLE);
                    // If the activity has no noteAdapter yet, the recycler is made visible but its
                    // contents are left unchanged.
                    SalesCreditsAdapter itemAdapter = cartSummaryActivity.noteAdapter;
                    if (itemAdapter == null) {
                        return;
                    }
                    Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                    // The adapter's salesCredits list is cleared and then refilled from the posted
                    // list, so no earlier entries remain. After that come rebuildItems and a full
                    // redraw with notifyDataSetChanged.
                    itemAdapter.salesCredits.clear();
                    itemAdapter.salesCredits.addAll(arrayList);
                    itemAdapter.rebuildItems();
                    itemAdapter.notifyDataSetChanged();
                    return;
                }
                ItemDetailBaseBinding emptyItemsBinding = cartSummaryActivity.paymentSummaryBinding;
                if (emptyItemsBinding != null) {
                    emptyItemsBinding.itemsRecycler.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentSummaryBinding");
                    throw null;
                }
            default:
                String text = (String) obj;
                int unusedOnDetail = CartSummaryActivity.MAX_ITEMS_UNUSED;
                Intrinsics.checkNotNullParameter(cartSummaryActivity, "this$0");
                // A null detail text leaves the previous text in place, while an empty string
                // clears it.
                if (text != null) {
                    ItemDetailBaseBinding detailBinding = cartSummaryActivity.paymentSummaryBinding;
                    if (detailBinding != null) {
                        detailBinding.detailText.setText(text);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentSummaryBinding");
                        throw null;
                    }
                }
                return;
        }
    }
}
