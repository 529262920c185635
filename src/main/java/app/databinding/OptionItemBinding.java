package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.models.menu.OptionsItem;
import com.pririnex.daldazo.theme.CustomTextView;

/**
 * Base of one cart option row. The row shows the input its option type asks for: a dropdown
 * choice, radio buttons, a mobile number with its country code, a free text field or an
 * auto-complete field, plus a label and a link to the option's webpage. The option is its only
 * variable. Several views are reachable under two names, because the option form and its listeners
 * name them differently.
 */
public abstract class OptionItemBinding extends ViewDataBinding {

    public OptionsItem optionsItem;
    /**
     * The option last given to setItem.
     */
    public OptionsItem optionItem;

    public final AppCompatAutoCompleteTextView autoComplete;
    public final CardView dropdownView;
    public final TextView choice;
    public final TextView valueText;
    public final TextView valueView;
    public final AppCompatTextView countryCode;
    public final ConstraintLayout mobileContainer;
    public final TextView countryName;
    public final EditText input;
    public final EditText inputField;
    public final TextView labelTextView;
    public final TextView hintText;
    public final TextView primaryConnected;
    public final LinearLayout radio;
    public final LinearLayout radioGroup;
    public final CheckBox checkBox;
    public final TextView secondaryConnected;
    public final CustomTextView container;

    public OptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
         , AppCompatAutoCompleteTextView autoComplete
         , CardView dropdownView
         , TextView choice
         , AppCompatTextView countryCode
         , ConstraintLayout mobileContainer
         , TextView countryName
         , EditText input
         , TextView labelTextView
         , TextView primaryConnected
         , LinearLayout radio
         , CheckBox checkBox
         , TextView secondaryConnected
         , CustomTextView container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoComplete = autoComplete;
        this.dropdownView = dropdownView;
        this.choice = choice;
        this.valueText = choice;
        this.valueView = choice;
        this.countryCode = countryCode;
        this.mobileContainer = mobileContainer;
        this.countryName = countryName;
        this.input = input;
        this.inputField = input;
        this.labelTextView = labelTextView;
        this.hintText = labelTextView;
        this.primaryConnected = primaryConnected;
        this.radio = radio;
        this.radioGroup = radio;
        this.checkBox = checkBox;
        this.secondaryConnected = secondaryConnected;
        this.container = container;
    }

    public abstract void setOptionsItem(OptionsItem item);

    /**
     * The option form's name for the variable (Kotlin `binding.item = option`).
     */
    public void setItem(OptionsItem item) {
        this.optionItem = item;
        setOptionsItem(item);
    }

    public OptionsItem getItem() {
        return optionItem;
    }
}
