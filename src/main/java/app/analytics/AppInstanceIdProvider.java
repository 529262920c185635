/*
 * Singleton supplier whose get returns the value currently held by the AppInstanceIdFlags
 * supplier, read again on each call.
 */
package app.analytics;

import measurement.AppInstanceIdFlags;

public final class AppInstanceIdProvider implements ValueSupplier {
    public static final AppInstanceIdProvider INSTANCE = new AppInstanceIdProvider();

    @Override
    public final Object get() {
        FlagRegistry registry = FlagDefinitions.registry;
        return AppInstanceIdFlags.supplier.get().value();
    }
}
