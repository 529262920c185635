package db;

import com.pririnex.daldazo.models.Address;

/** Host of the address list. */
public interface AddressSelectionListener {
    /** The row's second action (delete), from ActionItemClickListener 1. */
    void onAddressSelected(int position, Address address);

    void onAddressEdit(int position, Address address);

    /** The row's radio button was checked. */
    void selectAddress(int position, Address address);

    /** The "add new address" footer was tapped. */
    void onAddAddressClick();
}
