/*
 * Splash screen that applies the saved language and styles the logo layout for the build flavour.
 * It asks for location permission and starts FetchLocationService once the permission is granted.
 * On each start it hands the intent to Firebase Dynamic Links: a found link goes to
 * CallbackDispatcher with code 5, and a failure goes to OkDialogListener.
 */
package com.pririnex.daldazo.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.AppUtils;
import app.callbacks2.CallbackDispatcher;
import app.databinding.ImagePairBinding;
import listeners.OkDialogListener;

import com.google.firebase.dynamiclinks.ktx.FirebaseDynamicLinksKt;
import com.google.firebase.ktx.Firebase;

import com.pririnex.compass.R;
import com.pririnex.daldazo.CompassApplication;
import com.pririnex.daldazo.services.FetchLocationService;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class SplashScreenActivity extends BaseAppActivity {

    public static final int defaultValue = 0;

    /**
     * Read from the "showorderstatus" extra in onCreate; false when the intent or the extra is
     * missing.
     */
    public boolean showOrderStatus;
    public Uri deepLink;

    /**
     * Read once when the activity is created; onCreate picks the layout variant from it.
     */
    public final String appFlavor = AppUtils.getAppFlavor();

    public ImagePairBinding mBinding;

    public Intent launchIntent;

    public SplashScreenActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The language popup restarts the splash after a choice: the chosen language applies here.
        CompassApplication.applySavedLanguage(this);
        super.onCreate(savedInstanceState);
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_splashscreen);
        // checkNotNullExpressionValue throws if setContentView returned null, so mBinding is set
        // from here on; the later null checks only guard that field.
        Intrinsics.checkNotNullExpressionValue(binding, "setContentView(this, R.l\u2026ut.activity_splashscreen)");
        this.mBinding = (ImagePairBinding) binding;
        setTitle("");
        binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding.getRoot().setSystemUiVisibility(4871);
        this.showOrderStatus = false;
        Intent intent = getIntent();
        if (intent != null) {
            this.showOrderStatus = intent.getBooleanExtra("showorderstatus", false);
        }

        // daldazo, foodforme and jumpr hide the right image; daldazo also uses the splash background
        // and hides the left image, jumpr gets a black background, and other flavours keep the
        // layout as it is.
        if (Intrinsics.areEqual(appFlavor, "daldazo") || Intrinsics.areEqual(appFlavor, "foodforme") || Intrinsics.areEqual(appFlavor, "jumpr")) {
            ImagePairBinding imagePairBinding = this.mBinding;
            if (imagePairBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            imagePairBinding.rightImage.setVisibility(View.GONE);
            if (Intrinsics.areEqual(appFlavor, "daldazo")) {
                imagePairBinding = this.mBinding;
                if (imagePairBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                imagePairBinding.container.setBackgroundResource(R.drawable.splashscreen);
                imagePairBinding = this.mBinding;
                if (imagePairBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                imagePairBinding.leftImage.setVisibility(View.GONE);
            } else if (Intrinsics.areEqual(appFlavor, "jumpr")) {
                imagePairBinding = this.mBinding;
                if (imagePairBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                imagePairBinding.container.setBackgroundResource(R.color.black);
            }
        }
        // The location fix (FetchLocationService) starts from onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 1);
    }

    /**
     * Starts FetchLocationService through enqueueWork only when both fine and coarse location are
     * granted (checkSelfPermission returning 0, PERMISSION_GRANTED). The request code and the
     * result arrays are not consulted. A denial starts nothing, and a failure from enqueueWork is
     * caught and printed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0 && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            try {
                Intent serviceIntent = new Intent(this, FetchLocationService.class);
                serviceIntent.setAction("com.pririnex.daldazo.action.FetchLocationService");
                FetchLocationService.enqueueWork(this, serviceIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Runs on every start, so a link in the current intent is looked up again each time the
     * activity returns. Both listeners are bound to this activity and are removed when it stops.
     */
    @Override
    public void onStart() {
        super.onStart();
        FirebaseDynamicLinksKt.getDynamicLinks(Firebase.INSTANCE).getDynamicLink(getIntent()).addOnSuccessListener(this,
                new CallbackDispatcher(this, 5)).addOnFailureListener(this, OkDialogListener.INSTANCE);
    }

    /**
     * Back closes the splash with finish() instead of the default handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
