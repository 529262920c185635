/*
 * Stores the views of one sign-up field row as final fields for a concrete binding to pass in. It
 * declares no variables, and nothing here chooses which of the three inputs is visible.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of one sign-up field row. A row shows one of three inputs: a plain text field, a mobile
 * number with its country picker, or a dropdown.
 */
public abstract class MobileInputBase extends ViewDataBinding {

    /**
     * mobileCodeText and countryCodeText are separate views: the first is an AppCompatTextView,
     * the second a plain TextView.
     */
    public final AppCompatTextView mobileCodeText;
    public final CardView countryPicker;
    public final CardView dropdownIcon;
    public final TextView dropdownLabel;
    public final LinearLayout dropdownLayout;
    public final TextView countryCodeText;
    public final EditText inputEditText;
    public final AppCompatEditText mobileNumberEditText;
    public final LinearLayout mobileNumberLayout;
    public final TextView dropdownText;

    /**
     * The parameters are positional. dropdownLabel, countryCodeText and dropdownText are all
     * TextViews, and countryPicker and dropdownIcon are both CardViews, so passing them in another
     * order compiles yet wires the wrong views.
     */
    public MobileInputBase(Object _bindingComponent, View _root, int _localFieldCount
         , AppCompatTextView mobileCodeText
         , CardView countryPicker
         , CardView dropdownIcon
         , TextView dropdownLabel
         , LinearLayout dropdownLayout
         , TextView countryCodeText
         , EditText inputEditText
         , AppCompatEditText mobileNumberEditText
         , LinearLayout mobileNumberLayout
         , TextView dropdownText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mobileCodeText = mobileCodeText;
        this.countryPicker = countryPicker;
        this.dropdownIcon = dropdownIcon;
        this.dropdownLabel = dropdownLabel;
        this.dropdownLayout = dropdownLayout;
        this.countryCodeText = countryCodeText;
        this.inputEditText = inputEditText;
        this.mobileNumberEditText = mobileNumberEditText;
        this.mobileNumberLayout = mobileNumberLayout;
        this.dropdownText = dropdownText;
    }
}
