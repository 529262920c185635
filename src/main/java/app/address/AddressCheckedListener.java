/*
 * Relays a radio-button check in one address row to the adapter's selection listener. The adapter
 * creates a new instance on each bind, so the position, address and binding are the ones captured
 * at that bind. A later change to the list reaches this listener only when the row is bound again.
 */
package app.address;

import android.widget.CompoundButton;

import app.databinding.SelectableOptionBinding;

import com.pririnex.daldazo.models.Address;

import db.AddressSelectionListener;
import kotlin.jvm.internal.Intrinsics;

public final class AddressCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final AddressListAdapter adapter;
    public final int position;
    public final Address address;
    public final SelectableOptionBinding binding;

    public AddressCheckedListener(AddressListAdapter adapter, int position, Address address,
                                  SelectableOptionBinding binding) {
        this.adapter = adapter;
        this.position = position;
        this.address = address;
        this.binding = binding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AddressListAdapter adapter = this.adapter;
        int position = this.position;
        Address address = this.address;
        SelectableOptionBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        if (isChecked) {
            try {
                AddressSelectionListener listener = adapter.listener;
                if (listener != null) {
                    Intrinsics.checkNotNull(address);
                    listener.selectAddress(position, address);
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }
}
