/*
 * Lists dynamic preferences as titled switches in a RecyclerView. Each bind sets the switch text
 * and state from the model and attaches a fresh PreferenceSwitchListener carrying the model, this
 * adapter and the position. Toggles therefore flow back through the adapter's list into the
 * PreferenceUpdateListener given at construction.
 */
package preferences;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SwitchBaseBinding;
import app.menu2.ViewBindingUtil;

import com.pririnex.compass.R;
import com.pririnex.daldazo.theme.CustomSwitch;
import com.pririnex.daldazo.models.account.DynamicPreferencesModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PreferencesAdapter extends RecyclerView.Adapter<PreferencesAdapter.PreferenceViewHolder> {
    public final PreferenceUpdateListener listener;
    /**
     * Shared with the switch listeners, which replace entries in it; when null, the list shows no
     * rows.
     */
    public final ArrayList<DynamicPreferencesModel> preferences;

    public static final class PreferenceViewHolder extends RecyclerView.ViewHolder {
        public final SwitchBaseBinding binding;

        public PreferenceViewHolder(SwitchBaseBinding switchBaseBinding) {
            super(switchBaseBinding.mRoot);
            this.binding = switchBaseBinding;
        }
    }

    public PreferencesAdapter(ArrayList<DynamicPreferencesModel> arrayList, PreferenceUpdateListener preferenceUpdateListener) {
        this.preferences = arrayList;
        this.listener = preferenceUpdateListener;
    }

    public int getItemCount() {
        // A null list counts as zero rows.
        ArrayList<DynamicPreferencesModel> arrayList = this.preferences;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder preferenceViewHolder, int i) {
        PreferenceViewHolder preferenceViewHolder2 = preferenceViewHolder;
        Intrinsics.checkNotNullParameter(preferenceViewHolder2, "holder");
        ArrayList<DynamicPreferencesModel> arrayList = this.preferences;
        // Without a list the model is null: the switch gets null text, shows as checked, and its
        // listener ignores toggles.
        DynamicPreferencesModel dynamicPreferencesModel = arrayList != null ? arrayList.get(i) : null;
        SwitchBaseBinding switchBaseBinding = preferenceViewHolder2.binding;
        CustomSwitch toggleSwitch = switchBaseBinding.toggleSwitch;
        if (dynamicPreferencesModel != null) {
            dynamicPreferencesModel.getValue();
        }
        toggleSwitch.setText(dynamicPreferencesModel != null ? dynamicPreferencesModel.getTitle() : null);
        // Preferences without a stored value are shown as enabled
        Boolean value;
        boolean checked;
        if (dynamicPreferencesModel != null && (value = dynamicPreferencesModel.getValue()) != null) {
            checked = value;
        } else {
            checked = true;
        }
        switchBaseBinding.toggleSwitch.setChecked(checked);
        // A new listener is made on every bind, so a recycled holder reports toggles for its
        // current position and model.
        switchBaseBinding.toggleSwitch.setCustomCheckedChangeListener(new PreferenceSwitchListener(dynamicPreferencesModel, this, i));
    }

    @Override
    public PreferenceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The layout is inflated against the parent without being attached, since RecyclerView
        // adds item views itself.
        return new PreferenceViewHolder((SwitchBaseBinding) ViewBindingUtil.inflateBinding(viewGroup, R.layout.list_my_preferance_view, viewGroup, false,
                "inflate(LayoutInflater.f\u2026ance_view, parent, false)"));
    }
}
