/*
 * Registers a filtering listener on the given event source and holds the set of event names that
 * listener lets through, along with the receiver that matching events are sent to.
 */
package app.analytics2;

import connector.AnalyticsConnector;

import measurement.AnalyticsEventSource;

import java.util.HashSet;
import java.util.Set;

public final class EventFilterRegistry {
    public final AnalyticsConnector.ConnectorListener sender;
    /**
     * Starts empty, so FilteredEventListener forwards nothing until names are added.
     */
    public final Set eventNames;

    public EventFilterRegistry(AnalyticsEventSource EventInterceptor, AnalyticsConnector.ConnectorListener SendPerformance) {
        this.sender = SendPerformance;
        EventInterceptor.registerListener(new FilteredEventListener(this));
        this.eventNames = new HashSet<>();
    }
}
