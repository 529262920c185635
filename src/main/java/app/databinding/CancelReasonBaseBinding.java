/*
 * Abstract binding for a cancel-reason dialog: a close icon, a radio group of reasons, a
 * description input and a cancel button. The constructor receives every view of the layout but
 * stores only six of them; the radio buttons, cards, input layout and one text view have no field
 * and are reached only through the group or the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pririnex.daldazo.theme.CustomButton;

public abstract class CancelReasonBaseBinding extends ViewDataBinding {
    public final CustomButton cancelOrderButton;
    public final RadioGroup cancelRadioGroup;
    public final ImageView closeDialog;
    public final TextInputEditText descriptionEditText;
    public final TextView descriptionTextView;
    public final TextView selectReasonTextView;

    public CancelReasonBaseBinding(Object dataBindingComponent, View view, int i, CustomButton customButton, RadioGroup radioGroup, RadioButton radioButton, ImageView imageView, CardView cardView, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextView textView, TextView textView2, RadioButton radioButton2, RadioButton radioButton3, CardView cardView2, TextView textView3, RadioButton radioButton4) {
        super(dataBindingComponent, view, i);
        this.cancelOrderButton = customButton;
        this.cancelRadioGroup = radioGroup;
        this.closeDialog = imageView;
        this.descriptionEditText = textInputEditText;
        this.descriptionTextView = textView;
        // selectReasonTextView comes from the third TextView argument; the second TextView
        // argument is not kept.
        this.selectReasonTextView = textView3;
    }
}
