package com.pririnex.daldazo;

import android.app.Application;
import android.content.res.Configuration;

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
        applySavedLanguage();
        AppSession.sharedInstance.init(this);
        ApiClient.getInstance(this);
    }

    private void applySavedLanguage() {
        String language = getSharedPreferences("LANGUAGE", MODE_PRIVATE).getString("LANGUAGE", null);
        if (language == null || language.isEmpty()) {
            return;
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(getResources().getConfiguration());
        configuration.setLocale(locale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }
}
