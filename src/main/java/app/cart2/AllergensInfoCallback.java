/*
 * Network callback for the allergens request made from the cart summary screen. When the request
 * finishes, it clears the view model's loading flag. On success it opens the allergens page in a
 * web view, and on failure it shows the server message in an error dialog. Checked exceptions from
 * JSON parsing are rethrown unchecked through sneakyThrow.
 */
package app.cart2;

import com.pririnex.compass.R;
import com.pririnex.daldazo.chekout.CartSummaryActivity;

import org.json.JSONObject;

import app.AppUtils;
import app.libraries.ApiResponse;
import app.network.RequestCallback;

public final class AllergensInfoCallback implements RequestCallback {
    public final CartSummaryViewModel viewModel;
    public final CartSummaryActivity activity;

    public AllergensInfoCallback(CartSummaryViewModel cartSummaryViewModel, CartSummaryActivity cartSummaryActivity) {
        this.viewModel = cartSummaryViewModel;
        this.activity = cartSummaryActivity;
    }

    @Override // app.network.RequestCallback
    public void deliver(String str, int i, String message, ApiResponse apiResponse) {
        try {
            CartSummaryViewModel cartSummaryViewModel = this.viewModel;
            CartSummaryActivity cartSummaryActivity = this.activity;
            // Loading is cleared first, so the spinner stops whether the request succeeded or
            // failed.
            cartSummaryViewModel.getLoading().setValue(Boolean.FALSE);
            // Status 0 is the success path; any other status shows the supplied message as an
            // error.
            if (i == 0) {
                // The response data must be a JSON string containing a "url" field. Non-JSON data
                // or a missing key throws JSONException, which leaves deliver unchecked.
                JSONObject jSONObject = new JSONObject((String) (apiResponse == null ? null : apiResponse.data));
                AppUtils.openWebView(cartSummaryActivity, jSONObject.getString("url"), cartSummaryViewModel.getMApplication().getString(R.string.allergens_info), false, false, null, 48);
                return;
            }
            AppUtils.showErrorDialog(cartSummaryActivity, "", message, false);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
