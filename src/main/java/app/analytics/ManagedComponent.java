/*
 * Hosted component whose worker-thread check is delegated to the host's scheduler and is final, so
 * subclasses cannot change it.
 */
package app.analytics;

public class ManagedComponent extends HostedComponent {

    public ManagedComponent(AnalyticsHost analyticsHost) {
        super(analyticsHost);
    }

    @Override
    public final void checkOnWorkerThread() {
        host.scheduler().checkOnWorkerThread();
    }
}
