/*
 * Callback contract delivering the result of an app update check.
 */
package app.foodcourt.listeners;

import com.pririnex.daldazo.models.AppUpdate;

public interface AppUpdateListener {
    void onAppUpdateChecked(AppUpdate update);
}
