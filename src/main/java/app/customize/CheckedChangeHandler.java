/*
 * Tracks option choices on a food customization screen and forwards switch changes. With kind 0,
 * obj is the customization activity. Each button's tag names a group and an option. Checking a
 * button unchecks the rest of its group in optionViews and stores the option in cartSubmenu.
 * Unchecking removes the stored entry when it still names that option. Any other kind treats obj
 * as a CustomSwitch and passes the new state to its listener, if one is set.
 */
package app.customize;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.pririnex.daldazo.activities.FoodCustomizationActivity;
import com.pririnex.daldazo.theme.CustomSwitch;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public final class  CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

    /**
     * 0 selects the option-group handling; every other value selects the switch forwarding.
     */
    public final int kind;
    public final Object obj;

    public CheckedChangeHandler(Object obj, int kind) {
        this.kind = kind;
        this.obj = obj;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0: {
                FoodCustomizationActivity activity = (FoodCustomizationActivity) obj;
                if (activity == null) {
                    throw null;
                }
                try {
                    // The tag has the form "group~option".
                    String tag = (String) compoundButton.getTag();
                    // Tags must have the form group~option with a non-empty option part, or
                    // split[1] is out of range.
                    String[] split = tag.split("~");
                    String group = split[0];
                    String option = split[1];
                    if (isChecked) {
                        // Checking one button unchecks every other checked button of the same
                        // group in the map, matching keys to the tag case-insensitively.
                        for (Map.Entry<String, RadioButton> entry : activity.optionViews.entrySet()) {
                            if (!entry.getKey().equalsIgnoreCase(tag) && entry.getKey().split("~")[0].equalsIgnoreCase(group) && entry.getValue().isChecked()) {
                                entry.getValue().setChecked(false);
                            }
                        }
                        // Choosing "None" writes nothing for the group; otherwise a one-element
                        // array holding the option replaces any earlier value, e.g. group Size
                        // becomes ["Large"].
                        if (!option.equalsIgnoreCase("None")) {
                            JSONArray array = activity.cartSubmenu.has(group) ? new JSONArray() : new JSONArray();
                            array.put(0, option);
                            activity.cartSubmenu.put(group, array);
                        }
                    } else if (activity.cartSubmenu.has(group) && !option.equalsIgnoreCase("None") && activity.cartSubmenu.getJSONArray(group).getString(0).equals(option)) {
                        activity.cartSubmenu.remove(group);
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }

            default: {
                CustomSwitch.CheckedChangeListener customSwitchListener = ((CustomSwitch) obj).checkedChangeListener;
                if (customSwitchListener != null) {
                    customSwitchListener.onCheckedChanged(isChecked);
                    return;
                }
                return;
            }
        }
    }
}
