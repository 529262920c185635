package com.pririnex.daldazo.theme;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import app.AppSession;
import app.AppUtils;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.tabs.TabLayout;
import com.pririnex.compass.R;
import com.pririnex.daldazo.models.location.LocationDTO;

// Custom TabLayout class to style tabs in the application
public final class CustomTabLayout extends TabLayout {
    // Indicator color for the TabLayout, default is #fffebf34
    public int indicatorColor = Color.parseColor("#fffebf34");

    // Text color for tabs, default is white color
    public int tabTextColor = ResourcesCompat.getColor(this.getResources(), R.color.app_white, null);

    // Background drawable for tabs
    public GradientDrawable backgroundDrawable = new GradientDrawable();

    /**
     * Custom TabLayout class constructor
     */
    public CustomTabLayout(Context context, AttributeSet attrs) {
        // Field defaults are already set when this body runs, and they are overwritten here.
        super(context, attrs);

        try {
            // Get the app session
            AppSession.Companion companion = AppSession.Companion;
            companion.getSession();
            AppSession session = AppSession.sharedInstance;

            // Check if the session has a location
            if (session.location != null) {
                // Set indicator color based on the location's theme
                companion.getSession();
                LocationDTO location = session.location;
                // A null location or theme passes null to parseColor, which throws. Both colours
                // then take the fallback values in the catch.
                this.indicatorColor = Color.parseColor(location != null && location.getTheme() != null ? location.getTheme().getButtonbackground() : null);
                companion.getSession();
                location = session.location;
                this.tabTextColor = Color.parseColor(location != null && location.getTheme() != null ? location.getTheme().getButtonforeground() : null);
            } else {
                // Default to primary color and white color for tab text color
                this.indicatorColor = Color.parseColor("#fffebf34");
                this.tabTextColor = ResourcesCompat.getColor(this.getResources(), R.color.app_white, null);
            }
        } catch (Exception e) {
            // Handle exceptions and fallback to default color values
            this.indicatorColor = Color.parseColor("#fffebf34");
            this.tabTextColor = ResourcesCompat.getColor(this.getResources(), R.color.app_white, null);
        }

        // Set tab indicator color, gravity, and text color
        this.setSelectedTabIndicatorColor(this.indicatorColor);
        this.setSelectedTabIndicatorGravity(3);
        // Uses the indicator and text colours only after the fallbacks are settled.
        this.setTabTextColors(this.indicatorColor, this.tabTextColor);

        // Set background corner radius and stroke
        this.backgroundDrawable.setCornerRadius(AppUtils.dpToPx(context, 8.0F));
        // The (int) cast drops any fractional pixel of the 1.5 dp width. The stroke shares the
        // indicator colour.
        this.backgroundDrawable.setStroke((int) AppUtils.dpToPx(context, 1.5F), this.indicatorColor);
        // Set the background of the tab layout
        this.setBackground(this.backgroundDrawable);
    }
}
