/*
 * Listens to an analytics event source and passes each accepted event to the registry's receiver
 * as a bundle holding the name, the timestamp and the original parameters.
 */
package app.analytics2;

import android.os.Bundle;

import analyticsbridge.AnalyticsEventReceiver;

import measurement.AnalyticsEventSource;

public final class EventForwarder implements AnalyticsEventSource.Listener {
    public final EventForwarderRegistry registry;

    public EventForwarder(EventForwarderRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        // Drops events with a null origin, the origin "crash", or a name in ReservedEvents.NAMES;
        // everything else is sent with code 3.
        if (!(origin == null || origin.equals("crash") || ReservedEvents.NAMES.contains(name))) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("name", name);
            bundle2.putLong("timestampInMillis", timestamp);
            bundle2.putBundle("params", params);
            ((AnalyticsEventReceiver) registry.sender).receive(3, bundle2);
        }
    }
}
