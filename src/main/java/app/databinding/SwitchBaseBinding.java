/*
 * Holds one typed reference to a CustomSwitch toggle, stored in a final field by the constructor
 * from the view a subclass resolves.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SwitchBaseBinding extends ViewDataBinding {


    public final com.pririnex.daldazo.theme.CustomSwitch toggleSwitch;


    public SwitchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pririnex.daldazo.theme.CustomSwitch toggleSwitch
        ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.toggleSwitch = toggleSwitch;
    }

}
