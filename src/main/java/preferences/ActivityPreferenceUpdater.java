/*
 * Writes preference changes reported by the list back into the activity's preference data.
 */
package preferences;

import com.pririnex.daldazo.home.account.preferences.ManagePreferencesActivity;
import com.pririnex.daldazo.models.account.DynamicPreferencesModel;
import com.pririnex.daldazo.models.account.PrefaranceDTO;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ActivityPreferenceUpdater implements PreferenceUpdateListener {
    public final ManagePreferencesActivity activity;

    public ActivityPreferenceUpdater(ManagePreferencesActivity managePreferencesActivity) {
        this.activity = managePreferencesActivity;
    }

    @Override
    public void updatePreference(int i, DynamicPreferencesModel dynamicPreferencesModel) {
        Intrinsics.checkNotNullParameter(dynamicPreferencesModel, "dynamicPreferencesModel");
        // If the activity has no preferences, or they hold no dynamic list, the change is dropped;
        // otherwise the entry at index i is replaced, and an index outside the list throws
        // IndexOutOfBoundsException.
        PrefaranceDTO prefaranceDTO = this.activity.preferences;
        if (prefaranceDTO != null) {
            ArrayList<DynamicPreferencesModel> dynamicPreferences = prefaranceDTO.getDynamicPreferences();
            if (dynamicPreferences != null) {
                dynamicPreferences.set(i, dynamicPreferencesModel);
            }
        }
    }
}
