package app.cart4;

import android.graphics.Typeface;
import android.widget.CompoundButton;

import com.pririnex.daldazo.models.menu.Allergen;
import com.pririnex.daldazo.models.menu.Attribute;
import com.pririnex.daldazo.models.menu.Options;

import java.util.HashMap;

import app.databinding.SubMenuItemBindingBase;

/**
 * Checked change of a single-choice (radio) sub-menu option: the row is drawn bold while chosen,
 * and a newly chosen option with allergens waits for the allergen dialog; everything else is
 * applied at once through SubMenuAdapter.handleRadioChanged.
 */
public final class RadioCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SubMenuItemBindingBase binding;
    public final SubMenuAdapter adapter;
    public final SubMenuAdapter.SubMenuItem item;

    public RadioCheckedChangeListener(SubMenuItemBindingBase binding, SubMenuAdapter adapter, SubMenuAdapter.SubMenuItem item) {
        this.binding = binding;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        binding.optionRadioButton.setTypeface(isChecked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        Options options = item.options;
        Attribute rules = options != null ? options.getRules() : null;
        // Quantity 1 only when the option is shown with a quantity; null means no quantity.
        Integer quantity = rules != null && "quantity".equals(rules.getDisplay()) ? Integer.valueOf(1) : null;
        HashMap<String, Allergen> allergens = adapter.getAllergensFor(item);
        if (isChecked && !allergens.isEmpty()) {
            adapter.showAllergenDialogBox(allergens, item, button, quantity);
        } else {
            adapter.handleRadioChanged(item, button, quantity, "");
        }
    }
}
