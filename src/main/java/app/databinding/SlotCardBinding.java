package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pririnex.daldazo.models.foodcourt.Slot;

/**
 * Base of a slot card in the slot strip: the session name, the entry time range and the seats
 * still available. The slot is its only variable.
 */
public abstract class SlotCardBinding extends ViewDataBinding {

    public final TextView sessionTextView;
    public final TextView timeTextView;
    public final TextView availableTextView;

    public SlotCardBinding(Object _bindingComponent, View _root, int _localFieldCount
         , TextView sessionTextView
         , TextView timeTextView
         , TextView availableTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sessionTextView = sessionTextView;
        this.timeTextView = timeTextView;
        this.availableTextView = availableTextView;
    }

    public Slot mSlot;

    public abstract void setSlot(Slot slot);
}
