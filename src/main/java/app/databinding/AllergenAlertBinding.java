package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.daldazo.theme.CustomButton;
import com.pririnex.daldazo.theme.CustomTextView;

/**
 * Base of the allergen alert dialog: a title, a subtitle, the allergen list and the yes / no
 * buttons. The list and the buttons are reachable under two names each, because the dialog's two
 * users name them differently.
 */
public abstract class AllergenAlertBinding extends ViewDataBinding {

    public final CustomTextView cancelBtn;
    public final CustomTextView cancelButton;
    public final CustomButton continueBtn;
    public final CustomButton confirmButton;
    public final RecyclerView allergenGrid;
    public final RecyclerView allergenRecyclerView;
    public final TextView subtitleTextView;
    public final TextView titleTextView;
    public final ConstraintLayout rootLayout;

    public AllergenAlertBinding(Object _bindingComponent, View _root, int _localFieldCount
         , CustomTextView cancelButton
         , CustomButton confirmButton
         , RecyclerView allergenRecyclerView
         , TextView subtitleTextView
         , TextView titleTextView
         , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelBtn = cancelButton;
        this.cancelButton = cancelButton;
        this.continueBtn = confirmButton;
        this.confirmButton = confirmButton;
        this.allergenGrid = allergenRecyclerView;
        this.allergenRecyclerView = allergenRecyclerView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
        this.rootLayout = rootLayout;
    }
}
