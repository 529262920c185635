package db;

import com.pririnex.daldazo.models.subscription.SubscriptionDiscount;

/** Told which subscription discount was picked for the plan at position. */
public interface DiscountSelectionListener {
    void onDiscountChanged(SubscriptionDiscount discount, int position);
}
