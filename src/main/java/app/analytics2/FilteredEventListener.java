/*
 * Forwards only events whose name is in the registry's name set, sending the receiver a bundle
 * that holds the event's alias under "events", with code 2.
 */
package app.analytics2;

import android.os.Bundle;

import analyticsbridge.AnalyticsEventReceiver;

import eventnames.EventNameAliases;

import measurement.AnalyticsEventSource;

import java.util.Set;

public final class FilteredEventListener implements AnalyticsEventSource.Listener {
    public final EventFilterRegistry registry;

    public FilteredEventListener(EventFilterRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        // Names absent from the set are dropped without sending anything.
        if (!registry.eventNames.contains(name)) {
            return;
        }
        Bundle bundle2 = new Bundle();
        Set set = ReservedEvents.NAMES;
        // Falls back to the raw name when EventNameAliases.lookup returns null.
        String alias = EventNameAliases.lookup(name);
        bundle2.putString("events", alias != null ? alias : name);
        ((AnalyticsEventReceiver) registry.sender).receive(2, bundle2);
    }
}
