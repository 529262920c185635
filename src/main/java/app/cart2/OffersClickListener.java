/*
 * Handles two cart summary clicks selected by type: 0 opens the offers and discounts screen with
 * the current offers, rewards and their settings, and any other value opens address management.
 * Both launch for a result, with request codes the activity's result handling must match.
 */
package app.cart2;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.discount.JsonMapper;

import com.pririnex.daldazo.address_management.views.AddressManagementActivity;
import com.pririnex.daldazo.chekout.CartSummaryActivity;
import com.pririnex.daldazo.offers_loyalty.OffersAndDiscountsActivity;

public final class OffersClickListener implements View.OnClickListener {
    public final int type;
    public final CartSummaryActivity activity;

    public OffersClickListener(CartSummaryActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                CartSummaryActivity activity = this.activity;
                try {
                    Intent intent = new Intent(activity, OffersAndDiscountsActivity.class);
                    // Offer and reward lists are passed as JSON strings produced by JsonMapper, so
                    // the receiving screen gets text rather than the list objects.
                    intent.putExtra("offerslist", new JsonMapper().toJson(activity.viewModel.offers));
                    intent.putExtra("rewardslist", new JsonMapper().toJson(activity.viewModel.rewards));
                    intent.putExtra("offer_enabled", activity.viewModel.getOffersEnabled());
                    intent.putExtra("reward_enabled", activity.viewModel.getRewardsEnabled());
                    intent.putExtra("EXTRAS_LOYALTY_POINTS", activity.viewModel.loyaltyPoints);
                    activity.startActivityForResult(intent, 1010);
                } catch (Exception e) {
                }
                break;
            }
            default: {
                ComponentActivity activity = this.activity;
                // Uses request code 1647, distinct from the 1645 of the add-address launches in
                // this package.
                activity.startActivityForResult(new Intent(activity, AddressManagementActivity.class), 1647);
            }
        }
    }
}
