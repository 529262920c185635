/*
 * Gives the login screen's binding a second set of field names. The constructor forwards all
 * twenty-two views, in order, to LoginBinding, then copies eight of them into fields named the way
 * the fragment reads them. Each new field refers to the same view object as the argument it
 * copies, so a change made through either name reaches the one view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.pririnex.daldazo.theme.CustomButton;
import com.pririnex.daldazo.theme.CustomTextView;

/**
 * The login screen's binding under the name LoginFragment uses (LoginBindingImpl is its concrete
 * class), with the views under the names the fragment reads.
 */
public abstract class LoginFragmentBinding extends LoginBinding {
    /**
     * This is the loginChecksRecyclerView argument, not logInRecyclerView or ssoLoginRecyclerView,
     * although all three are RecyclerViews.
     */
    public final RecyclerView checksRecyclerView;
    public final CustomTextView orTextView;
    public final CustomTextView promoTextView;
    /**
     * Despite its name, this holds signUpLayOut, not layoutContainer or the scroll view.
     */
    public final LinearLayout rootLayout;
    public final CustomButton sendOtpButton;
    public final LinearLayout supportLayout;
    public final TextView welcomeTextView;
    /**
     * Kept as a plain View, so callers that need a specific widget type must cast it.
     */
    public final View youaccept;

    /**
     * The parameter order must match the positional arguments the concrete class passes. Several
     * parameters share a type (three CustomButtons, three RecyclerViews, four CustomTextViews), so
     * a swap still compiles but wires the wrong view.
     */
    public LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutContainer,
                           CustomButton customButton, CustomButton customButton2, CustomTextView helpButton,
                           AppCompatCheckBox iAcceptPromotionalNotificationCheckBox, CustomTextView legalNoticeButton,
                           TextView logInMessage, RecyclerView logInRecyclerView, RecyclerView loginChecksRecyclerView,
                           AppCompatImageView logoImageView, CustomTextView orTextView, ConstraintLayout orViw,
                           ProgressBar progressCircle, ScrollView scrollView3, CustomButton sendOTPButton,
                           CustomTextView signUpButton, LinearLayout signUpLayOut, RecyclerView ssoLoginRecyclerView,
                           LinearLayout supportLinearLayout, AppCompatTextView textviewrescue,
                           TextView welcomeMessageTextView, View youaccept) {
        super(_bindingComponent, _root, _localFieldCount, layoutContainer, customButton, customButton2, helpButton,
                iAcceptPromotionalNotificationCheckBox, legalNoticeButton, logInMessage, logInRecyclerView,
                loginChecksRecyclerView, logoImageView, orTextView, orViw, progressCircle, scrollView3, sendOTPButton,
                signUpButton, signUpLayOut, ssoLoginRecyclerView, supportLinearLayout, textviewrescue,
                welcomeMessageTextView, youaccept);
        this.checksRecyclerView = loginChecksRecyclerView;
        this.orTextView = orTextView;
        // The legal notice link is the promo link shown for "DE"; the sign-up row is the layout
        // shown for "timetoeat" in "GB".
        this.promoTextView = legalNoticeButton;
        this.rootLayout = signUpLayOut;
        this.sendOtpButton = sendOTPButton;
        this.supportLayout = supportLinearLayout;
        this.welcomeTextView = welcomeMessageTextView;
        this.youaccept = youaccept;
    }
}
