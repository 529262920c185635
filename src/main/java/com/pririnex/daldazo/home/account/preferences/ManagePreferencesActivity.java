/*
 * Settings screen that fetches the user's preferences from the server and lists them, next to rows
 * for feedback, privacy policy, terms, FAQ and, for Germany, the imprint. onCreate shows the
 * progress bar, hides the content, registers the activity with the session's RequestManager and
 * posts an empty PrefaranceDTO to the preference endpoint. Replies arrive through deliver, which
 * reveals the content and branches on the service id; a received DTO is kept in preferences.
 * Without a RequestManager no request is sent, and the progress bar stays until deliver runs.
 */
package com.pririnex.daldazo.home.account.preferences;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.AppSession;
import app.AppUtils;
import app.clicks.SwitchClickListener;
import app.customize.ViewClickHandler;
import app.databinding.ProgressDialogBinding;
import app.databinding.SettingsBinding;
import app.discount.JsonMapper;
import app.libraries.ApiResponse;
import app.network.ApiRequest;
import app.network.RequestCallback;
import app.network.RequestManager;
import app.network.ResponseHandler;

import com.google.android.material.snackbar.Snackbar;
import com.pririnex.compass.R;
import com.pririnex.daldazo.activities.BaseAppActivity;
import com.pririnex.daldazo.models.account.DynamicPreferencesModel;
import com.pririnex.daldazo.models.account.PrefaranceDTO;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import preferences.ActivityPreferenceUpdater;
import preferences.PolicyLinkClickListener;
import preferences.PreferenceClickListener;
import preferences.PreferencesAdapter;

public final class ManagePreferencesActivity extends BaseAppActivity implements RequestCallback {
    public static final int DEFAULT_MODE = 0;
    public ProgressDialogBinding mBinding;
    public PrefaranceDTO preferences;
    public PreferencesAdapter adapter;
    /**
     * Title handed to the web view opened for the feedback URL; empty unless assigned.
     */
    public String title = "";

    public ManagePreferencesActivity() {
        super();
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        // The version label is built from a fixed string, not read from the installed package.
        mBinding.versionText.setText(getString(R.string.version) + " 1.35");
        mBinding.progressBar.setVisibility(View.VISIBLE);
        mBinding.contentLayout.setVisibility(View.GONE);
        AppSession.Companion companion = AppSession.Companion;
        companion.getInstance();
        AppSession session = AppSession.sharedInstance;
        RequestManager requestManager = session.authManager;
        if (requestManager != null) {
            PrefaranceDTO dto = new PrefaranceDTO(false, "", new ArrayList<DynamicPreferencesModel>());
            requestManager.attach(this);
            // The service id given here is the key deliver switches on to treat the reply as the
            // preference list.
            new ApiRequest(new ResponseHandler(requestManager, this, 5), this, "USERPREFERENCELIST")
                    .execute(0, "v2/app/user/preference", new JsonMapper().toJson(dto));
        }
        mBinding.feedbackRow.setOnClickListener(new PreferenceClickListener(this, 0));
        mBinding.privacyPolicyRow.setOnClickListener(new PolicyLinkClickListener(this, 0));
        mBinding.backButton.setOnClickListener(new ViewClickHandler(this, 16));
        mBinding.termsRow.setOnClickListener(new SwitchClickListener(this, 19));
        mBinding.faqRow.setOnClickListener(new PreferenceClickListener(this, 1));
        mBinding.imprintRow.setVisibility(View.GONE);
        companion.getInstance();
        // This row is only offered in Germany
        if ("DE".equals(session.getBaseCountryCode())) {
            mBinding.imprintRow.setVisibility(View.VISIBLE);
            mBinding.imprintRow.setOnClickListener(new PolicyLinkClickListener(this, 1));
        }
        initBackNavigation();
    }

    @Override
    public void deliver(String serviceId, int resultCode, String message, ApiResponse responseData) {
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.contentLayout.setVisibility(View.VISIBLE);
        // Every reply first reveals the content. A failed one shows an alert only for codes 1 and
        // 2, and other codes pass silently. A success with a null service id does nothing more.
        if (resultCode != 0) {
            if (resultCode == 1 || resultCode == 2) {
                AppUtils.showAlertDialog(this, "", message);
            }
        } else if (serviceId != null) {
            switch (serviceId) {
                case "FEEDBACKEENDPOINTCHECK":
                    try {
                        // The reply body is a JSON string whose url field is opened; malformed
                        // JSON or a missing url throws JSONException, which is only logged.
                        String body = (String) responseData.data;
                        // 48 is the mask for the omitted default arguments
                        AppUtils.openWebView(this, new JSONObject(body).getString("url"), title, false, false,
                                null, 48);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case "USERPREFERENCELIST": {
                    // The cast relies on the response handler having parsed this reply into a
                    // PrefaranceDTO; any other type throws ClassCastException here, outside the
                    // try block below.
                    PrefaranceDTO dto = (PrefaranceDTO) responseData.data;
                    preferences = dto;
                    // The parents' access switch, which Save sends, shows the loaded value.
                    ((SettingsBinding) mBinding).setPreferences(dto);
                    try {
                        // A null DTO gives the adapter a null list; any exception while building
                        // the list is only logged.
                        ArrayList list = dto != null ? dto.getDynamicPreferences() : null;
                        ActivityPreferenceUpdater updater = new ActivityPreferenceUpdater(this);
                        this.adapter = new PreferencesAdapter(list, updater);
                        mBinding.preferenceList.setLayoutManager(
                                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                        mBinding.preferenceList.setAdapter(this.adapter);
                        PreferencesAdapter currentAdapter = this.adapter;
                        if (currentAdapter != null) {
                            currentAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case "USERPREFERENCEUPDATE": {
                    // Only the field is replaced: the bound switch and the list keep showing what
                    // they had, and a long snackbar confirms the update.
                    preferences = (PrefaranceDTO) responseData.data;
                    View root = mBinding.getRoot();
                    String text = getString(R.string.your_preferences_are_updated_successfully);
                    Snackbar.make(root, text, Snackbar.LENGTH_LONG).show();
                    break;
                }
                default:
                    break;
            }
        }
    }
}
