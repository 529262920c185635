/*
 * Handles the server reply to an address update by clearing the saving flag and then reporting
 * either success or the reply text through the view model.
 */
package app.mivifen;

import app.network.RequestCallback;

import app.libraries.ApiResponse;

public final class AddressUpdateCallback implements RequestCallback {
  public final AddressViewModel viewModel;


  @Override
  public void deliver(String url, int type, String json, ApiResponse response) {
    viewModel.savingState.setValue(Boolean.FALSE);
    if (type == 0) {
      viewModel.saveSucceeded.setValue(Boolean.TRUE);
    } else {
      // The reply body goes to errorMessage for observers to show.
      viewModel.errorMessage.setValue(json);
    }
  }

  public AddressUpdateCallback(AddressViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
