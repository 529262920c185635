/*
 * Singleton supplier whose get returns the value currently held by the AppIdFlags supplier.
 */
package app.analytics;

import measurement.AppIdFlags;

public final class AppIdProvider implements ValueSupplier {
    public static final AppIdProvider INSTANCE = new AppIdProvider();

    @Override
    public final Object get() {
        FlagRegistry registry = FlagDefinitions.registry;
        return AppIdFlags.supplier.get().value();
    }
}
