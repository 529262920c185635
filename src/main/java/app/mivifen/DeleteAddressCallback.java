/*
 * Handles the server reply to an address delete. On success it removes the deleted address from
 * the list, replaces the cart's custom address if that was the one deleted, clears a matching
 * default on the mobile option, and publishes the new list. On failure it posts the reply text to
 * the error LiveData.
 */
package app.mivifen;

import androidx.lifecycle.MutableLiveData;

import com.pririnex.daldazo.models.Address;
import com.pririnex.daldazo.models.DeleteRequest;
import com.pririnex.daldazo.models.menu.OptionExtras;
import com.pririnex.daldazo.models.menu.OptionsItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;


import app.cart.CartManager2;

import app.libraries.ApiResponse;

import app.network.RequestCallback;

public final class DeleteAddressCallback implements RequestCallback {
  public final AddressViewModel2 viewModel;
  public final Address address;
  public final DeleteRequest request;


  @Override
  public void deliver(String url, int type, String json, ApiResponse response) {
    // The loading flag is cleared before either branch runs.
    viewModel.loading.setValue(Boolean.FALSE);
    if (type == 0) {
      ArrayList<Address> list = (ArrayList<Address>) viewModel.addresses.getValue();
      ArrayList<Address> updated = null;
      // If the list was never set, updated stays null and is published as null below.
      if (list != null) {
        ArrayList<Address> list1 = list;
        updated = new ArrayList<>();
        for (Address addressItem : list1) {
          // Matches by name, so every entry with the requested name is dropped.
          if (!Intrinsics.areEqual(addressItem.getName(), request.getName())) {
            updated.add(addressItem);
          }
        }
      }
      CartManager2.CartHolder companion = CartManager2.companion;
      CartManager2 instance = CartManager2.instance;
      Address customAddress = instance.customAddress;
      // Compares against the deleted address's name, not the request's name.
      if (Intrinsics.areEqual(customAddress != null ? customAddress.getName() : null, address.getName())) {
        instance.setCustomAddress(null);
        boolean list1isEmpty = updated == null || updated.isEmpty();
        if (!list1isEmpty) {
          // The first remaining address becomes the new default; with [Home, Work] and Home
          // deleted, Work is marked default and set as the cart address.
          updated.get(0).setAddressDefault(Boolean.TRUE);
          instance.setCustomAddress(updated.get(0));
        }
      }
      OptionsItem mobileOption = instance.mobileOption;
      OptionExtras extras = mobileOption != null ? mobileOption.getExtras() : null;
      Address defaultAddress = extras != null ? extras.getDefaultAddress() : null;
      String defaultAddressName = defaultAddress != null ? defaultAddress.getName() : null;
      // A missing option, extras or default address counts as a null name here.
      if (Intrinsics.areEqual(defaultAddressName, address.getName())) {
        OptionsItem mobileOption2 = instance.mobileOption;
        OptionExtras extras2 = mobileOption2 != null ? mobileOption2.getExtras() : null;
        if (extras2 != null) {
          extras2.setDefaultAddress(null);
        }
      }
      viewModel.addresses.setValue(updated);
      MutableLiveData refreshing = viewModel.refreshing;
      boolean isEmpty = updated == null || updated.isEmpty();
      // Refreshing becomes true when the list is null or nothing is left, and false otherwise.
      refreshing.setValue(isEmpty);
    } else {
      MutableLiveData mutableLiveData = viewModel.error;
      mutableLiveData.setValue(json);
    }
  }

  public DeleteAddressCallback(AddressViewModel2 viewModel, Address address, DeleteRequest request) {
    this.viewModel = viewModel;
    this.address = address;
    this.request = request;
  }
}
