/*
 * Exposes the views of a login layout as final fields, filled once when a subclass calls the
 * constructor. The constructor takes 22 views in a fixed parameter order and passes the binding
 * component, root and local field count to ViewDataBinding. It then stores fifteen of the views in
 * sixteen fields, some under names that differ from their parameters. progressCircle and
 * progressBar receive the same argument, so both fields refer to one ProgressBar.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.daldazo.theme.CustomButton;
import com.pririnex.daldazo.theme.CustomTextView;

public abstract class LoginBinding extends ViewDataBinding {
    public final LinearLayout layoutContainer;
    public final CustomTextView helpButton;
    public final AppCompatCheckBox acceptCheckBox;
    public final CustomTextView legalNoticeButton;
    public final RecyclerView loginRecyclerView;
    public final RecyclerView checkboxRecyclerView;
    public final AppCompatImageView logoImageView;
    public final ConstraintLayout orViw;
    public final ProgressBar progressCircle;
    /** The progress circle under the name the login callbacks read. */
    public final ProgressBar progressBar;
    public final CustomButton sendOTPButton;
    public final CustomTextView signUpButton;
    public final LinearLayout signUpLayout;
    public final RecyclerView ssoRecyclerView;
    public final TextView welcomeMessageTextView;
    public final View separatorView;

    /**
     * Several parameters share a type, among them three RecyclerViews, three CustomButtons, three
     * LinearLayouts and four CustomTextViews, so only their position tells them apart. A caller
     * that swaps two of them still compiles but fills the wrong fields.
     */
    public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutContainer,
                           CustomButton customButton, CustomButton customButton2, CustomTextView helpButton,
                           AppCompatCheckBox iAcceptPromotionalNotificationCheckBox, CustomTextView legalNoticeButton,
                           TextView logInMessage, RecyclerView logInRecyclerView, RecyclerView loginChecksRecyclerView,
                           AppCompatImageView logoImageView, CustomTextView orTextView, ConstraintLayout orViw,
                           ProgressBar progressCircle, ScrollView scrollView3, CustomButton sendOTPButton,
                           CustomTextView signUpButton, LinearLayout signUpLayOut, RecyclerView ssoLoginRecyclerView,
                           LinearLayout supportLinearLayout, AppCompatTextView textviewrescue,
                           TextView welcomeMessageTextView, View youaccept) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContainer = layoutContainer;
        this.helpButton = helpButton;
        // acceptCheckBox takes the iAcceptPromotionalNotificationCheckBox argument. The next two
        // lines put logInRecyclerView into loginRecyclerView and loginChecksRecyclerView into
        // checkboxRecyclerView.
        this.acceptCheckBox = iAcceptPromotionalNotificationCheckBox;
        this.legalNoticeButton = legalNoticeButton;
        this.loginRecyclerView = logInRecyclerView;
        this.checkboxRecyclerView = loginChecksRecyclerView;
        this.logoImageView = logoImageView;
        this.orViw = orViw;
        this.progressCircle = progressCircle;
        this.progressBar = progressCircle;
        this.sendOTPButton = sendOTPButton;
        this.signUpButton = signUpButton;
        // signUpLayout holds the argument passed as signUpLayOut.
        this.signUpLayout = signUpLayOut;
        this.ssoRecyclerView = ssoLoginRecyclerView;
        this.welcomeMessageTextView = welcomeMessageTextView;
        // separatorView is the argument passed as youaccept, kept with the plain View type.
        this.separatorView = youaccept;
    }
}
