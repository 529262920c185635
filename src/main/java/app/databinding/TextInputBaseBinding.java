/*
 * Holds typed references to a labelled text input: the label, content layout, helper text and
 * input layout, each kept in a final field by the constructor. Code that needs the edit text can
 * reach it through inputLayout with getEditText.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputBaseBinding extends ViewDataBinding {


    public final AppCompatTextView labelTextView;
    public final ConstraintLayout contentLayout;
    public final TextView helperTextView;
    public final TextInputLayout inputLayout;


    public TextInputBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView labelTextView
        , ConstraintLayout contentLayout
        , TextView helperTextView
        , TextInputEditText inputEditText
        , TextInputLayout inputLayout
        ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.labelTextView = labelTextView;
        this.contentLayout = contentLayout;
        this.helperTextView = helperTextView;
        this.inputLayout = inputLayout;
    }

}
