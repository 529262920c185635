/*
 * Handles a tap on one radio button of an option shown as a row of radio buttons. It stores the
 * button's order key as the option's value in the form builder and notifies the form's callback
 * through onOptionCleared. It then leaves the held button as the one checked button, unchecking
 * any button whose tag differs from the tapped view's tag.
 */
package app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import app.databinding.OptionItemBinding;

import com.pririnex.daldazo.models.menu.OptionsItem;

import androidx.core.view.ViewGroupKt;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class RadioOptionClickListener implements View.OnClickListener {
    public final OptionsFormBuilder presenter;
    public final OptionsItem optionsItem;
    public final String orderKey;
    public final OptionItemBinding binding;
    public final RadioButton radioButton;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OptionsFormBuilder presenter = this.presenter;
        OptionsItem optionsItem = this.optionsItem;
        String orderKey = this.orderKey;
        OptionItemBinding binding = this.binding;
        RadioButton radioBtn = this.radioButton;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(optionsItem, "$optionsItem");
        Intrinsics.checkNotNullParameter(orderKey, "$orderKey");
        Intrinsics.checkNotNullParameter(radioBtn, "$radioBtn");
        // The value is the fixed key given at construction, so each button needs its own listener.
        presenter.setValue(optionsItem.getId(), orderKey);
        OptionsFormBuilder.OptionSelectionCallback optionSelectionCallback = presenter.callback;
        if (optionSelectionCallback != null) {
            optionSelectionCallback.onOptionCleared(optionsItem);
        }
        LinearLayout linearLayout = binding.radio;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "mBinding.radio");
        // uncheck every other radio button in the group
        Iterator<View> it = ViewGroupKt.iterator(linearLayout);
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            // Every child of the radio layout is cast to RadioButton, so any other kind of child
            // view throws here.
            RadioButton radioItem = (RadioButton) it.next();
            // Tags are compared with the tapped view's tag, so buttons that share that tag keep
            // their checked state.
            if (!Intrinsics.areEqual(radioItem.getTag(), view.getTag())) {
                radioItem.setChecked(false);
            }
        }
        // Checked last, so the held button ends up checked even if its tag differs from the tapped
        // view's tag.
        radioBtn.setChecked(true);
    }

    public RadioOptionClickListener(OptionsFormBuilder optionsFormBuilder, OptionsItem optionsItem, String orderKey, OptionItemBinding optionItemBinding, RadioButton radioButton) {
        this.presenter = optionsFormBuilder;
        this.optionsItem = optionsItem;
        this.orderKey = orderKey;
        this.binding = optionItemBinding;
        this.radioButton = radioButton;
    }
}
