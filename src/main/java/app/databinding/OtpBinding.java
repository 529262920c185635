/*
 * Declares the verification screen's views as final fields for a concrete binding to fill, in the
 * order the constructor takes them; it has no variables and no binding logic. The progress bar is
 * stored twice, and both fields hold one object, so showing or hiding it through either name
 * changes the same bar.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.theme.CustomButton;
import com.pririnex.daldazo.theme.CustomTextView;

/**
 * Base of the verification screen: the welcome and message texts, up to two verification inputs,
 * the verify button, the resend link, the logo and a progress bar.
 */
public abstract class OtpBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final LinearLayout resendLayout;
    public final ImageView logoImageView;
    /**
     * Both inputs are always stored; nothing here decides whether the second one is shown.
     */
    public final AutoCompleteTextView firstFieldInput;
    public final AutoCompleteTextView secondFieldInput;
    public final CardView inputCard;
    public final ProgressBar progressView;
    /** progressView under the name the resend click uses. */
    public final ProgressBar loader;
    public final CustomTextView resendButton;
    public final AppCompatTextView resendLabel;
    public final TextView messageText;
    public final TextView mobileNumberText;
    public final TextView welcomeText;
    public final CustomButton verifyButton;

    /**
     * The parameters are positional. The two AutoCompleteTextViews share a type, and messageText,
     * mobileNumberText and welcomeText are all TextViews, so swapping them compiles but wires the
     * wrong fields; firstFieldInput must come before secondFieldInput.
     */
    public OtpBinding(Object _bindingComponent, View _root, int _localFieldCount
         , ConstraintLayout rootLayout
         , LinearLayout resendLayout
         , ImageView logoImageView
         , AutoCompleteTextView firstFieldInput
         , AutoCompleteTextView secondFieldInput
         , CardView inputCard
         , ProgressBar progressView
         , CustomTextView resendButton
         , AppCompatTextView resendLabel
         , TextView messageText
         , TextView mobileNumberText
         , TextView welcomeText
         , CustomButton verifyButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.resendLayout = resendLayout;
        this.logoImageView = logoImageView;
        this.firstFieldInput = firstFieldInput;
        this.secondFieldInput = secondFieldInput;
        this.inputCard = inputCard;
        this.progressView = progressView;
        this.loader = progressView;
        this.resendButton = resendButton;
        this.resendLabel = resendLabel;
        this.messageText = messageText;
        this.mobileNumberText = mobileNumberText;
        this.welcomeText = welcomeText;
        this.verifyButton = verifyButton;
    }
}
