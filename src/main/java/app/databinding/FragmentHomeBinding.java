package app.databinding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the food court home screen read by its listeners: the change-date text, the session
 * spinner and the error card. MainFragmentBinding extends this class and passes those views in.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    public final TextView chooseDateButton;
    public final Spinner sortSpinner;
    public final CardView statusCard;

    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
         , TextView chooseDateButton
         , Spinner sortSpinner
         , CardView statusCard
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chooseDateButton = chooseDateButton;
        this.sortSpinner = sortSpinner;
        this.statusCard = statusCard;
    }
}
