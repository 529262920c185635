package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.theme.CustomTextView;

/**
 * Base of a list header row: a title and a "manage card" action beside it.
 */
public abstract class HeaderBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final CustomTextView manageCard;
    public final AppCompatTextView titleText;
    // The manage link under the name PaymentOptionsAdapter reads.
    public final CustomTextView manageText;

    public HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
         , ConstraintLayout rootLayout
         , CustomTextView manageCard
         , AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.manageCard = manageCard;
        this.titleText = titleText;
        this.manageText = manageCard;
    }
}
