/*
 * Holds the receiver that EventForwarder sends to, and on construction registers an EventForwarder
 * bound to this registry on the given source.
 */
package app.analytics2;

import connector.AnalyticsConnector;

import measurement.AnalyticsEventSource;

public final class EventForwarderRegistry {
    public final AnalyticsConnector.ConnectorListener sender;

    public EventForwarderRegistry(AnalyticsEventSource EventInterceptor, AnalyticsConnector.ConnectorListener SendPerformance) {
        this.sender = SendPerformance;
        EventInterceptor.registerListener(new EventForwarder(this));
    }
}
