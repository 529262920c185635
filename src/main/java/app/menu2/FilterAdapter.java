/*
 * Builds the rows of a filter list whose text and selection mark depend on filterType. The
 * constructor backs the adapter with the string list or, when that is empty, with the language
 * list, and the row count follows whichever list was chosen. getView inflates or reuses a row and
 * hides its selection card. For types 0, 2 and 3 it shows the card only when the row's string
 * equals, ignoring case, a value held on the shared CartManager2 instance. Type 5 rows are built
 * from the language list, and the other types show the string as it is.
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
import com.pririnex.daldazo.models.LanguageDTO;

import java.util.ArrayList;
import java.util.List;

import app.AppUtils;
import app.cart.CartManager2;
import config.CostCenterConfig;
import kotlin.text.StringsKt;

public final class FilterAdapter extends ArrayAdapter<Object> {

    public final ArrayList<LanguageDTO> languageList;

    public int filterType;

    public List<String> itemList;

    public FilterAdapter(Context context, List<String> itemList, ArrayList<LanguageDTO> jsonArrayList, int list) {
        // A non-empty itemList always wins, and type 5 rows index languageList, so that type needs
        // itemList empty for the count to match.
        super(context, 0, !itemList.isEmpty() ? (List<Object>) (List) itemList : (List<Object>) (List) jsonArrayList);
        this.itemList = itemList;
        this.languageList = jsonArrayList;
        this.filterType = list;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        View listItem = convertView;
        if (listItem == null) {
            listItem = LayoutInflater.from(getContext()).inflate(R.layout.list_filter_items, parent, false);
        }
        TextView textView = (TextView) listItem.findViewById(R.id.titleTextView);
        View findViewById = listItem.findViewById(R.id.selectedFilter);
        CardView selectedFilter = (CardView) findViewById;
        // Reset on every bind because convertView may be a recycled row whose card was left
        // visible; INVISIBLE keeps the card's space, so the row layout does not shift.
        selectedFilter.setVisibility(View.INVISIBLE);
        // Type 5 skips itemList, which may be empty when the language list backs the adapter;
        // every other type reads the string at this position.
        String filterItem = this.filterType != 5 ? this.itemList.get(position) : "";
        int type = this.filterType;
        if (type != 0) {
            if (type == 1) {
                textView.setText(AppUtils.toDisplayText(filterItem));
            } else if (type == 2) {
                if (StringsKt.equals(CartManager2.instance.deliveryMessage, filterItem, true)) {
                    // Shown when this row equals the selected session, ignoring case.
                    selectedFilter.setVisibility(View.VISIBLE);
                }
                textView.setText(filterItem);
            } else {
                if (type == 3) {
                    // The text comes from the display-name map keyed by the stored string, but the
                    // selection test compares that raw key with the cart's orderFilter.
                    textView.setText(CostCenterConfig.displayNames.get(filterItem));
                    if (StringsKt.equals(CartManager2.instance.orderFilter, filterItem, true)) {
                        selectedFilter.setVisibility(View.VISIBLE);
                    }
                } else if (type == 5) {
                    LanguageDTO languageDTO = this.languageList.get(position);
                    LanguageDTO languageItem = languageDTO;
                    // Two lines: the English name, then the native name followed by "- (", the
                    // language id and ")", for example French, then Français- (fr).
                    textView.setText(languageItem.getEnglishName() + '\n' + languageItem.getNativeName() + "- (" + languageItem.getLangId() + ')');
                } else if (type == 7) {
                    // Same string as filterItem, shown with no selection mark.
                    textView.setText(this.itemList.get(position));
                } else {
                    // Any other type, such as 4 or 6, shows the plain string and never marks the
                    // row.
                    textView.setText(filterItem);
                }
                return listItem;
            }
        } else {
            // Type 0 marks a row only while an order is pending and its text equals the chosen
            // pickup location, ignoring case.
            CartManager2 cart = CartManager2.instance;
            if (cart.hasPendingOrder && StringsKt.equals(filterItem, cart.pickupLocation, true)) {
                selectedFilter.setVisibility(View.VISIBLE);
            }
            textView.setText(filterItem);
        }
        return listItem;
    }
}
