/*
 * A zero-argument function that returns the activity's default ViewModelProvider factory.
 * ProfileAndPreferenceActivity passes it to ViewModelLazy, so the factory is only looked up when
 * the view model is first requested.
 */
package com.pririnex.daldazo.home.account;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileAndPreferenceActivity$FactoryProducer extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public ProfileAndPreferenceActivity$FactoryProducer(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
