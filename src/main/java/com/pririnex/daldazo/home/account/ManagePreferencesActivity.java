/*
 * A settings screen that shows a progress view, asks the preference service for the user's
 * preferences and fills the data-bound layout when the reply reaches onResult. onCreate inflates
 * the layout, sends that one request and wires each row to a SettingsClickListener with its own
 * index. It shows the flavor row for two app variants and the country row only for the "DE"
 * country code. onResult picks its work first by status and then by request type: it shows the
 * server message, binds fetched or updated preferences, or opens a URL taken from a JSON reply.
 */
package com.pririnex.daldazo.home.account;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import api.ApiCallback;
import api.PreferenceService;

import com.google.android.material.snackbar.Snackbar;
import com.pririnex.compass.R;
import com.pririnex.daldazo.activities.BaseAppActivity;
import com.pririnex.daldazo.models.account.PrefaranceDTO;

import common.AppConfig;
import common.AppUtils;

import app.databinding.SettingsBinding;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import profile.SettingsClickListener;

import response.ResponseInfo;

/**
 * Manage preferences activity.
 */

public final class ManagePreferencesActivity extends BaseAppActivity implements ApiCallback {
    /**
     * Assigned in onCreate before the fetch request goes out, so the replies handled in onResult
     * find the views ready.
     */
    public SettingsBinding binding;

    public final static int REQUEST_ID = 0;

    /**
     * Holds the DTO from the last successful list or update reply, and is null until the first one
     * arrives.
     */
    public PrefaranceDTO preferences;

    /**
     * Passed as the page title to openUrl for the feedback reply, and stays empty in the shown
     * code.
     */
    public String title = "";


    @Override
    public void onResult(String requestType, int status, String message, ResponseInfo responseInfo) {
        // The progress view is hidden on every reply, whatever the status, so a failed request
        // still reveals the content.
        binding.progressView.setVisibility(View.GONE);
        binding.contentView.setVisibility(View.VISIBLE);

        // Statuses 1 and 2 show the server message, 0 is handled per request type, and any other
        // value only toggles the views.
        switch (status) {
            case 1:
            case 2:
                AppUtils.showMessage(this, "", message);
                break;
            case 0:
                // A switch on a null String throws NullPointerException, so a null request type is
                // skipped here.
                if (requestType == null) {
                    break;
                }
                switch (requestType) {
                    case "USERPREFERENCELIST":
                        preferences = (PrefaranceDTO) responseInfo.get();
                        try {
                            binding.setPreferences(preferences);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "USERPREFERENCEUPDATE":
                        preferences = (PrefaranceDTO) responseInfo.get();
                        Snackbar.make(binding.e, getString(R.string.your_preferences_are_updated_successfully), Snackbar.LENGTH_LONG).k();
                        break;
                    case "FEEDBACKEENDPOINTCHECK":
                        try {
                            // The reply body must be a JSON string with a "url" key; bad JSON or a
                            // missing key throws JSONException, which is logged, and no page
                            // opens.
                            JSONObject jsonObject = new JSONObject((String) responseInfo.get());
                            AppUtils.openUrl(this, jsonObject.getString("url"), title, false, false, 16);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);

        binding.versionText.setText("Version 1.31");

        // The progress view stays up until the first reply, so the content never shows empty
        // preferences.
        binding.progressView.setVisibility(View.VISIBLE);
        binding.contentView.setVisibility(View.GONE);

        AppConfig.Companion.getInstance();
        // When the service is null no request is sent, onResult is never called and the progress
        // view stays visible.
        PreferenceService preferenceService = AppConfig.services.preferenceService;
        if (preferenceService != null) {
            preferenceService.fetchPreferences(this, new PrefaranceDTO(false, false, "", false));
        }

        // Rows get the indices 0 to 4 in order, and the country row gets 5, so each listener knows
        // which row it serves.
        binding.firstRow.setOnClickListener(new SettingsClickListener(this, 0));

        binding.secondRow.setOnClickListener(new SettingsClickListener(this, 1));

        // For any other variant the flavor row keeps the visibility set in the layout.
        if (Intrinsics.areEqual(AppUtils.getAppVariant(), "daldazo")
                || Intrinsics.areEqual(AppUtils.getAppVariant(), "foodbook")) {
            binding.flavorRow.setVisibility(View.VISIBLE);
        }

        binding.thirdRow.setOnClickListener(new SettingsClickListener(this, 2));
        binding.fourthRow.setOnClickListener(new SettingsClickListener(this, 3));
        binding.fifthRow.setOnClickListener(new SettingsClickListener(this, 4));

        // The country row is hidden first so that only the "DE" check below can show it.
        binding.countryRow.setVisibility(View.GONE);

        AppConfig.Companion companion = AppConfig.Companion;

        companion.getInstance();

        String countryCode = AppConfig.services.getCountryCode();

        // This row is only offered in Germany
        if (Intrinsics.areEqual(countryCode, "DE")) {
            binding.countryRow.setVisibility(View.VISIBLE);
            binding.countryRow.setOnClickListener(new SettingsClickListener(this, 5));
        }

        setupScreen();
    }
}
