/*
 * RecyclerView adapter that shows subscription discount offers and highlights at most one of them,
 * the row whose position equals selectedPosition. Each holder gets its click listener once, in its
 * constructor, with the adapter and the holder rather than a fixed position. Binding writes the
 * title, the upper-cased label, the background and the image from the offer at the bound position.
 */
package app.menu2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.subscription.SubscriptionDiscount;

import java.util.ArrayList;
import java.util.Locale;

import app.databinding.SubscriptionBinding;
import app.util.ViewUtils;
import db.DiscountSelectionListener;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionOffersAdapter extends RecyclerView.Adapter<SubscriptionOffersAdapter.OfferViewHolder> {
    /**
     * Null means no row is highlighted. The value is read only during binding, so rows show a
     * change only after they are bound again.
     */
    public Integer selectedPosition;
    public final ArrayList<SubscriptionDiscount> offers;
    public final DiscountSelectionListener listener;

    public final class OfferViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final SubscriptionBinding binding;

        public OfferViewHolder(SubscriptionBinding subscriptionBinding) {
            super(subscriptionBinding.getRoot());
            this.binding = subscriptionBinding;
            // Set once per holder instead of on every bind; ActionClickListener kind 4 receives
            // this adapter and this holder.
            subscriptionBinding.getRoot().setOnClickListener(new ActionClickListener(SubscriptionOffersAdapter.this, this, 4));
        }
    }

    public SubscriptionOffersAdapter(ArrayList<SubscriptionDiscount> arrayList, DiscountSelectionListener discountSelectionListener) {
        this.offers = arrayList;
        this.listener = discountSelectionListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.offers.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public OfferViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        SubscriptionBinding subscriptionBinding = (SubscriptionBinding) ViewBindingUtil.inflateBinding(viewGroup, R.layout.item_subscription_offers, viewGroup, false, "inflate(LayoutInflater.f…on_offers, parent, false)");
        return new OfferViewHolder(subscriptionBinding);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(OfferViewHolder offerViewHolder, int i) {
        View view;
        int i2;
        Intrinsics.checkNotNullParameter(offerViewHolder, "holder");
        SubscriptionDiscount subscriptionDiscount = this.offers.get(i);
        Intrinsics.checkNotNullExpressionValue(subscriptionDiscount, "subscriptionOffers[position]");
        SubscriptionDiscount subscriptionDiscount2 = subscriptionDiscount;
        SubscriptionBinding subscriptionBinding = offerViewHolder.binding;
        // Any exception while binding, such as one from a null label, is swallowed. Views set
        // before it keep the new values, and the rest keep what the recycled view showed.
        try {
            subscriptionBinding.subscribeHeaderTextView.setText(subscriptionDiscount2.getTitle());
            TextView textView = subscriptionBinding.discountTextView;
            String label = subscriptionDiscount2.getLabel();
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            // Upper-casing uses the device's default locale, so the result follows that locale's
            // rules; for example, a Turkish locale turns i into a dotted capital I.
            String upperCase = label.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
            textView.setText(upperCase);
            Integer num = this.selectedPosition;
            // The highlight colour applies only when selectedPosition is non-null and equals this
            // position. Every other row is set to transparent, so a recycled view does not keep an
            // old highlight.
            if (num == null || num.intValue() != i) {
                view = subscriptionBinding.getRoot();
                i2 = ResourcesCompat.getColor(subscriptionBinding.getRoot().getResources(), android.R.color.transparent, null);
            } else {
                view = subscriptionBinding.getRoot();
                i2 = ResourcesCompat.getColor(subscriptionBinding.getRoot().getResources(), R.color.time_eat, null);
            }
            view.setBackgroundColor(i2);
            AppCompatImageView appCompatImageView = subscriptionBinding.logoImageView;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "logoSubscriptionIV");
            ViewUtils.loadImageWithOptions(appCompatImageView, subscriptionDiscount2.getImageurl(), R.drawable.subscription_new, false);
        } catch (Exception e) {
        }
    }
}
