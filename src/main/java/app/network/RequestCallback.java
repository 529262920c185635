/*
 * Receives a request's outcome: action id, result code, message and parsed payload.
 */
package app.network;

import app.libraries.ApiResponse;

public interface RequestCallback {
    void deliver(String actionID, int what, String message, ApiResponse response);
}
