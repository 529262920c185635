/*
 * Runs a sign-in from a request handed to the activity by intent. onCreate takes a URL-encoded
 * JSON "data" extra, or resolves a dynamic link when that extra is empty. The JSON is sent through
 * the session's RequestManager, with this activity passed as the RequestCallback. deliver then
 * turns the reply into a success or error Lottie animation, with a retry button on errors. A
 * launch with neither a link URI nor an extra either forwards a signed-in user to the home screen
 * or shows the configured unauthorized message.
 */
package com.pririnex.daldazo.intent_auth;

import android.view.View;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.AppSession;
import app.AppUtils;
import app.authintent.AuthAnimationCancelTask;
import app.authintent.AuthAnimationListener;
import callbacks.CaptureController;
import app.callbacks.LocationObserver;
import app.clicks.ViewClickDispatcher;
import app.databinding.LottieErrorBinding;
import app.callbacks2.CallbackDispatcher;
import app.libraries.ApiResponse;
import app.network.RequestCallback;
import app.network.RequestManager;
import app.signup.LocationViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.google.firebase.dynamiclinks.ktx.FirebaseDynamicLinksKt;
import com.google.firebase.ktx.Firebase;
import com.google.gson.Gson;
import com.pririnex.compass.R;
import com.pririnex.daldazo.activities.BaseAppActivity;
import com.pririnex.daldazo.home.HomeDashboardActivity;
import com.pririnex.daldazo.models.BaseRequest;
import com.pririnex.daldazo.models.dynamiclanding.FrontendExtras;
import com.pririnex.daldazo.models.dynamiclanding.GeneralSettings;
import com.pririnex.daldazo.models.location.LocationDTO;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class IntentAuthActivity extends BaseAppActivity implements RequestCallback {
    public static final int DEFAULT_STATE = 0;
    /**
     * Set to an empty object in onCreate and replaced by the parsed "data" extra;
     * sendLocationRequest reads it and passes it to authenticate.
     */
    public JSONObject jsonRequest;
    public LocationViewModel viewModel;
    public LottieErrorBinding mBinding;
    /**
     * Copy of the request's "location" value; optString gives "" when the key is absent.
     */
    public String location = "";

    /**
     * The saved id must be in place before the BaseRequest constructor runs, because the
     * constructor reads the session only once. With an empty value, the request falls back to the
     * session's current location id. Nothing is sent when the session has no RequestManager, and
     * any exception is swallowed, so the screen keeps its current animation.
     */
    public final void sendLocationRequest() {
        try {
            String optString = getJsonRequest().optString("location");
            this.location = optString;
            AppSession.Companion companion = AppSession.Companion;
            companion.getSession();
            AppSession session = AppSession.sharedInstance;
            // BaseRequest picks the saved location up as its location id.
            session.savedText = this.location;
            BaseRequest baseRequest = new BaseRequest();
            companion.getSession();
            RequestManager authManager = session.authManager;
            if (authManager != null) {
                authManager.authenticate(this, baseRequest, getJsonRequest());
            }
        } catch (Exception ignored) {
        }
    }

    public final JSONObject getJsonRequest() {
        return this.jsonRequest;
    }

    /**
     * A status of 0 counts as success only for the VERIFYMOB and USER_VERIFY actions. Any other
     * action with status 0, and any status other than 0, 1 or 2, leaves the screen unchanged. For
     * example, status 2 with the message "Expired" shows "Expired" under the error animation, next
     * to the retry button.
     */
    @Override
    public void deliver(String action, int status, String message, ApiResponse response) {
        if (status != 0) {
            // Only statuses 1 and 2 are shown as errors.
            if (status != 1 && status != 2) {
                return;
            }
            this.mBinding.lottieAnimation.setAnimation(R.raw.error_lottie);
            this.mBinding.lottieAnimation.playAnimation();
            this.mBinding.retryButton.setVisibility(View.VISIBLE);
            this.mBinding.bundleText.setText(message);
            this.mBinding.bundleText.setVisibility(View.VISIBLE);
            return;
        }
        if ("VERIFYMOB".equals(action) || "USER_VERIFY".equals(action)) {
            this.mBinding.retryButton.setVisibility(View.GONE);
            this.mBinding.bundleText.setVisibility(View.GONE);
            this.mBinding.lottieAnimation.setAnimation(R.raw.success);
            this.mBinding.lottieAnimation.playAnimation();
            // After 1500 ms, the AuthAnimationCancelTask is posted to the Looper of the thread
            // calling deliver, while the success animation plays; an AuthAnimationListener is also
            // attached to that same animation view.
            new Handler().postDelayed(new AuthAnimationCancelTask(this), 1500L);
            LottieAnimationView lottieAnimationView = this.mBinding.lottieAnimation;
            lottieAnimationView.addAnimatorListener(new AuthAnimationListener(this));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_intent_auth);
        this.mBinding = (LottieErrorBinding) binding;
        this.viewModel = new ViewModelProvider(this).get(LocationViewModel.class);
        Intent intent = getIntent();
        String stringExtra = intent != null ? intent.getStringExtra("data") : null;
        this.jsonRequest = new JSONObject();
        this.viewModel.filteredLocations.observe(this, new CallbackDispatcher(this, 12));
        Uri data = getIntent().getData();
        // An empty "data" string counts as absent, so a launch with "data" set to "" and no URI
        // also takes this path.
        if (data == null && (stringExtra == null || stringExtra.length() == 0)) {
            // A plain launch after a link sign-in (the splash sends it here): a user still signed
            // in goes on to the home screen, as after the sign-in itself.
            if ("loggedin".equals(AppSession.getSession().preferenceStore.getState())) {
                Intent home = new Intent(this, HomeDashboardActivity.class);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(home);
                finishAffinity();
                return;
            }
            // Nothing to authenticate with: show the configured error text of the session's site,
            // else of the saved one (the home saves its reply's location, a link user's too).
            Context applicationContext = getApplicationContext();
            // Mode 0 is Context.MODE_PRIVATE. The stored value is a LocationDTO as JSON, and it
            // reads as "" when nothing was ever saved, which makes isEmpty true.
            String string = applicationContext.getSharedPreferences("locationdto", 0).getString("locationdto", "");
            boolean isEmpty = string.length() == 0;
            LocationDTO locationDTO = AppSession.getSession().location;
            if (locationDTO == null && !isEmpty) {
                locationDTO = new Gson().fromJson(string, LocationDTO.class);
            }
            TextView textView = this.mBinding.unauthorizedErrorText;
            String tokenAuthError = null;
            if (locationDTO != null) {
                GeneralSettings generalsettings = locationDTO.getGeneralsettings();
                if (generalsettings != null) {
                    FrontendExtras frontendExtras = generalsettings.getFrontendExtras();
                    if (frontendExtras != null) {
                        tokenAuthError = frontendExtras.getTokenAuthError();
                    }
                }
            }
            // tokenAuthError stays null when any link of the settings chain is missing, and
            // setText(null) leaves the view empty.
            textView.setText(tokenAuthError);
            this.mBinding.unauthorizedErrorText.setVisibility(View.VISIBLE);
            this.mBinding.unauthorizedLottie.setVisibility(View.VISIBLE);
            // Returning here skips the retry listener set at the end of onCreate, so this path has
            // no retry handling.
            return;
        }
        LottieAnimationView lottieAnimationView = this.mBinding.lottieAnimation;
        // Applies the color filter callback to every layer of the animation.
        KeyPath keyPath = new KeyPath("**");
        ColorFilter colorFilter = LottieProperty.COLOR_FILTER;
        CaptureController captureController = CaptureController.instance;
        lottieAnimationView.addValueCallback(keyPath, colorFilter, captureController);
        this.mBinding.lottieAnimation.setVisibility(View.VISIBLE);
        try {
            AppUtils.prepareAuth();
        } catch (Exception ignored) {
        }
        // The request comes either as the "data" extra or through a dynamic link.
        if (stringExtra != null && stringExtra.length() != 0) {
            try {
                String decode = URLDecoder.decode(stringExtra, "UTF-8");
                // URLDecoder turns every '+' into a space, so a literal '+' that arrived unencoded
                // would be lost; replacing spaces restores it, and a real encoded space ("%20")
                // becomes '+' as well. Example: "%7B%22p%22%3A%22+91%22%7D" decodes to {"p":" 91"}
                // and is parsed as {"p":"+91"}.
                String replaced = decode.replace(" ", "+");
                this.jsonRequest = new JSONObject(replaced);
                sendLocationRequest();
            } catch (JSONException e) {
                this.mBinding.lottieAnimation.setAnimation(R.raw.error_lottie);
                this.mBinding.lottieAnimation.playAnimation();
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        } else {
            // Listeners registered with the activity are removed when it stops, so a link resolved
            // after that point does not reach this screen.
            FirebaseDynamicLinksKt.getDynamicLinks(Firebase.INSTANCE).getDynamicLink(getIntent()).addOnSuccessListener(this, new LocationObserver(this, 20)).addOnFailureListener(this, CaptureController.callback);
        }

        this.mBinding.retryButton.setOnClickListener(new ViewClickDispatcher(this, 23));
    }
}
