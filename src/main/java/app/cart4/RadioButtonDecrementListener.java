/*
 * Handles the minus click on a radio option row of the sub menu list. It reads the option's
 * quantity from the first entry of the adapter's linkedCartSubMenu list for the item's main
 * category, defaulting to 1. At 1 it unchecks the radio button; otherwise it lowers the quantity
 * by one and passes it to handleRadioChanged with "remove". In both cases it redraws the list,
 * notifies the adapter's listener of a cart change and, when a foodItem is present, announces the
 * removal.
 */
package app.cart4;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.AccessibilityAnnouncer;

import app.databinding.SubMenuItemBindingBase;

import com.pririnex.daldazo.models.menu.LinkedSubItems;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class RadioButtonDecrementListener implements View.OnClickListener {

    public final SubMenuAdapter adapter;

    public final SubMenuAdapter.SubMenuItem item;

    public final SubMenuItemBindingBase binding;

    public final RecyclerView.ViewHolder holder;

    @Override
    public final void onClick(View view) {
        SubMenuAdapter subMenuAdapter = this.adapter;
        SubMenuAdapter.SubMenuItem subMenuItem = this.item;
        SubMenuItemBindingBase subMenuItemBindingBase = this.binding;
        RecyclerView.ViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(subMenuAdapter, "this$0");
        Intrinsics.checkNotNullParameter(subMenuItem, "$subMenuItem");
        Intrinsics.checkNotNullParameter(subMenuItemBindingBase, "$this_apply");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        ArrayList<LinkedSubItems> linkedSubItemsList = subMenuAdapter.linkedCartSubMenu.get(subMenuItem.mainCategory);
        LinkedSubItems linkedSubItems;
        Integer quantity;
        int currentQuantity;
        // A missing list, entry or quantity counts as 1, which leads to the deselect branch below.
        if (linkedSubItemsList != null && (linkedSubItems = linkedSubItemsList.get(0)) != null && (quantity = linkedSubItems.getQuantity()) != null) {
            currentQuantity = quantity;
        } else {
            currentQuantity = 1;
        }
        // At quantity 1 the option is deselected instead of decreased.
        if (currentQuantity == 1) {
            subMenuItemBindingBase.optionRadioButton.setChecked(false);
        } else {
            currentQuantity--;
            RadioButton radioButton = subMenuItemBindingBase.optionRadioButton;
            Intrinsics.checkNotNullExpressionValue(radioButton, "optionRadioButton");
            // For example, a stored 3 is passed here as 2; the "remove" action sets this apart
            // from the increase path, which passes an empty string.
            subMenuAdapter.handleRadioChanged(subMenuItem, radioButton, Integer.valueOf(currentQuantity), "remove");
        }
        // The redraw and the listener call run after either branch, so the cart view refreshes
        // even when the button was only unchecked.
        subMenuAdapter.notifyDataSetChanged();
        subMenuAdapter.listener.onCartChanged();
        if (subMenuAdapter.foodItem != null) {
            // The announced quantity is 1 after a deselect and the lowered count otherwise; the
            // cast requires a RadioViewHolder.
            AccessibilityAnnouncer.INSTANCE.announceRemovedWithQuantity(((SubMenuAdapter.RadioViewHolder) viewHolder).binding.addText, subMenuAdapter.foodItem, currentQuantity, subMenuItem.subCategory);
        }
    }

    public RadioButtonDecrementListener(SubMenuAdapter subMenuAdapter, SubMenuAdapter.SubMenuItem subMenuItem, SubMenuItemBindingBase subMenuItemBindingBase, RecyclerView.ViewHolder viewHolder) {
        this.adapter = subMenuAdapter;
        this.item = subMenuItem;
        this.binding = subMenuItemBindingBase;
        this.holder = viewHolder;
    }
}
