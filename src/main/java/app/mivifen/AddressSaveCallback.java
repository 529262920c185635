/*
 * Handles the server reply to an address save: it always clears the view model's saving flag, then
 * on success makes a default address the cart's custom address and signals success, and otherwise
 * shows the reply text as an error.
 */
package app.mivifen;

import android.content.Context;

import com.pririnex.daldazo.models.Address;

import app.network.RequestCallback;

import app.libraries.ApiResponse;

import kotlin.jvm.internal.Intrinsics;

import app.AppUtils;

import app.cart.CartManager2;

public final class AddressSaveCallback implements RequestCallback {
  public final AddressViewModel viewModel;
  public final Address address;
  public final Context context;


  @Override
  public void deliver(String url, int type, String json, ApiResponse response) {
    viewModel.savingState.setValue(Boolean.FALSE);
    if (type == 0) {
      // areEqual returns false when the default flag is null, so only an address explicitly marked
      // default replaces the cart address.
      boolean defaultAddress = Intrinsics.areEqual(address.getAddressDefault(), Boolean.TRUE);
      if (defaultAddress) {
        CartManager2.CartHolder companion = CartManager2.companion;
        CartManager2 instance = CartManager2.instance;
        instance.setCustomAddress(address);
      }
      viewModel.saveSucceeded.setValue(Boolean.TRUE);
    } else {
      // The raw reply body is the text shown to the user.
      AppUtils.showError(context, "", json);
    }
  }

  public AddressSaveCallback(AddressViewModel viewModel, Address address, Context context) {
    this.viewModel = viewModel;
    this.address = address;
    this.context = context;
  }
}
