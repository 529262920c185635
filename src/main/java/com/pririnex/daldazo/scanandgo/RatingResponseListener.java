package com.pririnex.daldazo.scanandgo;

import app.libraries.c_2;

import app.network.RequestCallback;

public final class RatingResponseListener implements RequestCallback {
    /**
     * Ignores every rating response, whether it succeeded or failed.
     */
    @Override
    public void deliver(String tag, int code, String message, c_2 response) {
    }
}
