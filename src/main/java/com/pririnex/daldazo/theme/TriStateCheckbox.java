package com.pririnex.daldazo.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.AppSession;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.location.LocationDTO;

import app.customize.CheckedChangeListener;

/**
 * Keeps its own state separate from the inherited checked flag. setState changes only the
 * drawable, not isChecked.
 */
public final class TriStateCheckbox extends AppCompatCheckBox {
    // State for the checkbox, can be 0 (unchecked), 1 (checked), or 2 (indeterminate)
    public int state;

    // Default state value
    public static final int defaultCode = 0;

    /**
     * TriStateCheckbox constructor to initialize the checkbox state and style
     */
    public TriStateCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Try to set the button tint to the theme's button background color
        try {
            // Get the AppSession and LocationDTO from the app session
            AppSession.Companion companion = AppSession.Companion;
            companion.getSession();
            AppSession appSession = AppSession.sharedInstance;
            // A single tint is used for every checkbox state. Any failure reading the theme falls
            // back to "#fffebf34".
            int tintColor;

            // Set tint color based on the location's theme
            if (appSession.location != null) {
                companion.getSession();
                LocationDTO location = appSession.location;
                tintColor = Color.parseColor(location.getTheme().getButtonbackground());
            } else {
                // Default fallback color if no location is available
                tintColor = Color.parseColor("#fffebf34");
            }
            // Apply the tint to the button
            this.setButtonTintList(ColorStateList.valueOf(tintColor));
        } catch (Exception e) {
            // If there is an error, fallback to a default tint color
            this.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#fffebf34")));
        }

        // Set the initial state of the checkbox to 0 (unchecked)
        this.state = defaultCode;
        // Applied after the state is reset, so the box starts with the unchecked image.
        this.updateButtonDrawable();

        // Set the listener to handle checked state changes
        this.setOnCheckedChangeListener(new CheckedChangeListener(this, 3));
    }

    // Update the button drawable based on the current state
    public final void updateButtonDrawable() {
        // Any value other than 1 or 2, including negatives, shows the unchecked drawable, the same
        // as 0. For example, setState(5) looks unchecked while getState() returns 5.
        int drawableRes;
        int state = this.state;
        // Set the drawable based on the state (0 - unchecked, 1 - checked, 2 - indeterminate)
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    drawableRes = R.drawable.ic_baseline_unchecked_check_box;
                } else {
                    drawableRes = R.drawable.ic_baseline_indeterminate_check_box;
                }
            } else {
                drawableRes = R.drawable.ic_baseline_checked_check_box;
            }
        } else {
            drawableRes = R.drawable.ic_baseline_unchecked_check_box;
        }
        // Set the designated drawable resource to the button
        this.setButtonDrawable(drawableRes);
    }

    /**
     * Returns the current state of the checkbox.
     *
     * @return the current state
     */
    public final int getState() {
        return this.state;
    }

    /**
     * No range check is made. The value is stored as given and the drawable is redrawn at once.
     */
    public final void setState(int state) {
        this.state = state;
        this.updateButtonDrawable();
    }
}
