/*
 * Holds typed references to the slot-selection button and the cancel text view. The constructor
 * stores both in final fields after passing the binding component, root and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SlotSelectionBaseBinding extends ViewDataBinding {


    public final com.pririnex.daldazo.theme.CustomButton btnSlotSelection;
    public final com.pririnex.daldazo.theme.CustomTextView cancelDialog;


    public SlotSelectionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pririnex.daldazo.theme.CustomButton btnSlotSelection
        , com.pririnex.daldazo.theme.CustomTextView cancelDialog
        , android.widget.TextView headerPleaseSelect
        , android.widget.TextView headerSlotSelection
        ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.btnSlotSelection = btnSlotSelection;
        this.cancelDialog = cancelDialog;
    }

}
