/*
 * Opens the suggestion drop-down of the held auto-complete field whenever that field gains focus.
 */
package app;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import kotlin.jvm.internal.Intrinsics;

public final class DropDownFocusListener implements View.OnFocusChangeListener {
    public final AppCompatAutoCompleteTextView textView;

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        AutoCompleteTextView textView = this.textView;
        Intrinsics.checkNotNullParameter(textView, "$this_apply");
        // Losing focus takes no action here.
        if (hasFocus) {
            textView.showDropDown();
        }
    }

    public DropDownFocusListener(AppCompatAutoCompleteTextView appCompatAutoCompleteTextView) {
        this.textView = appCompatAutoCompleteTextView;
    }
}
