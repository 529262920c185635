/*
 * Declares the views and the AccountItem variable of an account row binding. A concrete subclass
 * finds the icon, container and title views and passes them to the constructor. When setItem is
 * called, that subclass writes the item into these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.models.dynamiclanding.AccountItem;

abstract public class AbstractAccountItemBinding extends ViewDataBinding {

    // variables
    public AccountItem mItem;
    public final ImageView icon;
    public final ConstraintLayout container;
    public final TextView titleText;
    public AbstractAccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount
         , ImageView icon
         , ConstraintLayout container
         , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
    }
    /**
     * In AccountItemRowBinding this stores the item, sets dirty bit 0x1 and requests a rebind, so
     * the views change later, in executeBindings.
     */
    public abstract void setItem(AccountItem Item);
}
