/*
 * Base for components that are initialized at most once. The host counts each created component,
 * and initialize counts only those that complete.
 */
package app.analytics;

public abstract class InitializableComponent extends ManagedComponent {
    public boolean initialized;

    public InitializableComponent(AnalyticsHost analyticsHost) {
        super(analyticsHost);
        host.createdComponentCount++;
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // When onInitialize returns true, neither the host counter nor the flag changes, so
        // checkInitialized keeps throwing and initialize may be called again.
        if (!onInitialize()) {
            host.initializedComponentCount.incrementAndGet();
            initialized = true;
        }
    }

    public abstract boolean onInitialize();
}
