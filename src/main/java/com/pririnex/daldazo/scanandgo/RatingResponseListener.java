/*
 * Receives the reply to a rating submission and discards every argument, so nothing happens after
 * a rating is sent.
 */
package com.pririnex.daldazo.scanandgo;

import app.libraries.ApiResponse;

import app.network.RequestCallback;

public final class RatingResponseListener implements RequestCallback {
    @Override
    public void deliver(String tag, int code, String message, ApiResponse response) {
    }
}
