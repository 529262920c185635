/*
 * Implemented by ResponseHandler to receive a request's HTTP status and JSON body.
 */
package app.network;

import org.json.JSONObject;

public interface ResponseListener {

    void onResponse(RequestCallback requesterID, int what, JSONObject jsonData, String actionID);

}
