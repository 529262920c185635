package db;

import com.pririnex.daldazo.models.Address;

/** Host of the address list. */
public interface AddressSelectionListener {
    void onAddressSelected(int position, Address address);

    void onAddressEdit(int position, Address address);
}
