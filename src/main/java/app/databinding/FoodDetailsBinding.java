package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.theme.CustomButton;

/**
 * Base of the payment info content: the information panel, the pay button with its loader, and
 * the progress overlay shown while a payment is prepared.
 */
public abstract class FoodDetailsBinding extends ViewDataBinding {

    public final LinearLayout infoLayout;
    public final CustomButton payButton;
    public final ProgressBar loader;
    public final ConstraintLayout paymentProgressLayout;
    public final ProgressBar paymentProgressBar;

    public FoodDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
         , LinearLayout infoLayout
         , CustomButton payButton
         , ProgressBar loader
         , ConstraintLayout paymentProgressLayout
         , ProgressBar paymentProgressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoLayout = infoLayout;
        this.payButton = payButton;
        this.loader = loader;
        this.paymentProgressLayout = paymentProgressLayout;
        this.paymentProgressBar = paymentProgressBar;
    }
}
