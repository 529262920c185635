/*
 * Builds a library version component at creation time: it takes the Context from the container,
 * asks the stored provider for the version, and pairs it with the library name.
 */
package app.libraries;

import android.content.Context;

import components.ComponentContainer;
import components.ComponentFactory;
import components.RestrictedComponentContainer;

public final class LibraryVersionComponent implements ComponentFactory {

    public final String libraryName;
    public final LibraryVersionComponents.VersionProvider versionProvider;

    public LibraryVersionComponent(
            String libraryName, LibraryVersionComponents.VersionProvider versionProvider) {
        this.libraryName = libraryName;
        this.versionProvider = versionProvider;
    }

    @Override
    public final Object create(ComponentContainer container) {
        String libraryName = this.libraryName;
        // The container is cast to RestrictedComponentContainer to fetch the Context; a null
        // version from the provider makes LibraryVersionValue throw NullPointerException.
        String version =
                this.versionProvider.provideVersion(((RestrictedComponentContainer) container).get(Context.class));
        return new LibraryVersionValue(libraryName, version);
    }
}
