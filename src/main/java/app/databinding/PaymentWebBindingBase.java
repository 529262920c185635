/*
 * Holds the payment web page's views as final fields for a subclass binding, which casts each view
 * from its mapped slot and passes them here in constructor order.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PaymentWebBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final WebView paymentWebView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatButton refreshTimerButton;
    @NonNull
    public final ConstraintLayout refreshView;
    @NonNull
    public final AppCompatButton timerButton;

    /**
     * Arguments are stored in the order received, so swapping the two AppCompatButton or the two
     * ConstraintLayout positions in a subclass call would still compile and give each field the
     * other view.
     */
    public PaymentWebBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , WebView paymentWebView
        , ProgressBar progressBar
        , AppCompatButton refreshTimerButton
        , ConstraintLayout refreshView
        , AppCompatButton timerButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.paymentWebView = paymentWebView;
        this.progressBar = progressBar;
        this.refreshTimerButton = refreshTimerButton;
        this.refreshView = refreshView;
        this.timerButton = timerButton;
    }
}
