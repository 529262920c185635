/*
 * Lists offer strings as item_offers cards in a RecyclerView. Only the first two are shown unless
 * expanded is set. expanded is a public flag that nothing here changes, so after flipping it the
 * list must be notified before the item count is read again.
 */
package app.menu2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;

import kotlin.jvm.internal.Intrinsics;
import app.databinding.CardTextBinding;

import java.util.ArrayList;

public final class OffersAdapter extends RecyclerView.Adapter {
    /**
     * Starts false, so the list begins collapsed.
     */
    public boolean expanded;
    public ArrayList<String> offers;

    public static final class OfferViewHolder extends RecyclerView.ViewHolder {
        public CardTextBinding binding;

        public OfferViewHolder(CardTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public OffersAdapter(ArrayList<String> offers) {
        this.offers = offers;
    }

    @Override
    public int getItemCount() {
        // With four offers, collapsed gives 2 and expanded gives 4. With one offer both give 1,
        // and an empty list gives 0.
        return (this.expanded || this.offers.size() < 2) ? this.offers.size() : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OfferViewHolder offerViewHolder = (OfferViewHolder) holder;
        Intrinsics.checkNotNullParameter(offerViewHolder, "holder");
        // The position is always below getItemCount, so it stays inside offers in both states.
        offerViewHolder.binding.titleText.setText(this.offers.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        CardTextBinding cardTextBinding = (CardTextBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_offers, parent, false);
        Intrinsics.checkNotNullExpressionValue(cardTextBinding, "mBinding");
        return new OfferViewHolder(cardTextBinding);
    }
}
