/*
 * Adapts a list of filter strings for a list view, showing each in a list_filter_items row. The
 * row whose text matches selected, ignoring case, gets a visible marker. selected is a public
 * field that nothing here changes, so whoever changes it must refresh the list before the marker
 * moves.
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

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class FilterItemAdapter extends ArrayAdapter<String> {
    public final ArrayList<String> items;
    public String selected;

    public FilterItemAdapter(Context context, ArrayList<String> items) {
        super(context, 0, items);
        this.items = items;
        // selected starts empty, so no row is marked unless an item is itself the empty string.
        this.selected = "";
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        String strSelected = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(strSelected, "items[position]");
        String str = strSelected;
        // Reuses the recycled row when one is passed in, and inflates a new one only when it is
        // null.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.list_filter_items, parent, false);
        }
        Intrinsics.checkNotNull(view);
        TextView textView = (TextView) view.findViewById(R.id.titleTextView);
        CardView cardView = (CardView) view.findViewById(R.id.selectedFilter);
        textView.setText(str);
        // The match ignores case, so with selected "Vegan" an item "vegan" is also marked.
        if (StringsKt.equals(this.selected, str, true)) {
            cardView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the marker's space, so marked and unmarked rows stay the same size.
            cardView.setVisibility(View.INVISIBLE);
        }
        return view;
    }
}
