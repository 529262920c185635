/*
 * Creates components that supply a LibraryVersion, either from a fixed name and version or from a
 * version computed from a Context when the component is created.
 */
package app.libraries;

import android.content.Context;

import components.Component;
import components.Dependency;
import components.InstanceFactory;

public class LibraryVersionComponents {

    /**
     * Extracts a library version from the given object.
     */
    public interface VersionProvider<T> {
        public String provideVersion(T object);
    }

    public static Component<?> createVersionComponent(String libraryName, String version) {
        LibraryVersionValue libraryVersion = new LibraryVersionValue(libraryName, version);
        Component.Builder builder = Component.builder(LibraryVersion.class);
        builder.type = 1;
        // The value, including its null checks, is built now rather than when the component is
        // created.
        builder.factory = new InstanceFactory(libraryVersion);
        return builder.build();
    }

    public static Component<?> createContextVersionComponent(String libraryName, VersionProvider<Context> provider) {
        Component.Builder builder = Component.builder(LibraryVersion.class);
        builder.type = 1;
        // The Context dependency is declared so the container can supply it to
        // LibraryVersionComponent.create.
        builder.add(new Dependency(Context.class, 1, 0));
        builder.factory = new LibraryVersionComponent(libraryName, provider);
        return builder.build();
    }
}
