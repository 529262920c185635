/*
 * Click handler for the two policy links on the preferences screen. It picks the document from
 * linkType, stores the matching localized title on the activity, and posts a generic app
 * controller request through the session's request manager.
 */
package preferences;

import android.view.View;

import app.AppSession;
import app.network.RequestManager;

import com.pririnex.compass.R;
import com.pririnex.daldazo.home.account.preferences.ManagePreferencesActivity;
import com.pririnex.daldazo.models.account.GenericAppControllerDTO;

import kotlin.jvm.internal.Intrinsics;

public final class PolicyLinkClickListener implements View.OnClickListener {
    public final ManagePreferencesActivity activity;
    public final int linkType;

    public PolicyLinkClickListener(ManagePreferencesActivity managePreferencesActivity, int i) {
        this.linkType = i;
        this.activity = managePreferencesActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects terms and conditions; every other linkType value, including negative
        // ones, falls to the legal notice branch.
        switch (this.linkType) {
            case 0:
                ManagePreferencesActivity managePreferencesActivity = this.activity;
                int i = ManagePreferencesActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(managePreferencesActivity, "this$0");
                GenericAppControllerDTO genericAppControllerDTO = new GenericAppControllerDTO();
                genericAppControllerDTO.setAction("termsandconditions");
                String string = managePreferencesActivity.getString(R.string.terms_and_conditions);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.terms_and_conditions)");
                // The title is assigned before the request is made, so it is already in place even
                // when no request goes out.
                managePreferencesActivity.title = string;
                AppSession.Companion.getSession();
                RequestManager authManager = AppSession.sharedInstance.authManager;
                // With no request manager in the session, nothing is sent and the click has no
                // effect beyond the title change.
                if (authManager != null) {
                    authManager.postGenericAppController(managePreferencesActivity, genericAppControllerDTO);
                    return;
                }
                return;
            default:
                ManagePreferencesActivity managePreferencesActivity2 = this.activity;
                int i2 = ManagePreferencesActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(managePreferencesActivity2, "this$0");
                GenericAppControllerDTO genericAppControllerDTO2 = new GenericAppControllerDTO();
                // Same steps as the terms branch, differing only in the action string and the
                // title resource.
                genericAppControllerDTO2.setAction("legalnotice");
                String string2 = managePreferencesActivity2.getString(R.string.legal_notice);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.legal_notice)");
                managePreferencesActivity2.title = string2;
                AppSession.Companion.getSession();
                RequestManager authManager2 = AppSession.sharedInstance.authManager;
                if (authManager2 != null) {
                    authManager2.postGenericAppController(managePreferencesActivity2, genericAppControllerDTO2);
                    return;
                }
                return;
        }
    }
}
