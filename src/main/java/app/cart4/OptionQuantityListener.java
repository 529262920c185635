/*
 * Handles plus and minus clicks on sub menu option rows, with mode choosing the kind: mode 0
 * raises the quantity of a radio option, and any other mode lowers the quantity of a checkbox
 * option. Both read the current quantity from the adapter's linkedCartSubMenu list for the item's
 * main category, defaulting to 1. They hand the new value to the adapter's radio or check handler,
 * redraw the list, notify the adapter's listener and, when a foodItem is set, make an
 * accessibility announcement. The binding is kept as Object and cast per mode, and the holder is
 * cast to the radio or checkbox holder type, so each mode must be built with the matching row
 * types.
 */
package app.cart4;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.AccessibilityAnnouncer;

import app.databinding.CheckableItemBinding;
import app.databinding.SubMenuItemBindingBase;

import com.pririnex.daldazo.models.menu.LinkedSubItems;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class OptionQuantityListener implements View.OnClickListener {

    /**
     * A SubMenuItemBindingBase in mode 0, a CheckableItemBinding otherwise.
     */
    public final Object binding;

    public final SubMenuAdapter adapter;

    public final SubMenuAdapter.SubMenuItem item;

    public final RecyclerView.ViewHolder holder;

    // 0: increase the quantity of a radio option, otherwise decrease the quantity of a checkbox option
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SubMenuAdapter adapter = this.adapter;
                SubMenuAdapter.SubMenuItem subMenuItem = this.item;
                SubMenuItemBindingBase binding2 = (SubMenuItemBindingBase) this.binding;
                RecyclerView.ViewHolder holder = this.holder;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(subMenuItem, "$subMenuItem");
                Intrinsics.checkNotNullParameter(binding2, "$this_apply");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                ArrayList<LinkedSubItems> linkedSubItemsList = adapter.linkedCartSubMenu.get(subMenuItem.mainCategory);
                LinkedSubItems linkedSubItems;
                Integer quantity;
                int currentQuantity;
                // The radio path reads the first entry of the category list, while the checkbox
                // path looks up an index. A missing list, entry or quantity counts as 1, so a
                // stored 2 becomes 3 and nothing stored becomes 2.
                if (linkedSubItemsList != null && (linkedSubItems = linkedSubItemsList.get(0)) != null && (quantity = linkedSubItems.getQuantity()) != null) {
                    currentQuantity = quantity;
                } else {
                    currentQuantity = 1;
                }
                int newQuantity = currentQuantity + 1;
                RadioButton radioButton = binding2.optionRadioButton;
                Intrinsics.checkNotNullExpressionValue(radioButton, "optionRadioButton");
                // Passes an empty action string, as the other increase path in this package does.
                adapter.handleRadioChanged(subMenuItem, radioButton, Integer.valueOf(newQuantity), "");
                adapter.notifyDataSetChanged();
                adapter.listener.onCartChanged();
                if (adapter.foodItem != null) {
                    // The announcement is anchored to the radio holder's add text, and the cast
                    // requires the holder to be a RadioViewHolder.
                    AccessibilityAnnouncer.INSTANCE.announceAddedWithQuantity(((SubMenuAdapter.RadioViewHolder) holder).binding.addText, adapter.foodItem, newQuantity, subMenuItem.subCategory);
                    return;
                }
                return;
            default:
                SubMenuAdapter adapter2 = this.adapter;
                SubMenuAdapter.SubMenuItem subMenuItem2 = this.item;
                CheckableItemBinding checkableItemBinding = (CheckableItemBinding) this.binding;
                RecyclerView.ViewHolder holder2 = this.holder;
                Intrinsics.checkNotNullParameter(adapter2, "this$0");
                Intrinsics.checkNotNullParameter(subMenuItem2, "$subMenuItem");
                Intrinsics.checkNotNullParameter(checkableItemBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(holder2, "$holder");
                // The checkbox path picks its entry by the index that indexOfCartValue returns for
                // this item.
                int indexOfCartValue = adapter2.indexOfCartValue(subMenuItem2);
                ArrayList<LinkedSubItems> linkedSubItemsList2 = adapter2.linkedCartSubMenu.get(subMenuItem2.mainCategory);
                LinkedSubItems linkedSubItems3;
                Integer quantity2;
                int currentQuantity2;
                if (linkedSubItemsList2 != null && (linkedSubItems3 = linkedSubItemsList2.get(indexOfCartValue)) != null && (quantity2 = linkedSubItems3.getQuantity()) != null) {
                    currentQuantity2 = quantity2;
                } else {
                    currentQuantity2 = 1;
                }
                // At quantity 1 the box is unchecked rather than lowered, which leaves the removal
                // to the checkbox's state change. Higher values drop by one and go to
                // handleCheckChanged with "remove"; for example, 3 becomes 2.
                if (currentQuantity2 == 1) {
                    checkableItemBinding.selectCheckBox.setChecked(false);
                } else {
                    currentQuantity2--;
                    CheckBox checkBox = checkableItemBinding.selectCheckBox;
                    Intrinsics.checkNotNullExpressionValue(checkBox, "optionCheckBox");
                    adapter2.handleCheckChanged(subMenuItem2, checkBox, Integer.valueOf(currentQuantity2), "remove");
                }
                adapter2.notifyDataSetChanged();
                adapter2.listener.onCartChanged();
                if (adapter2.foodItem != null) {
                    // After the uncheck branch the announced quantity is still 1, since the count
                    // was not lowered there; the cast requires a CheckboxViewHolder.
                    AccessibilityAnnouncer.INSTANCE.announceRemovedWithQuantity(((SubMenuAdapter.CheckboxViewHolder) holder2).binding.titleText, adapter2.foodItem, currentQuantity2, subMenuItem2.subCategory);
                    return;
                }
                return;
        }
    }

    public OptionQuantityListener(SubMenuAdapter subMenuAdapter, SubMenuAdapter.SubMenuItem subMenuItem, ViewDataBinding viewDataBinding, RecyclerView.ViewHolder viewHolder, int mode) {
        this.mode = mode;
        this.adapter = subMenuAdapter;
        this.item = subMenuItem;
        this.binding = viewDataBinding;
        this.holder = viewHolder;
    }
}
