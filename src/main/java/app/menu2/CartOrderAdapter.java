/*
 * Shows the cart's food order lines in a RecyclerView, one CartViewHolder per item.
 * onCreateViewHolder inflates the row binding. onBindViewHolder binds the Foodorderlist, writes
 * the price text and toggles strike-through on both text views for modified or deleted lines. It
 * also colours alternate orders green, and otherwise restores the colours the holder captured when
 * it was made. The adapter keeps the caller's list rather than its own, so count and binding
 * follow whatever that list holds.
 */
package app.menu2;

import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.AppUtils;
import app.databinding.FoodOrderListItemBinding;
import format.PriceFormatter;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.account.Foodorderlist;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class CartOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<Foodorderlist> cartOrderItems;

    @Override
    public int getItemCount() {
        return this.cartOrderItems.size();
    }

    public CartOrderAdapter(ArrayList<Foodorderlist> cartOrderItems, boolean readonly) {
        super();
        this.cartOrderItems = cartOrderItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CartViewHolder((FoodOrderListItemBinding) ViewBindingUtil.inflateBinding(parent, R.layout.list_cart_checkin_item, parent, false,
                "inflate(\n               \u2026rent, false\n            )"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CartViewHolder) {
            try {
                Foodorderlist foodOrderlist = this.cartOrderItems.get(position);
                ((CartViewHolder) holder).binding.setFoodorder(foodOrderlist);
                // The price text has three cases. A hidden price shows empty text. A display price
                // equal to FREE in any letter case shows the localized free string. Anything else
                // shows the formatted cost. All of these go into the name text view.
                if (foodOrderlist.getHidePrice()) {
                    ((CartViewHolder) holder).binding.nameTextView.setText("");
                } else if (foodOrderlist.getDisplayPrice() != null && foodOrderlist.getDisplayPrice().length() != 0
                        && StringsKt.equals(foodOrderlist.getDisplayPrice(), "FREE", true)) {
                    ((CartViewHolder) holder).binding.nameTextView.setText(((CartViewHolder) holder).binding.rootView.getContext().getString(R.string.free));
                } else {
                    TextView nameTextView = ((CartViewHolder) holder).binding.nameTextView;
                    Double preTaxTotalCost = foodOrderlist.getPreTaxTotalCost();
                    // The pre-tax total wins when present. Only when it is null does the item
                    // total cost go through normalizePrice and the formatter.
                    nameTextView.setText(PriceFormatter.format(AppUtils.normalizePrice(preTaxTotalCost != null ? preTaxTotalCost.doubleValue() : foodOrderlist.getItemTotalCost())));
                }

                // Flag 16 is Paint.STRIKE_THRU_TEXT_FLAG. OR-ing sets it and AND-ing with its
                // complement clears it, leaving other paint flags intact. Both branches are needed
                // because a recycled holder keeps the previous row's flags.
                if (foodOrderlist.isModifiedOrDeleted()) {
                    ((CartViewHolder) holder).binding.priceTextView.setPaintFlags(((CartViewHolder) holder).binding.priceTextView.getPaintFlags() | 16);
                    ((CartViewHolder) holder).binding.nameTextView.setPaintFlags(((CartViewHolder) holder).binding.nameTextView.getPaintFlags() | 16);
                } else {
                    ((CartViewHolder) holder).binding.priceTextView.setPaintFlags(((CartViewHolder) holder).binding.priceTextView.getPaintFlags() & ~16);
                    ((CartViewHolder) holder).binding.nameTextView.setPaintFlags(((CartViewHolder) holder).binding.nameTextView.getPaintFlags() & ~16);
                }

                // The else branch matters for the same recycling reason: without it, a holder
                // reused from an alternate order would stay green.
                if (foodOrderlist.isAlternateOrder()) {
                    ((CartViewHolder) holder).binding.nameTextView.setTextColor(ResourcesCompat.getColor(((CartViewHolder) holder).binding.nameTextView.getContext().getResources(), R.color.status_green, null));
                } else {
                    ((CartViewHolder) holder).binding.nameTextView.setTextColor(((CartViewHolder) holder).defaultNameColors);
                }
            } catch (Exception e) {
                // A failure part way through leaves the row partly bound, mixing this item with
                // whatever the holder showed before.
                e.printStackTrace();
            }

        }
    }

    public final class CartViewHolder extends RecyclerView.ViewHolder {
        public FoodOrderListItemBinding binding;
        private final ColorStateList defaultNameColors;

        public CartViewHolder(FoodOrderListItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
            // Captured before any bind changes the colour, so it keeps the layout's own text
            // colours for the reset in onBindViewHolder.
            this.defaultNameColors = binding.nameTextView.getTextColors();
        }
    }
}
