package com.pririnex.daldazo.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import app.AppSession;

import androidx.core.content.res.ResourcesCompat;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.location.LocationDTO;
import com.pririnex.daldazo.models.location.Theme;

import app.customize.CheckedChangeHandler;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Switch whose thumb is tinted with the location theme's button background.
 */
public final class CustomSwitch extends SwitchMaterial {
    public static final int DEFAULT_CODE = 0;

    // Interface for the custom checked change listener
    public interface CheckedChangeListener {
        // Callback to handle checked change events
        void onCheckedChanged(boolean isChecked);
    }

    // Listener for checked change events
    public CheckedChangeListener checkedChangeListener;

    /**
     * CustomSwitch constructor to initialize the custom switch view with colors and listeners
     */
    public CustomSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Get the primary and white color for the thumb tint
        int whiteColor = ResourcesCompat.getColor(this.getResources(), R.color.app_white, null);
        AppSession.Companion.getSession();
        LocationDTO location = AppSession.sharedInstance.location;
        String buttonBackground = "#fffebf34";
        Theme theme;
        // Only a null location, a null theme, or a null or empty colour falls back to "#fffebf34".
        // Any other string must be a valid colour, or parseColor throws out of the constructor.
        if (location != null && (theme = location.getTheme()) != null && theme.getButtonbackground() != null
                && theme.getButtonbackground().length() != 0) {
            buttonBackground = theme.getButtonbackground();
        }

        // The thumb colour depends only on the checked state: primary when checked and white when
        // unchecked, whether enabled or not.
        int primaryColor = Color.parseColor(buttonBackground);

        // Create a ColorStateList for the thumb colors
        ColorStateList thumbColors = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
                        new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
                        new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
                        new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
                },
                new int[]{primaryColor, whiteColor, primaryColor, whiteColor}
        );

        // Set the thumb tint list
        this.setThumbTintList(thumbColors);
        // Set the listener for checked change events
        this.setOnCheckedChangeListener(new CheckedChangeHandler(this, 1));
    }

    /**
     * Set the custom checked change listener
     */
    public final void setCustomCheckedChangeListener(CheckedChangeListener customCheckedChangeListener) {
        // The listener stays null until this is called.
        this.checkedChangeListener = customCheckedChangeListener;
    }
}
