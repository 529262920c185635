/*
 * Lists ordered food lines, each shown as "quantity x name" with a price. Items arrive through
 * ListAdapter, so FoodOrderedDiffCallback decides which rows change. One shared visibility field
 * sets the price view's visibility on every row.
 */
package app.menu2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.feedback.FoodOrdered;
import com.pririnex.daldazo.models.location.Currency;

import app.AppUtils;
import app.databinding.BasePriceItemBinding;
import format.PriceFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class OrderedItemsAdapter extends ListAdapter<FoodOrdered, OrderedItemViewHolder> {

    /**
     * A View visibility constant applied to each row's price at bind time. It starts at 0, which
     * is View.VISIBLE, and a new value only reaches rows bound afterwards.
     */
    public int visibility;

    public OrderedItemsAdapter() {
        super(new FoodOrderedDiffCallback());
    }


    @Override
    public OrderedItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_items_ordered, parent, false);
        BasePriceItemBinding bind = BasePriceItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return new OrderedItemViewHolder(bind);
    }


    @Override
    public void onBindViewHolder(OrderedItemViewHolder holder, int position) {

        Intrinsics.checkNotNullParameter(holder, "holder");
        FoodOrdered item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        FoodOrdered foodOrdered = item;
        int itemVisibility = visibility;
        // The quantity is cast to int before joining; for example, 2 and "Dosa" give "2 x Dosa".
        String itemText = (int) foodOrdered.getQuantity() + " x " + foodOrdered.getFoodName();
        holder.binding.itemNameTextView.setText(itemText);
        holder.binding.priceTextView.setVisibility(itemVisibility);

        Currency currency = foodOrdered.getCurrency();
        String symbol = currency != null ? currency.getSymbol() : null;
        boolean isNullOrEmpty = symbol == null || symbol.length() == 0;
        // With no currency symbol the amount goes through PriceFormatter; with one, the text is
        // the symbol, a space and the amount, such as "$ 120".
        if (isNullOrEmpty) {

            holder.binding.priceTextView.setText(PriceFormatter.format(AppUtils.formatAmount(foodOrdered.getItemTotalCost())));
        } else {

            BasePriceItemBinding basePriceItemBinding = holder.binding;
            StringBuilder priceText = new StringBuilder();
            Currency itemCurrency = foodOrdered.getCurrency();

            priceText.append(itemCurrency != null ? itemCurrency.getSymbol() : null);
            priceText.append(' ');
            priceText.append(AppUtils.formatAmount(foodOrdered.getItemTotalCost()));
            basePriceItemBinding.priceTextView.setText(priceText.toString());
        }

    }

}
