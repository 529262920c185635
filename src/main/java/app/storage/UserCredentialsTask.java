/*
 * Writes a user JSON string into the appdata table under the key "usercred", after removing its
 * mobilenumber and userid fields. AppDatabase.saveUserDetails runs it as a background task;
 * onComplete does nothing.
 */
package app.storage;

import db.UpdateDialogCallback;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserCredentialsTask implements UpdateDialogCallback {
    public final String userJson;

    public final AppDatabase database;

    // Stores the user credentials without mobile number and user id.
    @Override
    public void run() {
        try {
            // Input that is not a JSON object makes the constructor throw JSONException, which is
            // printed, and nothing is stored.
            JSONObject userObject = new JSONObject(this.userJson);
            // remove does nothing for a missing key, so JSON without these fields is stored
            // unchanged.
            userObject.remove("mobilenumber");
            userObject.remove("userid");
            AppDatabase appDatabase = database;
            String userString = userObject.toString();
            Intrinsics.checkNotNullExpressionValue(userString, "userObject.toString()");
            appDatabase.setAppData("usercred", userString);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
    }

    public UserCredentialsTask(String userJson, AppDatabase appDatabase) {
        this.userJson = userJson;
        this.database = appDatabase;
    }
}
