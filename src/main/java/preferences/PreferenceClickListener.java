/*
 * Click handler on the preferences screen with two actions chosen by actionType. Action 0 shows
 * the progress bar, collects the parent-access switch and every dynamic preference into an update
 * request, serializes it to JSON and sends it to the user preference endpoint. Any other value
 * sets the activity title and requests the privacy policy, the same way the policy link listener
 * requests its documents.
 */
package preferences;

import android.view.View;

import app.AppSession;
import app.databinding.ProgressDialogBinding;
import app.discount.JsonMapper;
import app.network.ApiRequest;
import app.network.ApiResponseHandler;
import app.network.RequestManager;

import com.pririnex.compass.R;
import com.pririnex.daldazo.home.account.preferences.ManagePreferencesActivity;
import com.pririnex.daldazo.models.account.DynamicPreferencesModel;
import com.pririnex.daldazo.models.account.GenericAppControllerDTO;
import com.pririnex.daldazo.models.account.PrefaranceDTO;
import com.pririnex.daldazo.models.account.UpdatePreferenceRequest;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class PreferenceClickListener implements View.OnClickListener {
    public final int actionType;
    public final ManagePreferencesActivity activity;

    public PreferenceClickListener(ManagePreferencesActivity managePreferencesActivity, int i) {
        this.actionType = i;
        this.activity = managePreferencesActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 saves; every other actionType value opens the privacy policy.
        switch (this.actionType) {
            case 0:
                // Sends the current preference switches to the server
                ManagePreferencesActivity managePreferencesActivity = this.activity;
                int i = ManagePreferencesActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(managePreferencesActivity, "this$0");
                ProgressDialogBinding progressDialogBinding = managePreferencesActivity.mBinding;
                ArrayList<DynamicPreferencesModel> arrayList = null;
                // A null mBinding here or at the second read ends in
                // UninitializedPropertyAccessException, so the activity must have bound its layout
                // before this click.
                if (progressDialogBinding != null) {
                    // The progress bar is made visible before the request is built, so it shows
                    // even if the save then stops because no request manager exists.
                    progressDialogBinding.progressBar.setVisibility(View.VISIBLE);
                    UpdatePreferenceRequest updatePreferenceRequest = new UpdatePreferenceRequest();
                    updatePreferenceRequest.setAction("update");
                    ProgressDialogBinding progressDialogBinding2 = managePreferencesActivity.mBinding;
                    if (progressDialogBinding2 != null) {
                        updatePreferenceRequest.setParentsaccess(progressDialogBinding2.switchView.isChecked());
                        HashMap<String, Boolean> hashMap = new HashMap<>();
                        PrefaranceDTO prefaranceDTO = managePreferencesActivity.preferences;
                        if (prefaranceDTO != null) {
                            arrayList = prefaranceDTO.getDynamicPreferences();
                        }
                        // A missing preference object or list fails here with a
                        // NullPointerException; an empty list gives an empty map that is still
                        // sent.
                        Intrinsics.checkNotNull(arrayList);
                        Iterator<DynamicPreferencesModel> it = arrayList.iterator();
                        while (it.hasNext()) {
                            DynamicPreferencesModel next = it.next();
                            String parameter = next.getParameter();
                            // Each entry needs a parameter name, and a null one throws. Duplicate
                            // names collapse to one key holding the last entry's value.
                            Intrinsics.checkNotNull(parameter);
                            // A null value is sent as true, matching how the adapter shows such
                            // switches; for example, entries a=false and b with no value give the
                            // map {a=false, b=true}.
                            boolean enabled = true;
                            Boolean value = next.getValue();
                            if (value != null) {
                                enabled = value;
                            }
                            hashMap.put(parameter, enabled);
                        }
                        // The whole map travels as the single element of a new list, replacing
                        // whatever list the request held.
                        updatePreferenceRequest.setDynamicPreferences(new ArrayList<>());
                        updatePreferenceRequest.getDynamicPreferences().add(hashMap);
                        AppSession.Companion.getSession();
                        RequestManager authManager = AppSession.sharedInstance.authManager;
                        if (authManager != null) {
                            // The activity is registered with the request manager before the JSON
                            // request is sent; without a manager the method returns and nothing is
                            // sent.
                            authManager.trackRequest(managePreferencesActivity);
                            new ApiRequest(new ApiResponseHandler(authManager, managePreferencesActivity, 7), managePreferencesActivity, "USERPREFERENCEUPDATE").sendJson(1, "v2/app/user/preference", new JsonMapper().toJson(updatePreferenceRequest));
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            default:
                ManagePreferencesActivity managePreferencesActivity2 = this.activity;
                int i2 = ManagePreferencesActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(managePreferencesActivity2, "this$0");
                // Same flow as the policy links: the privacypolicy action and its title, posted
                // only when a request manager exists.
                GenericAppControllerDTO genericAppControllerDTO = new GenericAppControllerDTO();
                genericAppControllerDTO.setAction("privacypolicy");
                String string = managePreferencesActivity2.getString(R.string.privacy_and_policy);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.privacy_and_policy)");
                managePreferencesActivity2.title = string;
                AppSession.Companion.getSession();
                RequestManager authManager2 = AppSession.sharedInstance.authManager;
                if (authManager2 != null) {
                    authManager2.postGenericAppController(managePreferencesActivity2, genericAppControllerDTO);
                    return;
                }
                return;
        }
    }
}
