/*
 * Reacts to a checkbox changing state in one of two places, chosen by mode: a checkable option row
 * of the sub menu adapter, or a checkbox in the options form. Because one class serves both,
 * binding, owner and item are held as Object and cast per mode, so each caller must pair a mode
 * with the matching types. In mode 0 the typeface marks the selection, and the change goes either
 * straight to the adapter or, when an option with allergens is checked, through the adapter's
 * allergen dialog. In the other mode the checkbox drives the shared CartManager2 updateUserMobile
 * flag, and the box is unchecked again while the input field is blank.
 */
package app.cart4;

import android.graphics.Typeface;
import android.text.Editable;
import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;

import app.OptionsFormBuilder;

import app.cart.CartManager2;

import app.databinding.CheckableItemBinding;
import app.databinding.OptionItemBinding;

import com.pririnex.daldazo.models.menu.Allergen;
import com.pririnex.daldazo.models.menu.Attribute;
import com.pririnex.daldazo.models.menu.Options;
import com.pririnex.daldazo.models.menu.OptionsItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import kotlin.text.StringsKt;

public final class OptionCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * A CheckableItemBinding in mode 0, an OptionItemBinding otherwise.
     */
    public final Object binding;

    /**
     * A SubMenuAdapter in mode 0, an OptionsFormBuilder otherwise.
     */
    public final Object owner;

    /**
     * A SubMenuAdapter.SubMenuItem in mode 0, an OptionsItem otherwise.
     */
    public final Object item;

    // 0: sub menu checkbox option, otherwise options form checkbox
    public final int mode;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Attribute attribute = null;
        // Starting quantity passed on only when the option's rules display a quantity.
        Integer defaultQuantity = 1;
        switch (this.mode) {
            case 0:
                CheckableItemBinding checkableItemBinding = (CheckableItemBinding) this.binding;
                SubMenuAdapter subMenuAdapter = (SubMenuAdapter) this.owner;
                SubMenuAdapter.SubMenuItem subMenuItem = (SubMenuAdapter.SubMenuItem) this.item;
                Intrinsics.checkNotNullParameter(checkableItemBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(subMenuAdapter, "this$0");
                Intrinsics.checkNotNullParameter(subMenuItem, "$subMenuItem");
                if (isChecked) {
                    checkableItemBinding.selectCheckBox.setTypeface(Typeface.DEFAULT_BOLD);
                    checkableItemBinding.descriptionText.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    checkableItemBinding.selectCheckBox.setTypeface(Typeface.DEFAULT);
                    checkableItemBinding.descriptionText.setTypeface(Typeface.DEFAULT);
                }
                HashMap<String, Allergen> allergensFor = subMenuAdapter.getAllergensFor(subMenuItem);
                // Unchecking never opens the allergen dialog, and neither does checking an option
                // with no allergens; only checking an option that has allergens reaches the dialog
                // branch below.
                if (allergensFor.isEmpty() || !compoundButton.isChecked()) {
                    Intrinsics.checkNotNullExpressionValue(compoundButton, "checkBox");
                    Options options = subMenuItem.options;
                    if (options != null) {
                        attribute = options.getRules();
                    }
                    String display = attribute != null ? attribute.getDisplay() : null;
                    // The quantity is 1 only when the rules' display equals "quantity"; missing
                    // options, missing rules or any other display pass null instead.
                    subMenuAdapter.handleCheckChanged(subMenuItem, compoundButton, !Intrinsics.areEqual(display, (Object) "quantity") ? null : defaultQuantity, "");
                    return;
                }
                Options options2 = subMenuItem.options;
                if (options2 != null) {
                    attribute = options2.getRules();
                }
                String display2 = attribute != null ? attribute.getDisplay() : null;
                // On this branch handleCheckChanged is not called directly; the allergen dialog
                // receives the button and the same quantity rule instead.
                subMenuAdapter.showAllergenDialogBox(allergensFor, subMenuItem, compoundButton, !Intrinsics.areEqual(display2, (Object) "quantity") ? null : defaultQuantity);
                return;
            default:
                OptionItemBinding optionItemBinding = (OptionItemBinding) this.binding;
                OptionsFormBuilder optionsFormBuilder = (OptionsFormBuilder) this.owner;
                OptionsItem optionsItem = (OptionsItem) this.item;
                Intrinsics.checkNotNullParameter(optionsFormBuilder, "this$0");
                Intrinsics.checkNotNullParameter(optionsItem, "$optionsItem");
                if (isChecked) {
                    Editable text = optionItemBinding.inputField.getText();
                    // Checking is undone while the input field is blank.
                    boolean isBlank = text == null || StringsKt.isBlank(text);
                    if (isBlank) {
                        CartManager2.Companion companion = CartManager2.Companion;
                        // Clearing the flag, removing the stored form value by the item's id and
                        // unchecking the box keep all three in step. setChecked(false) fires this
                        // listener again with isChecked false, which takes the else branch and
                        // clears the flag once more.
                        CartManager2.instance.updateUserMobile = null;
                        optionsFormBuilder.removeValue(optionsItem.getId());
                        optionItemBinding.checkBox.setChecked(false);
                        return;
                    }
                }
                CartManager2.Companion companion2 = CartManager2.Companion;
                if (isChecked) {
                    // A checked box with non-blank text sets the flag to TRUE; unchecking resets
                    // it to null rather than FALSE.
                    CartManager2.instance.updateUserMobile = Boolean.TRUE;
                    return;
                } else {
                    CartManager2.instance.updateUserMobile = null;
                    return;
                }
        }
    }

    /**
     * Any mode other than 0 takes the options form path.
     */
    public OptionCheckedChangeListener(ViewDataBinding viewDataBinding, Object owner, Object item, int mode) {
        this.mode = mode;
        this.binding = viewDataBinding;
        this.owner = owner;
        this.item = item;
    }
}
