/*
 * Abstract base that holds the views of a dialog with two spinners, a title and OK and Cancel
 * buttons. A subclass fills them in once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerDialogBinding extends ViewDataBinding {

    public static final int defaultValue = 0;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button okButton;

    @NonNull
    public final Spinner countSpinner;

    /**
     * Receives the titleLabel argument, not the title argument.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Holds spinnerContainer; the container field below holds the same object, so both fields name
     * one layout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Spinner timeSpinner;
    // The progress container under the name the web view callbacks read.
    public final ConstraintLayout container;

    public SpinnerDialogBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull Button cancelButton, @NonNull Button okButton,
            @NonNull Spinner countSpinner, @NonNull TextView count, @NonNull TextView titleLabel,
            @NonNull ProgressBar progressBar, @NonNull ConstraintLayout spinnerContainer,
            @NonNull Spinner timeSpinner, @NonNull TextView time, @NonNull TextView title) {
        // The local field count passes straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.countSpinner = countSpinner;
        this.titleText = titleLabel;
        this.rootLayout = spinnerContainer;
        this.timeSpinner = timeSpinner;
        this.container = spinnerContainer;
    }
}
