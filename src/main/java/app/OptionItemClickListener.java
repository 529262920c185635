/*
 * Handles a pick from a popup list of choices for one child option in an options form. It closes
 * the popup, marks the row as selected in the adapter, works out the stored key for the picked
 * row, writes that key into the form builder and shows the matching label in the bound value view.
 * It then passes the option list and the changed child to the form builder's clearDependents.
 * Finally, it tells the form's callback either that the parent option changed, when that option's
 * extras ask for an API call, or that it was cleared.
 */
package app;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import app.databinding.OptionItemBinding;
import app.menu2.OptionsAdapter;

import com.pririnex.daldazo.models.menu.OptionExtras;
import com.pririnex.daldazo.models.menu.OptionsItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class OptionItemClickListener implements AdapterView.OnItemClickListener {
    public final ListPopupWindow popupWindow;
    public final OptionsAdapter adapter;
    public final String orderKey;
    public final OptionsFormBuilder presenter;
    public final OptionsItem childOptionItem;
    public final OptionItemBinding binding;
    public final ArrayList optionsItems;
    public final OptionsItem optionsItem;

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
        ListPopupWindow popupWindow = this.popupWindow;
        OptionsAdapter adapter = this.adapter;
        String orderKey = this.orderKey;
        OptionsFormBuilder presenter = this.presenter;
        OptionsItem childOptionItem = this.childOptionItem;
        OptionItemBinding binding = this.binding;
        ArrayList optionsItems = this.optionsItems;
        OptionsItem optionsItem = this.optionsItem;
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(childOptionItem, "$childOptionItem");
        Intrinsics.checkNotNullParameter(optionsItems, "$optionsItems");
        Intrinsics.checkNotNullParameter(optionsItem, "$optionsItem");
        // The popup closes before the selection is processed, so it is gone even if a lookup below
        // throws.
        popupWindow.dismiss();
        adapter.toggleSelection(position);
        // With no order key, rows follow the plain order list of the bound option; otherwise they
        // follow the mapping list chosen by that key.
        if (orderKey == null || orderKey.length() == 0) {
            String id = childOptionItem.getId();
            OptionsItem optionsItem2 = binding.optionItem;
            Intrinsics.checkNotNull(optionsItem2);
            ArrayList<String> order = optionsItem2.getOrder();
            // A missing order list stores an empty string as the value.
            String selectedKey = order != null ? order.get(position) : null;
            if (selectedKey == null) {
                selectedKey = "";
            }
            presenter.setValue(id, selectedKey);
            TextView textView = binding.valueView;
            Map options = childOptionItem.getOptions();
            OptionsItem optionsItem3 = binding.optionItem;
            Intrinsics.checkNotNull(optionsItem3);
            ArrayList<String> order2 = optionsItem3.getOrder();
            // The label comes from the child option's own options map and is looked up by the same
            // key.
            textView.setText(String.valueOf(options.get(order2 != null ? order2.get(position) : null)));
        } else {
            String id2 = childOptionItem.getId();
            OptionsItem optionsItem4 = binding.optionItem;
            Intrinsics.checkNotNull(optionsItem4);
            HashMap<String, ArrayList<String>> mapping = optionsItem4.getMapping();
            Intrinsics.checkNotNull(mapping);
            // For example, with the mapping {"L": ["a", "b"]}, the order key "L" and position 1,
            // the stored value is "b". A key with no mapping list stores "".
            ArrayList<String> mappedKeys = mapping.get(orderKey);
            String mappedKey = mappedKeys != null ? mappedKeys.get(position) : null;
            if (mappedKey == null) {
                mappedKey = "";
            }
            presenter.setValue(id2, mappedKey);
            TextView textView2 = binding.valueView;
            OptionsItem optionsItem5 = binding.optionItem;
            Intrinsics.checkNotNull(optionsItem5);
            // In this branch, the label is looked up in the bound option's options map, not in the
            // child's.
            Map options2 = optionsItem5.getOptions();
            OptionsItem optionsItem6 = binding.optionItem;
            Intrinsics.checkNotNull(optionsItem6);
            HashMap<String, ArrayList<String>> mapping2 = optionsItem6.getMapping();
            ArrayList<String> displayKeys;
            String displayKey = null;
            // Repeats the mapping lookup null-safely, so a missing mapping list gives a null
            // display key instead of throwing.
            if (!(mapping2 == null || (displayKeys = mapping2.get(orderKey)) == null)) {
                displayKey = displayKeys.get(position);
            }
            textView2.setText(String.valueOf(options2.get(displayKey)));
        }
        // Called with the whole option list and the child that changed, only after the new value
        // has been stored.
        presenter.clearDependents(optionsItems, childOptionItem);
        OptionExtras extras = optionsItem.getExtras();
        boolean apiCall = false;
        // A missing extras object counts as no API call.
        if (extras != null && extras.getApi_call()) {
            apiCall = true;
        }
        if (apiCall) {
            OptionsFormBuilder.OptionSelectionCallback optionSelectionCallback = presenter.callback;
            if (optionSelectionCallback != null) {
                // The fixed tag is passed through unchanged; with no callback registered, nothing
                // further happens.
                optionSelectionCallback.onOptionChanged(optionsItem, "UNIFIED_CART_OPTIONS");
                return;
            }
            return;
        }
        OptionsFormBuilder.OptionSelectionCallback optionSelectionCallback2 = presenter.callback;
        if (optionSelectionCallback2 != null) {
            optionSelectionCallback2.onOptionCleared(optionsItem);
        }
    }

    public OptionItemClickListener(ListPopupWindow popupWindow, OptionsAdapter optionsAdapter, String orderKey, OptionsFormBuilder optionsFormBuilder, OptionsItem childOptionItem, OptionItemBinding optionItemBinding, ArrayList optionsItems, OptionsItem optionsItem) {
        this.popupWindow = popupWindow;
        this.adapter = optionsAdapter;
        this.orderKey = orderKey;
        this.presenter = optionsFormBuilder;
        this.childOptionItem = childOptionItem;
        this.binding = optionItemBinding;
        this.optionsItems = optionsItems;
        this.optionsItem = optionsItem;
    }
}
