/*
 * Ties one bound preference switch to its model: a toggle writes the new state into the model and
 * reports it to the adapter's listener.
 */
package preferences;

import com.pririnex.daldazo.models.account.DynamicPreferencesModel;
import com.pririnex.daldazo.theme.CustomSwitch;

import java.util.ArrayList;

public final class PreferenceSwitchListener implements CustomSwitch.CheckedChangeListener {
    public final PreferencesAdapter adapter;
    public final DynamicPreferencesModel model;
    public final int position;

    public PreferenceSwitchListener(DynamicPreferencesModel dynamicPreferencesModel, PreferencesAdapter preferencesAdapter, int i) {
        this.model = dynamicPreferencesModel;
        this.adapter = preferencesAdapter;
        this.position = i;
    }

    @Override
    public void onCheckedChanged(boolean z) {
        DynamicPreferencesModel dynamicPreferencesModel = this.model;
        // A row bound without a model ignores toggles. The position is the one captured at bind
        // time, and that same index is used for both the adapter list and the listener.
        if (dynamicPreferencesModel != null) {
            dynamicPreferencesModel.setValue(Boolean.valueOf(z));
            ArrayList<DynamicPreferencesModel> arrayList = this.adapter.preferences;
            if (arrayList != null) {
                arrayList.set(this.position, this.model);
            }
            this.adapter.listener.updatePreference(this.position, this.model);
        }
    }
}
