/*
 * A combined profile and preferences screen. onCreate sends two requests, profile and preference
 * list, and both replies come back through onResult. onResult counts every reply, reveals the
 * content from the second one on, and routes each reply by request type. A preference reply binds
 * to the layout and enables the updates sent from onPause; a profile reply updates the lazily
 * created ProfileViewModel and starts its sync task.
 */
package com.pririnex.daldazo.home.account;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelLazy;

import api.ApiCallback;
import api.PreferenceService;

import com.google.android.material.snackbar.Snackbar;
import com.pririnex.compass.R;
import com.pririnex.daldazo.activities.BaseAppActivity;
import com.pririnex.daldazo.models.BaseRequest;
import com.pririnex.daldazo.models.User;
import com.pririnex.daldazo.models.account.PrefaranceDTO;

import common.AppConfig;
import common.AppUtils;

import app.databinding.ProfileAndPreferencesBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import n4.q7_2;

import org.json.JSONException;
import org.json.JSONObject;

import profile.ProfileClickListener;
import profile.ProfileSyncTask;
import profile.ProfileViewModel;

import response.ResponseInfo;

/**
 * Shows profile and preferences together and sends the switch state back to the server whenever
 * the screen pauses after the preferences have loaded.
 */
public final class ProfileAndPreferenceActivity extends BaseAppActivity implements ApiCallback {
    public ProfileAndPreferencesBinding binding;
    /**
     * On the first getValue, ViewModelLazy uses the store and factory producers to fetch or create
     * the ProfileViewModel.
     */
    public final Lazy viewModel$delegate;
    /**
     * Counts every call to onResult, failures and later update replies included, and is never
     * reset.
     */
    public int updateCount;
    /**
     * Stays false until a successful preference list reply, so onPause sends nothing before the
     * switch holds real server values.
     */
    private boolean preferencesLoaded;
    public String title;
    public static final int REQUEST_ID = 0;

    /**
     * Sends an update on every pause once the preferences have loaded, even if the switch did not
     * change. Its reply comes back through onResult and raises updateCount.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!preferencesLoaded) {
            return;
        }
        // Only the switch state comes from the screen; the other fields are fixed.
        PrefaranceDTO prefarance = new PrefaranceDTO(binding.preferenceSwitch.isChecked(), false, "", false);
        prefarance.setAction("update");

        AppConfig.Companion.getInstance();

        PreferenceService preferenceService = AppConfig.services.preferenceService;
        if (preferenceService != null)
            preferenceService.updatePreferences(this, prefarance);
    }

    @Override
    public void onResult(String requestType, int status, String message, ResponseInfo responseInfo) {
        // Example: the profile reply brings the count to 1 and the progress view stays up, then
        // the preference reply brings it to 2 and the content appears. A failed reply counts too.
        updateCount++;
        // The content is shown once more than one response has arrived
        if (updateCount > 1) {
            binding.progressView.setVisibility(View.GONE);
            binding.contentView.setVisibility(View.VISIBLE);
        }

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
                        binding.setPreferences((PrefaranceDTO) responseInfo.get());
                        // From now on each pause pushes the switch state back to the server.
                        preferencesLoaded = true;
                        break;
                    case "USERPREFERENCEUPDATE":
                        // The layout is rebound from the DTO the server returned, so the switch
                        // shows the stored state.
                        binding.setPreferences((PrefaranceDTO) responseInfo.get());
                        Snackbar.make(binding.e, this.getString(R.string.your_preferences_are_updated_successfully), Snackbar.LENGTH_LONG).k();
                        break;
                    case "FEEDBACKEENDPOINTCHECK":
                        try {
                            JSONObject jsonObject = new JSONObject((String) responseInfo.get());
                            AppUtils.openUrl(this, jsonObject.getString("url"), title, false, false, 16);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case "PROFILE":
                        if (responseInfo != null) {
                            User profile = (User) responseInfo.get();
                            if(profile != null) {
                                // Reading the delegate here creates the view model the first time
                                // a profile arrives.
                                ProfileViewModel viewModel = (ProfileViewModel) viewModel$delegate.getValue();
                                viewModel.user = profile;
                                // Launch the view model's coroutine for the new user
                                q7_2.l(g.f_2.g(viewModel), null, 0, new ProfileSyncTask(viewModel, null), 3, null);
                                // The layout gets the user only after the view model holds it.
                                binding.setUser(profile);
                            }
                        }
                        break;
                }
        }
        binding.f();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        binding = (ProfileAndPreferencesBinding) DataBindingUtil.setContentView(this, R.layout.activity_profile_and_preferences);
        binding.progressView.setVisibility(View.VISIBLE);
        binding.contentView.setVisibility(View.GONE);

        AppConfig.Companion.getInstance();

        PreferenceService preferenceService = AppConfig.services.preferenceService;
        if (preferenceService != null) {
            // Both requests report to the same callback, and their replies may arrive in either
            // order, so the reply count rather than the request type decides when to show the
            // content.
            preferenceService.fetchProfile(this, new BaseRequest());
        }


        AppConfig.Companion.getInstance();

        PreferenceService serviceP = AppConfig.services.preferenceService;
        if (serviceP != null) {
            serviceP.fetchPreferences(this, new PrefaranceDTO(false, false, "", false));
        }

        // Rows get the indices 0 to 3 in order, so each listener knows which row it serves.
        binding.firstRow.setOnClickListener(new ProfileClickListener(this, 0));
        binding.secondRow.setOnClickListener(new ProfileClickListener(this, 1));
        binding.thirdRow.setOnClickListener(new ProfileClickListener(this, 2));
        binding.fourthRow.setOnClickListener(new ProfileClickListener(this, 3));

        setupScreen();
    }

    /**
     * Only the lazy delegate is built here; the view model itself is created on its first use in
     * onResult.
     */
    public ProfileAndPreferenceActivity() {
        ProfileAndPreferenceActivity$FactoryProducer factoryProducer = new ProfileAndPreferenceActivity$FactoryProducer(this);
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new ProfileAndPreferenceActivity$StoreProducer(this), factoryProducer);
        title = "";
    }
}
