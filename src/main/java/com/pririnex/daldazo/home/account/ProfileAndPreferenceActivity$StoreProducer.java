/*
 * A zero-argument function that returns the activity's ViewModelStore. ViewModelLazy in
 * ProfileAndPreferenceActivity calls it, so the view model lives in, and is reused from, that
 * store.
 */
package com.pririnex.daldazo.home.account;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileAndPreferenceActivity$StoreProducer extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public ProfileAndPreferenceActivity$StoreProducer(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }
}
