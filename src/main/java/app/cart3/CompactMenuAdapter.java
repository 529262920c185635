/*
 * Shows CompactMenuItems as rows of barcode, food name and price in a RecyclerView.
 * onCreateViewHolder inflates list_search_barcode into an ItemSummaryBinding and wires the row's
 * container click through a ClickDispatcher. onBindViewHolder fills the row from items at the
 * given position. Callers change the list in place and then call notifyDataSetChanged, as
 * SearchResultsObserver does.
 */
package app.cart3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.AppUtils;
import app.customize.ClickDispatcher;
import app.databinding.ItemSummaryBinding;
import format.PriceFormatter;
import app.menu2.ViewBindingUtil;
import com.pririnex.compass.R;
import com.pririnex.daldazo.models.scanandgo.CompactMenuItem;

import java.util.ArrayList;

public final class CompactMenuAdapter extends RecyclerView.Adapter {
    public final ItemClickListener listener;
    public final ArrayList<CompactMenuItem> items;
    /** The items under the name ClickDispatcher reads. */
    public final ArrayList<CompactMenuItem> mListItems;

    public interface ItemClickListener {
        void onItemClick(CompactMenuItem item);
    }

    public CompactMenuAdapter(ArrayList<CompactMenuItem> items,
                              ItemClickListener listener) {
        this.items = items;
        // Both fields hold the same list object, so a list changed in place through one field is
        // seen through the other.
        this.mListItems = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BarcodeViewHolder(
                (ItemSummaryBinding) ViewBindingUtil.inflateBinding(
                        parent, R.layout.list_search_barcode, parent, false,
                        "inflate(LayoutInflater.f…h_barcode, parent, false)"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception during binding is swallowed, so the row may keep values it showed for an
        // earlier item.
        try {
            Object obj = this.items.get(position);
            CompactMenuItem item = (CompactMenuItem) obj;
            ItemSummaryBinding itemBinding = ((BarcodeViewHolder) holder).binding;

            String currencySymbol;
            // The symbol is read only when the currency is non-null, and an empty symbol counts as
            // missing.
            boolean symbolMissing = (item.getCurrency() == null
                    || (currencySymbol = item.getCurrency().getSymbol()) == null
                    || currencySymbol.length() == 0);
            if (symbolMissing) {
                // With no symbol, the price goes through AppUtils.formatPrice and then
                // PriceFormatter.format, and a null price is shown as 0.0 formatted.
                itemBinding.valueText.setText(
                        PriceFormatter.format(
                                AppUtils.formatPrice(item.getPrice() != null ? item.getPrice() : 0.0d)
                        )
                );
            } else {
                // With a symbol, the symbol is put directly before the price with no space: symbol
                // "$" and a formatted price of "12.50" give "$12.50".
                TextView textView = itemBinding.valueText;
                StringBuilder builder = new StringBuilder();
                // The null branch cannot be taken here, because symbolMissing was false.
                builder.append(item.getCurrency() != null
                        ? item.getCurrency().getSymbol() : null);
                builder.append(AppUtils.formatPrice(
                        item.getPrice() != null ? item.getPrice() : 0.0d));
                textView.setText(builder.toString());
            }
            // The price is hidden only when hidePrice is exactly TRUE, so null counts as shown;
            // the text is still set before this.
            itemBinding.valueText.setVisibility(
                    Boolean.TRUE.equals(item.getHidePrice())
                            ? View.GONE : View.VISIBLE);
            itemBinding.titleText.setText(item.getBarcode());
            itemBinding.subtitleText.setText(item.getFoodName());
        } catch (Exception ex) {
            // a row that fails to bind is left as it is
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so it matches after the list is changed in place.
        return this.items.size();
    }

    public final class BarcodeViewHolder extends RecyclerView.ViewHolder {
        public static final int defaultType = 0;
        public final ItemSummaryBinding binding;

        public BarcodeViewHolder(ItemSummaryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Each holder gets its own dispatcher once, when it is created, not on every bind.
            binding.container.setOnClickListener(
                    new ClickDispatcher(CompactMenuAdapter.this, this, 15));
        }
    }
}
