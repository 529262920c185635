/*
 * Produces a description made of library name/version entries, joining the given set once at
 * construction and the resolver's current versions on every call, so versions the resolver gains
 * later still appear.
 */
package app.libraries;

import java.util.Iterator;
import java.util.Set;

/**
 * Builds a description from the given library versions, followed by the versions currently held by the resolver.
 */
public class LibraryVersionList implements UserAgentSource {
    public final String libraryVersions;
    public final ApiResponse resolver;

    public LibraryVersionList(final Set<LibraryVersion> libraryVersions,
                              final ApiResponse versionHolder) {
        this.libraryVersions = joinLibraryVersions(libraryVersions);
        this.resolver = versionHolder;
    }

    /** Joins the versions as "name/version" entries separated by spaces. */
    public static String joinLibraryVersions(final Set<LibraryVersion> versions) {
        final StringBuilder sb = new StringBuilder();
        final Iterator<LibraryVersion> iterator = versions.iterator();
        while (iterator.hasNext()) {
            final LibraryVersion version = iterator.next();
            sb.append(version.getLibraryName()).append('/').append(version.getVersion());
            // The separator goes only between entries: {a/1, b/2} gives "a/1 b/2", one entry gives
            // "a/1" and an empty set "", in the set's iteration order.
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String getDescription() {
        // The joining space is added only when the resolver has versions, so no trailing space
        // appears.
        if (resolver.getLibraryVersions().isEmpty()) {
            return libraryVersions;
        } else {
            return libraryVersions + " " + joinLibraryVersions(resolver.getLibraryVersions());
        }
    }
}
