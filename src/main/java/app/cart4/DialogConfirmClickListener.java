/*
 * Handles the confirm button of a reconfirmation dialog for a sub menu option: it dismisses the
 * dialog, then applies the pending selection to the adapter. A radio button goes through
 * handleRadioChanged and any other compound button through handleCheckChanged, each with the
 * quantity captured at construction. Afterwards the list is redrawn and the adapter's listener is
 * told the cart changed.
 */
package app.cart4;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogConfirmClickListener implements View.OnClickListener {

    public final AlertDialog reconfirmDialog;

    public final CompoundButton compoundButton;

    public final SubMenuAdapter adapter;

    public final SubMenuAdapter.SubMenuItem item;

    /**
     * Nullable: the constructor takes an Integer and onClick forwards it as-is to the handler
     * without a null check.
     */
    public final Integer selectedQuantity;

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = this.reconfirmDialog;
        CompoundButton compoundButton2 = this.compoundButton;
        SubMenuAdapter subMenuAdapter = this.adapter;
        SubMenuAdapter.SubMenuItem subMenuItem = this.item;
        Integer num = this.selectedQuantity;
        Intrinsics.checkNotNullParameter(alertDialog, "$reconfirmDialog");
        Intrinsics.checkNotNullParameter(compoundButton2, "$compoundButton");
        Intrinsics.checkNotNullParameter(subMenuAdapter, "this$0");
        Intrinsics.checkNotNullParameter(subMenuItem, "$subMenuItem");
        // The dialog is dismissed before the cart is updated, so it is already closed if the
        // handling below throws.
        alertDialog.dismiss();
        // The button's runtime type selects the handler; a checkbox or any other non-radio
        // CompoundButton takes the check path.
        if (compoundButton2 instanceof RadioButton) {
            subMenuAdapter.handleRadioChanged(subMenuItem, compoundButton2, num, "");
        } else {
            subMenuAdapter.handleCheckChanged(subMenuItem, compoundButton2, num, "");
        }
        subMenuAdapter.notifyDataSetChanged();
        subMenuAdapter.listener.onCartChanged();
    }

    public DialogConfirmClickListener(AlertDialog alertDialog, CompoundButton compoundButton2, SubMenuAdapter subMenuAdapter, SubMenuAdapter.SubMenuItem subMenuItem, Integer num) {
        this.reconfirmDialog = alertDialog;
        this.compoundButton = compoundButton2;
        this.adapter = subMenuAdapter;
        this.item = subMenuItem;
        this.selectedQuantity = num;
    }
}
