/*
 * Requests a fine-accuracy location fix in the background and passes it to the main thread. Work
 * enqueued through enqueueWork reaches onHandleWork. That method checks that a provider is enabled
 * and that both location permissions are granted, then registers a LocationUpdateListener on its
 * own HandlerThread. When a fix arrives, the listener calls stopUpdates, which unregisters it,
 * quits that thread and stops the service, and then posts the location to the main looper. The
 * locationManager, locationListener and fetchThread fields are the state that registration and
 * teardown share.
 */
package com.pririnex.daldazo.services;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.core.app.JobIntentService;
import androidx.core.content.ContextCompat;

import callbacks.CallbackRunnable;

public class FetchLocationService extends JobIntentService {

    public boolean active = false;
    public LocationManager locationManager;
    public LocationListener locationListener;
    private HandlerThread fetchThread;

    public static final int DEFAULT_CODE = 0;

    public static void enqueueWork(Context context, Intent intent) {
        ComponentName component = new ComponentName(context, FetchLocationService.class);
        // Every request uses job id 1002, so all work for this service goes into the same job
        // queue.
        enqueueWork(context, component, 1002, intent);
    }

    public class LocationUpdateListener implements LocationListener {
        /**
         * Results are posted to the main looper because location callbacks run on the fetch
         * HandlerThread's looper, not the main thread.
         */
        public Handler handler = new Handler(Looper.getMainLooper());

        LocationUpdateListener() {}

        public FetchLocationService getService() {
            return FetchLocationService.this;
        }

        public void onLocationChanged(final Location location) {
            // Stopping first removes the listener, so no further fixes are requested after this
            // one; the location is then posted with this listener as its source.
            FetchLocationService.this.stopUpdates();
            handler.post(new CallbackRunnable(this, location, 2));
        }

        public void onProviderDisabled(String provider) {}

        public void onProviderEnabled(String provider) {}

        public void onStatusChanged(String provider, int status, Bundle extras) {}
    }

    @Override
    public void onHandleWork(Intent intent) {
        final String action = intent.getAction();
        // Intents with any other action are ignored.
        if ("com.pririnex.daldazo.action.FetchLocationService".equals(action)) {
            //handle of location updation
            try{
                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                if(locationManager == null){
                    return;
                }
                boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean isNetworkLocationEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                // With both GPS and network disabled, the method returns before creating the
                // listener or thread, so nothing is registered.
                if(!isGpsEnabled && !isNetworkLocationEnabled){
                    return;
                }
                locationListener = new LocationUpdateListener();
                Criteria bestCriteria = new Criteria();
                bestCriteria.setAccuracy(Criteria.ACCURACY_FINE);
                // Passing true limits the choice to enabled providers, so the fine-accuracy
                // criteria pick among the providers found enabled above.
                String locationProvider = locationManager.getBestProvider(bestCriteria, true);

                HandlerThread handlerThread;
                // Updates are requested only when both fine and coarse permissions are granted; if
                // either is missing, control goes straight to stopUpdates.
                if((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) == (PackageManager.PERMISSION_GRANTED)){
                    if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION))  == (PackageManager.PERMISSION_GRANTED)) {
                        handlerThread = new HandlerThread("location_fetch");
                        handlerThread.start();
                        fetchThread = handlerThread;
                        // Asks for at least 1000 ms and 10 m between updates, with callbacks on
                        // the fetch thread's looper; the thread is kept in fetchThread so
                        // stopUpdates can quit it.
                        locationManager.requestLocationUpdates(locationProvider, 1000, 10, locationListener, handlerThread.getLooper());
                    }
                    else{
                        stopUpdates();
                    }
                }
                else{
                    stopUpdates();
                }

            }catch (Exception e){
                // Any failure during setup is printed and swallowed, so onHandleWork never throws.
                e.printStackTrace();
            }
        }
    }

    /**
     * Safe to call more than once: nulling locationManager and fetchThread makes later calls skip
     * removal and quit, but stopSelf still runs on every call.
     */
    public void stopUpdates() {
        try{
            if(locationManager != null){
                locationManager.removeUpdates(locationListener);
                locationManager = null;
                locationListener = null;
            }
            if(fetchThread != null){
                fetchThread.quit();
                fetchThread = null;
            }
            stopSelf();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
