package com.pririnex.daldazo.theme;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.AppSession;

import com.pririnex.daldazo.models.location.LocationDTO;

/**
 * Text view coloured with the theme's button background, not its foreground.
 */
public final class CustomTextView extends AppCompatTextView {
    /**
     * Constructor for CustomTextView class.
     *
     * @param context  The context to which this view is attached.
     * @param attrs    The attribute set passed to the TextView.
     */
    public CustomTextView(Context context, AttributeSet attrs) {
        // Call the parent class constructor to initialize the TextView
        super(context, attrs);

        // A missing theme or an unparseable colour lands in the catch. Both fallbacks use
        // "#00BFA5", not the "#fffebf34" used by the other theme widgets.
        try {
            // Get the AppSession instance and retrieve the location
            AppSession.Companion companion = AppSession.Companion;
            companion.getSession();
            AppSession appSession = AppSession.sharedInstance;

            // If the location exists, set the text color using the location's theme background color
            int color;
            if (appSession.location != null) {
                companion.getSession();
                LocationDTO location = appSession.location;
                color = Color.parseColor(location.getTheme().getButtonbackground());
            } else {
                // Fallback to a predefined color if location is null
                color = Color.parseColor("#00BFA5");
            }
            // Set the text color to the determined color
            this.setTextColor(color);
        } catch (Exception exception) {
            // If an exception occurs, set a fallback color for the text
            this.setTextColor(Color.parseColor("#00BFA5"));
        }
    }
}
