package com.pririnex.daldazo;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import app.AppSession;
import app.network.ApiClient;

import java.util.Locale;

/**
 * Sets the app up at start: the session (database, request manager, saved location), the request
 * queue, and the language the user chose (pref LANGUAGE, written by the language popup).
 */
public class CompassApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        applySavedLanguage(this);
        AppSession.sharedInstance.init(this);
        ApiClient.getInstance(this);
    }

    /**
     * Applies the saved language to the process and to the resources of the app and of the given
     * context. Also called by the splash, which the language popup restarts after a choice.
     */
    public static void applySavedLanguage(Context context) {
        String language = context.getSharedPreferences("LANGUAGE", MODE_PRIVATE).getString("LANGUAGE", null);
        if (language == null || language.isEmpty()) {
            return;
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        for (Resources resources : new Resources[]{context.getApplicationContext().getResources(), context.getResources()}) {
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
