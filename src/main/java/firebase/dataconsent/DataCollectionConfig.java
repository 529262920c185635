/*
 * Decides whether data collection is on and fixes the answer once, at construction. On API 24 and
 * above it wraps the context for device protected storage. It opens a private preferences file
 * named from a fixed prefix plus the given name. It reads the flag first from that file, then from
 * the app manifest's metadata, and otherwise defaults to true.
 */
package firebase.dataconsent;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.google.firebase.events.Publisher;

public class DataCollectionConfig {

  /**
   * On API 24 and above, a context backed by device protected storage.
   */
  public final Context context;

  public final SharedPreferences preferences;
  public final Publisher listener;
  public boolean dataCollectionEnabled;

  public DataCollectionConfig(
          Context context, String preferencesName, Publisher listener) {
    // Order matters: preferences are opened from this wrapped context, and
    // readDataCollectionEnabled needs both fields set. For example, the name "core" gives the file
    // com.google.firebase.common.prefs:core.
    this.context = safeDeviceProtectedStorageContext(context);
    this.preferences = this.context.getSharedPreferences(PREFERENCES_FILE_NAME_PREFIX +
            preferencesName, Context.MODE_PRIVATE);
    this.listener = listener;
    this.dataCollectionEnabled = readDataCollectionEnabled();
  }

  private static String PREFERENCES_FILE_NAME_PREFIX = "com.google.firebase.common.prefs:";
  private static String FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED =
          "firebase_data_collection_default_enabled";

    private boolean readDataCollectionEnabled() {
    // A stored value wins even over the manifest. Because contains was checked first, the default
    // true passed to getBoolean is not reached.
    if (preferences.contains(FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED)) {
        return preferences.getBoolean(FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED, true);
    }

    Context appContext = context;

    try {
      PackageManager pm = appContext.getPackageManager();
      if (pm != null) {
        ApplicationInfo ai =
                pm.getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
        if (ai != null
                && ai.metaData != null
                && ai.metaData.containsKey(FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED)) {
          return ai.metaData.getBoolean(FIREBASE_DATA_COLLECTION_DEFAULT_ENABLED);
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      // Fall through to the default value.
    }
    // Reached when the package manager is null, the metadata lacks the key, or the package lookup
    // fails.
    return true;
  }

  /**
   * On API 24 and above, switches to device protected storage; otherwise returns the given context.
   */
  private static Context safeDeviceProtectedStorageContext(Context context) {
    if (Build.VERSION.SDK_INT >= 24) {
      return ContextCompat.createDeviceProtectedStorageContext(context);
    } else {
      return context;
    }
  }

}
