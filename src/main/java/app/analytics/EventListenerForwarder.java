/*
 * Adapts a RemoteEventListener to the AnalyticsEventListener interface by passing each event's
 * origin, name, bundle and timestamp straight through.
 */
package app.analytics;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import measurement.RemoteEventListener;

public final class EventListenerForwarder implements AnalyticsEventListener {
    public final AppMeasurementDynamiteService service;
    public final RemoteEventListener listener;

    public EventListenerForwarder(AppMeasurementDynamiteService appMeasurementDynamiteService, RemoteEventListener listener) {
        this.service = appMeasurementDynamiteService;
        this.listener = listener;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle bundle, long timestamp) {
        // A RemoteException from the remote listener is caught rather than propagated. It is
        // logged as a warning only when the service's host is present, and the event is not
        // retried.
        try {
            this.listener.onEvent(origin, name, bundle, timestamp);
        } catch (RemoteException e) {
            AnalyticsHost host = this.service.a;
            if (host != null) {
                host.logger().warning.log("Event listener threw exception", e);
            }
        }
    }
}
