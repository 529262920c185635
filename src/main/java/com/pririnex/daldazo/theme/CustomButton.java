package com.pririnex.daldazo.theme;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import app.AppSession;
import app.AppUtils;

import androidx.core.content.res.ResourcesCompat;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.location.LocationDTO;

/**
 * Button styled from the current location's theme. It has a filled style (applyTheme) and an
 * outlined style (applyOutlineTheme), each on its own drawable, and both drawables share a 6 dp
 * corner radius.
 */
public final class CustomButton extends AppCompatButton {
    // Create a new GradientDrawable to set the background color
    public GradientDrawable normalBackground = new GradientDrawable();
    public GradientDrawable outlineBackground = new GradientDrawable();

    /**
     * Constructor for the CustomButton.
     */
    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set the corner radius of the background
        this.normalBackground.setCornerRadius(AppUtils.dpToPx(context, 6.0F));
        this.outlineBackground.setCornerRadius(AppUtils.dpToPx(context, 6.0F));
        // Apply the theme on creation
        this.applyTheme();
    }

    /**
     * Fills with the theme's button background and uses its foreground as the text colour. A null
     * location, a missing theme or an unparseable colour falls back to "#fffebf34" (8-digit form,
     * alpha first) with app_white text.
     */
    public final void applyTheme() {
        try {
            // Get the app session
            AppSession.Companion companion = AppSession.Companion;
            companion.getSession();
            AppSession session = AppSession.sharedInstance;
            // Check the session content
            if (session.location != null) {
                // Set the background color
                GradientDrawable background = this.normalBackground;
                // Get the session
                companion.getSession();
                LocationDTO location = session.location;
                background.setColor(Color.parseColor(location.getTheme().getButtonbackground()));

                // Set the text color
                companion.getSession();
                LocationDTO location2 = session.location;
                int parseColor = Color.parseColor(location2.getTheme().getButtonforeground());
                this.setTextColor(parseColor);
            } else {
                // If location is null, set default colors (fallback colors in case of missing theme)
                this.normalBackground.setColor(Color.parseColor("#fffebf34"));  // Default background color
                this.setTextColor(ResourcesCompat.getColor(this.getResources(), R.color.app_white, null));  // Default text color
            }
        } catch (Exception e) {
            // Handle exception if app session is not properly set
            this.normalBackground.setColor(Color.parseColor("#fffebf34"));
            this.setTextColor(ResourcesCompat.getColor(this.getResources(), R.color.app_white, null));
        }

        // Set the background drawable
        this.setBackground(this.normalBackground);
    }

    /**
     * Apply the outline version of the theme.
     */
    public final void applyOutlineTheme() {
        // The outline style swaps the theme colours: the foreground fills the button, and the
        // background becomes both the text colour and the stroke. Any failure while reading or
        // parsing gives a white fill with "#fffebf34" text and stroke.
        AppSession.Companion companion = AppSession.Companion;
        companion.getSession();
        AppSession session = AppSession.sharedInstance;

        // Set the colors for the button outline
        try {
            // Read the theme colors
            LocationDTO location = session.location;
            int backgroundColor = Color.parseColor(location.getTheme().getButtonbackground());
            companion.getSession();
            LocationDTO location1 = session.location;
            int foregroundColor = Color.parseColor(location1.getTheme().getButtonforeground());

            // Get the app session
            companion.getSession();
            // Check the session content
            if (session.location != null) {
                // Set the background color and stroke color
                this.outlineBackground.setColor(foregroundColor);
                this.setTextColor(backgroundColor);
                // The stroke width is 1 pixel, not 1 dp.
                this.outlineBackground.setStroke(1, backgroundColor);
            } else {
                // Handle the case when session content is null
                this.outlineBackground.setColor(ResourcesCompat.getColor(this.getResources(), R.color.app_white, null));
                this.setTextColor(Color.parseColor("#fffebf34"));
                this.outlineBackground.setStroke(1, Color.parseColor("#fffebf34"));
            }
        } catch (Exception e) {
            // Handle exception if app session is not properly set
            this.outlineBackground.setColor(ResourcesCompat.getColor(this.getResources(), R.color.app_white, null));
            this.setTextColor(Color.parseColor("#fffebf34"));
            this.outlineBackground.setStroke(1, Color.parseColor("#fffebf34"));
        }

        // Set the background drawable
        this.setBackground(this.outlineBackground);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Enabling always reapplies the filled style, so a button shown in outline style reverts
        // to filled. Call applyOutlineTheme again after enabling to keep the outline. Disabling
        // uses a grey_light fill and black text, and failures there are ignored.
        if (enabled) {
            // If the button is enabled, apply the theme
            this.applyTheme();
        } else {
            // If the button is disabled, set the background and text color to disabled state
            try {
                this.normalBackground.setColor(ResourcesCompat.getColor(this.getResources(), R.color.grey_light, null));
                this.setTextColor(ResourcesCompat.getColor(this.getResources(), R.color.black, null));
                this.setBackground(this.normalBackground);
            } catch (Exception e) {
            }
        }
    }
}
