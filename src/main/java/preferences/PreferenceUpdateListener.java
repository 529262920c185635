/*
 * Receives a preference's list index and its updated model.
 */
package preferences;

import com.pririnex.daldazo.models.account.DynamicPreferencesModel;

public interface PreferenceUpdateListener {
    void updatePreference(int i, DynamicPreferencesModel dynamicPreferencesModel);
}
