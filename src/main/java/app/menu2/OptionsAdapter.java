/*
 * Shows the options of an OptionsItem as list_filter_items rows and tracks which option values are
 * selected. Rows follow mapping[key] when key is non-empty and that entry is non-empty; otherwise
 * they follow the order list. initialList and usesMapping apply the same rule, so row positions
 * line up with the list given to ArrayAdapter. Each row key is turned into its display value
 * through the options map, and selections holds those values, not the keys. mode picks the row
 * style, and toggleSelection allows several selections only in mode 8.
 */
package app.menu2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.menu.OptionsItem;

import kotlin.jvm.internal.Intrinsics;
import app.AccessibilityFocusRunnable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class OptionsAdapter extends ArrayAdapter<String> {
    /**
     * Holds the options, order, mapping and default; getView and toggleSelection read them on
     * every call.
     */
    public OptionsItem optionsItem;
    public final String key;
    /**
     * Sets the row style: 6 and 8 show text with a selection marker, 7 shows text only, and any
     * other value leaves the row as inflated.
     */
    public int mode;
    /**
     * Holds display values compared against String.valueOf of options entries, so an option
     * missing from the map is stored and compared as the text "null".
     */
    public ArrayList<String> selections;

    // Uses the keys mapped to the given key when there are any, otherwise the option order.
    private static ArrayList<String> initialList(OptionsItem optionsItem, String key) {
        if (key != null && key.length() != 0) {
            HashMap<String, ArrayList<String>> mapping = optionsItem.getMapping();
            Collection<String> mapped = mapping != null ? mapping.get(key) : null;
            if (mapped != null && !mapped.isEmpty()) {
                HashMap<String, ArrayList<String>> mapping1 = optionsItem.getMapping();
                ArrayList<String> list = mapping1 != null ? mapping1.get(key) : null;
                // This check cannot fail, because the same lookup was found non-empty just above.
                Intrinsics.checkNotNull(list);
                return list;
            }
        }
        ArrayList<String> order = optionsItem.getOrder();
        // A null order gives an empty list, and then the adapter shows no rows.
        return order == null ? new ArrayList<>() : order;
    }

    // True when the rows follow mapping[key], matching the rule in initialList.
    private boolean usesMapping() {
        if (this.key == null || this.key.length() == 0) {
            return false;
        }
        HashMap<String, ArrayList<String>> mapping = this.optionsItem.getMapping();
        ArrayList<String> keys = mapping != null ? mapping.get(this.key) : null;
        return keys != null && !keys.isEmpty();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.list_filter_items, parent, false);
        }
        Intrinsics.checkNotNull(view);
        TextView textView = (TextView) view.findViewById(R.id.titleTextView);
        CardView cardView = (CardView) view.findViewById(R.id.selectedFilter);
        int mode = this.mode;
        // Mode 6 skips the mode 7 and 8 checks and falls through to the shared marker path below,
        // the same as mode 8.
        if (mode != 6) {
            if (mode == 7) {
                // Mode 7 only shows the option text, without a selection marker
                if (position == 0) {
                    View rootView = view.getRootView();
                    Intrinsics.checkNotNullExpressionValue(rootView, "listItem.rootView");
                    // Posting defers the runnable until after this bind returns. It is queued only
                    // when position 0 is bound.
                    rootView.postDelayed(new AccessibilityFocusRunnable(rootView), 0L);
                }
                Map options;
                String optionKey = null;
                if (usesMapping()) {
                    options = this.optionsItem.getOptions();
                    HashMap<String, ArrayList<String>> mapping = this.optionsItem.getMapping();
                    if (mapping != null) {
                        ArrayList<String> keys = mapping.get(this.key);
                        if (keys != null) {
                            // The position indexes the mapped key list, which is the same list the
                            // adapter was built on.
                            optionKey = keys.get(position);
                        }
                    }
                } else {
                    options = this.optionsItem.getOptions();
                    ArrayList<String> order = this.optionsItem.getOrder();
                    if (order != null) {
                        optionKey = order.get(position);
                    }
                }
                // A key that is absent from options is shown as "null".
                textView.setText(String.valueOf(options.get(optionKey)));
                return view;
            }
            if (mode != 8) {
                // Any mode other than 6, 7 or 8 returns the row without setting its text or its
                // marker.
                return view;
            }
        }
        if (position == 0) {
            View rootView = view.getRootView();
            Intrinsics.checkNotNullExpressionValue(rootView, "listItem.rootView");
            rootView.postDelayed(new AccessibilityFocusRunnable(rootView), 0L);
        }
        if (usesMapping()) {
            Map options = this.optionsItem.getOptions();
            HashMap<String, ArrayList<String>> mapping = this.optionsItem.getMapping();
            ArrayList<String> keys;
            String optionKey;
            if (mapping != null && (keys = mapping.get(this.key)) != null) {
                optionKey = keys.get(position);
            } else {
                optionKey = null;
            }
            textView.setText(String.valueOf(options.get(optionKey)));
            ArrayList<String> selections = this.selections;
            Map options1 = this.optionsItem.getOptions();
            HashMap<String, ArrayList<String>> mapping1 = this.optionsItem.getMapping();
            String optionKey1 = null;
            if (mapping1 != null) {
                ArrayList<String> keys1 = mapping1.get(this.key);
                if (keys1 != null) {
                    optionKey1 = keys1.get(position);
                }
            }
            // Membership is checked by display value, so two options with the same value are
            // marked together.
            if (selections.contains(String.valueOf(options1.get(optionKey1)))) {
                cardView.setVisibility(View.VISIBLE);
                return view;
            }
        } else {
            Map options = this.optionsItem.getOptions();
            ArrayList<String> order = this.optionsItem.getOrder();
            textView.setText(String.valueOf(options.get(order != null ? order.get(position) : null)));
            // Preselect the default option while nothing is selected yet
            CharSequence defaultOption = this.optionsItem.getDefault();
            // The default is only applied when rows follow the order list. It stores the default option's
            // value and runs while binding, so selections can change just by showing the list.
            if (defaultOption != null && defaultOption.length() != 0 && this.selections.size() == 0) {
                ArrayList<String> selections = this.selections;
                HashMap<String, Object> options1 = this.optionsItem.getOptions();
                String defaultKey = this.optionsItem.getDefault();
                Intrinsics.checkNotNull(defaultKey);
                // For example, with default "m" and options {m: "Medium"}, this adds "Medium" and
                // the Medium row is marked.
                selections.add(String.valueOf(options1.get(defaultKey)));
            }
            ArrayList<String> selections = this.selections;
            Map options1 = this.optionsItem.getOptions();
            ArrayList<String> order1 = this.optionsItem.getOrder();
            if (selections.contains(String.valueOf(options1.get(order1 != null ? order1.get(position) : null)))) {
                cardView.setVisibility(View.VISIBLE);
                return view;
            }
        }
        // Reached when the row's value is not selected. GONE clears a marker left over from a
        // recycled row.
        cardView.setVisibility(View.GONE);
        return view;
    }

    public OptionsAdapter(Context context, OptionsItem optionsItem, String key, ArrayList<String> list, int mode) {
        super(context, 0, initialList(optionsItem, key));
        this.optionsItem = optionsItem;
        this.key = key;
        this.mode = mode;
        // selections starts empty, so in order mode the first bind applies the default.
        this.selections = new ArrayList<>();
    }

    /**
     * Adds the value as given, with no options lookup, no duplicate check and no refresh. To match
     * a row, it must be a display value, not an option key.
     */
    public final void addSelection(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.selections.add(key);
    }

    public final void toggleSelection(int index) {
        // keyEmpty is true when rows follow the order list, using the same rule as initialList.
        boolean keyEmpty = !usesMapping();
        String optionKey = null;
        Map options;
        if (keyEmpty) {
            options = this.optionsItem.getOptions();
            ArrayList<String> order = this.optionsItem.getOrder();
            if (order != null) {
                optionKey = order.get(index);
            }
        } else {
            options = this.optionsItem.getOptions();
            HashMap<String, ArrayList<String>> mapping = this.optionsItem.getMapping();
            if (mapping != null) {
                ArrayList<String> keys = mapping.get(this.key);
                if (keys != null) {
                    optionKey = keys.get(index);
                }
            }
        }
        // Converts the index to its display value, so it matches what getView compares against.
        String value = String.valueOf(options.get(optionKey));
        // Mode 8 allows several selections, every other mode a single one
        if (this.mode == 8) {
            if (this.selections.contains(value)) {
                // In mode 8, tapping a marked row unmarks it; for example, selections [Small]
                // tapped on Small becomes [].
                this.selections.remove(value);
            } else {
                this.selections.add(value);
            }
        } else {
            // Single-select replaces the whole list, so tapping the marked row keeps it marked.
            this.selections.clear();
            this.selections.add(value);
        }
        // Refreshes every row so the marker moves to the new selection.
        notifyDataSetChanged();
    }
}
