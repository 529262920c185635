/*
 * Replays stored HTTP posts from the local reliablepush table and removes those the server
 * accepts. onHandleWork loads rows into pendingPushes and starts at index 0. sendNext dispatches
 * the payload at pushIndex and records its timestamp. onResponse deletes the matching row on
 * success, then advances pushIndex and either sends the next payload or stops the service. These
 * three fields carry progress across asynchronous replies, so sendNext must run only after
 * pendingPushes and pushIndex are set.
 */
package com.pririnex.daldazo.services;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.core.app.JobIntentService;

import app.AppSession;
import app.libraries.ApiResponse;
import app.network.ApiRequest;
import app.network.RequestCallback;
import app.network.ResponseListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ReliablePush extends JobIntentService implements ResponseListener, RequestCallback
{
    public ArrayList<JSONObject> pendingPushes;
    public int pushIndex;
    public String pendingTimestamp;

    public ReliablePush() {
        pendingPushes = new ArrayList<>(); ;
        pushIndex = 0;
    }

    @Override
    public void onHandleWork(Intent intent) {
        if("com.pririnex.daldazo.action.RELPUSH".equals(intent.getAction())){
            try {
                // Waits one second before reading the table; an interrupt only cuts the wait
                // short.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            AppSession.getSession();
            SQLiteOpenHelper dbHelper = AppSession.sharedInstance.preferenceStore;
            ArrayList<JSONObject> payloads = new ArrayList<>();
            Cursor cursor = dbHelper.getReadableDatabase()
                    .query("reliablepush", null, null, null, null, null, "timestamp DESC", "1");
            if (cursor.moveToFirst()) {
                do {
                    try {
                        JSONObject payload = new JSONObject();
                        // A row whose postjson is not valid JSON is skipped by the catch below and
                        // stays in the table.
                        JSONObject postJson = new JSONObject(cursor.getString(cursor.getColumnIndex("postjson")));
                        String postUrl = cursor.getString(cursor.getColumnIndex("posturl"));
                        payload.put("postjson", postJson);
                        payload.put("posturl", postUrl);
                        // The row timestamp travels with the payload because it is the key used to
                        // delete that row after a successful send.
                        payload.put("RELPUSHTIMESTAMP", cursor.getString(cursor.getColumnIndex("timestamp")));
                        payloads.add(payload);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
            pendingPushes = payloads;

            if (pendingPushes.size() > 0){
                pushIndex = 0;
                sendNext();
            }
            else{
                // Nothing to send, so the service stops without dispatching anything.
                stopSelf();
            }
        }
    }

    @Override
    public void onResponse(RequestCallback request, int responseCode, JSONObject response, String requestTag) {
        try {
            String status = response.getString("result");
            // Only "success" removes the row, and the delete matches every row that has the same
            // timestamp.
            if (status.equals("success")) {
                AppSession.getSession();
                SQLiteOpenHelper dbHelper = AppSession.sharedInstance.preferenceStore;
                dbHelper.getWritableDatabase().delete("reliablepush", "timestamp = ?", new String[]{pendingTimestamp});
            }

            // Both "success" and "fail" advance the index. For example, with one payload pushIndex
            // goes from 0 to 1, and 1 is not below size 1, so the service stops. Any other status
            // leaves pushIndex unchanged and sends nothing.
            if (status.equals("success") || status.equals("fail")) {
                //move to next payload
                if ((pendingPushes != null) && (pendingPushes.size() > 0)) {
                    pushIndex++;
                    if (pushIndex < pendingPushes.size()) {
                        sendNext();
                    } else {
                        stopSelf();
                    }
                }
            }
        }catch (Exception e){
            // A reply without a string "result" field ends up here and stops the service.
            e.printStackTrace();
            stopSelf();
        }
    }

    /**
     * Replies reach onResponse; this service is only named as the requester of its requests.
     */
    @Override
    public void deliver(String actionID, int what, String message, ApiResponse response) {
    }

    public final void sendNext(){
        try {
            // This service acts as both the response listener and the request callback, and the
            // request is tagged RELIABLEPUSH.
            ApiRequest request = new ApiRequest((ResponseListener) this, this, "RELIABLEPUSH");
            // Recorded before dispatch so that onResponse deletes the row for the payload that was
            // actually sent.
            pendingTimestamp = pendingPushes.get(pushIndex).getString("RELPUSHTIMESTAMP");
            request.dispatch(pendingPushes.get(pushIndex).getString("posturl"), pendingPushes.get(pushIndex).getJSONObject("postjson"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
