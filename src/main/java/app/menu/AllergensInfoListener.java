/*
 * Handles the reply to the allergen-information request. It hides the menu fragment's progress
 * bar, reads the "url" field from the JSON body of the response and opens that address under the
 * allergens-info title. The fragment's binding must be set by the time the reply is delivered.
 */
package app.menu;

import android.view.View;
import app.libraries.ApiResponse;

import com.pririnex.compass.R;
import com.pririnex.daldazo.home.menu.MenuFragment;

import app.databinding.SearchableListBinding;

import kotlin.jvm.internal.Intrinsics;

import app.network.RequestCallback;

import org.json.JSONObject;

import app.AppUtils;

public final class AllergensInfoListener implements RequestCallback {
    public final MenuFragment fragment;

    public AllergensInfoListener(MenuFragment menuFragment) {
        this.fragment = menuFragment;
    }

    @Override // app.network.RequestCallback
    public final void deliver(String requestId, int i, String str, ApiResponse apiResponse) {
        try {
            SearchableListBinding searchableListBinding = this.fragment.mBinding;
            if (searchableListBinding != null) {
                // The bar is hidden before parsing, so it stays hidden even when parsing then
                // fails.
                searchableListBinding.progressBar.setVisibility(View.GONE);
                JSONObject jSONObject = new JSONObject(apiResponse != null ? (String) apiResponse.data : null);
                AppUtils.openUrl(this.fragment.getActivity(), jSONObject.getString("url"), this.fragment.getString(R.string.allergens_info), false, false, null, 48);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } catch (Throwable throwable) {
            // Failures such as a JSONException for a body without "url" leave here unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
