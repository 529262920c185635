/*
 * Handles a click on the increase control of a checkbox option row in the sub menu list. It reads
 * the option's current quantity from the adapter's linkedCartSubMenu list for the item's main
 * category and adds one. It passes the new quantity to the adapter's handleCheckChanged together
 * with the row's checkbox. It then redraws the whole list and tells the adapter's listener that
 * the cart changed. When the adapter has a foodItem, it also makes an accessibility announcement
 * of the added quantity.
 */
package app.cart4;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.AccessibilityAnnouncer;

import app.databinding.CheckableItemBinding;

import com.pririnex.daldazo.models.menu.LinkedSubItems;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CheckBoxIncrementListener implements View.OnClickListener {

    public final SubMenuAdapter adapter;

    public final SubMenuAdapter.SubMenuItem item;

    public final CheckableItemBinding binding;

    public final RecyclerView.ViewHolder holder;

    @Override
    public final void onClick(View view) {
        SubMenuAdapter subMenuAdapter = this.adapter;
        SubMenuAdapter.SubMenuItem subMenuItem = this.item;
        CheckableItemBinding checkableItemBinding = this.binding;
        RecyclerView.ViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(subMenuAdapter, "this$0");
        Intrinsics.checkNotNullParameter(subMenuItem, "$subMenuItem");
        Intrinsics.checkNotNullParameter(checkableItemBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        // The index used to pick this option's entry from the category list comes from
        // indexOfCartValue for this item.
        int indexOfCartValue = subMenuAdapter.indexOfCartValue(subMenuItem);
        ArrayList<LinkedSubItems> linkedSubItemsList = subMenuAdapter.linkedCartSubMenu.get(subMenuItem.mainCategory);
        LinkedSubItems linkedSubItems;
        Integer quantity;
        int currentQuantity;
        // A missing category list, entry or quantity counts as 1, so the first increase yields 2;
        // a stored quantity of 3 gives 4.
        if (linkedSubItemsList != null && (linkedSubItems = linkedSubItemsList.get(indexOfCartValue)) != null && (quantity = linkedSubItems.getQuantity()) != null) {
            currentQuantity = quantity;
        } else {
            currentQuantity = 1;
        }
        int newQuantity = currentQuantity + 1;
        CheckBox checkBox = checkableItemBinding.selectCheckBox;
        Intrinsics.checkNotNullExpressionValue(checkBox, "optionCheckBox");
        // The last argument is an empty action string here, while the decrease paths in this
        // package pass "remove".
        subMenuAdapter.handleCheckChanged(subMenuItem, checkBox, Integer.valueOf(newQuantity), "");
        subMenuAdapter.notifyDataSetChanged();
        subMenuAdapter.listener.onCartChanged();
        if (subMenuAdapter.foodItem != null) {
            // The holder is cast to CheckboxViewHolder, so this listener must only be attached to
            // rows bound by that holder type; the announcement is anchored to its title text.
            AccessibilityAnnouncer.INSTANCE.announceAddedWithQuantity(((SubMenuAdapter.CheckboxViewHolder) viewHolder).binding.titleText, subMenuAdapter.foodItem, newQuantity, subMenuItem.subCategory);
        }
    }

    public CheckBoxIncrementListener(SubMenuAdapter subMenuAdapter, SubMenuAdapter.SubMenuItem subMenuItem, CheckableItemBinding checkableItemBinding, RecyclerView.ViewHolder viewHolder) {
        this.adapter = subMenuAdapter;
        this.item = subMenuItem;
        this.binding = checkableItemBinding;
        this.holder = viewHolder;
    }
}
