/*
 * Returns the package that owns a known string resource. When that resource cannot be found, it
 * falls back to the context's own package name.
 */
package app.analytics;

import android.content.Context;
import android.content.res.Resources;

import com.pririnex.compass.R;

public final class PackageNameHelper {
    public static String resolvePackageName(Context context) {
        try {
            return context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException unused) {
            return context.getPackageName();
        }
    }
}
