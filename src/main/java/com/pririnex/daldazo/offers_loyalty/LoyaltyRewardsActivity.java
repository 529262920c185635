/*
 * Shows the user's loyalty rewards in a RecyclerView backed by a LoyaltyRewardsViewModel. onCreate
 * inflates the layout and hands an OffersAdapter the rewards list. It then tints the total card
 * from the session location's theme and hides the card, heading, list and error text. Finally it
 * registers observers, each built with this activity, on the view model's loading, loyaltyPoints,
 * rewards and errorShown LiveData. Views are fetched through a per-activity id-to-view cache.
 * Tapping a reward whose rewardAdded is FALSE opens a confirmation dialog quoting its burn points,
 * while offer taps do nothing.
 */
package com.pririnex.daldazo.offers_loyalty;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.activities.BaseAppActivity;
import com.pririnex.daldazo.models.location.LocationDTO;
import com.pririnex.daldazo.models.location.Theme;
import com.pririnex.daldazo.models.offer.Offer;
import com.pririnex.daldazo.models.offer.Reward;

import app.AppSession;
import app.callbacks.LocationObserver;
import app.callbacks2.CallbackDispatcher;
import app.callbacks2.SwitchCallback;
import app.menu2.DialogChoiceListener;
import app.menu2.PaymentDialogClickListener;
import app.offers.LoyaltyRewardsViewModel;
import app.offers.OffersAdapter;

import config.CostCenterConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class LoyaltyRewardsActivity extends BaseAppActivity implements OffersAdapter.OfferActionListener {
    public static final int NO_RESULT_CODE = 0;

    /**
     * Views keyed by resource id, filled lazily by _$_findCachedViewById so that each id normally
     * hits findViewById only once.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();
    /**
     * Created empty and given to the OffersAdapter in onCreate.
     */
    public final ArrayList<Object> rewards = new ArrayList<>();
    public OffersAdapter rewardsAdapter;
    public LoyaltyRewardsViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty_rewards);
        // The provider scopes the view model to this activity, so the same instance is returned
        // again after a configuration change recreates it.
        this.viewModel = (LoyaltyRewardsViewModel) new ViewModelProvider(this).get(LoyaltyRewardsViewModel.class);
        setTitle(getString(R.string.loyalty_rewards));
        // The adapter gets the rewards list, the value true and this activity as its
        // OfferActionListener, and it is attached before any observer is registered.
        this.rewardsAdapter = new OffersAdapter(this.rewards, true, this);
        ((RecyclerView) _$_findCachedViewById(R.id.rewardsRecyclerView)).setAdapter(this.rewardsAdapter);
        // The theme lookup is wrapped in a try so that a colour string that Color.parseColor
        // rejects (it throws IllegalArgumentException) leaves the card at its layout colour
        // instead of aborting onCreate.
        try {
            AppSession.Companion.getSession();
            AppSession sharedInstance = AppSession.sharedInstance;
            LocationDTO locationDTO = sharedInstance.location;
            Theme theme = locationDTO != null ? locationDTO.getTheme() : null;
            String buttonbackground = theme != null ? theme.getButtonbackground() : null;
            // Falls back to CostCenterConfig.DEFAULT_BUTTON_COLOR when the location, its theme or
            // its button background is missing.
            if (buttonbackground == null) {
                buttonbackground = CostCenterConfig.DEFAULT_BUTTON_COLOR;
            }

            ((CardView) _$_findCachedViewById(R.id.totalLoyaltyCard)).setCardBackgroundColor(Color.parseColor(buttonbackground));
        } catch (Exception unused) {
        }

        ((CardView) _$_findCachedViewById(R.id.totalLoyaltyCard)).setVisibility(View.GONE);
        ((TextView) _$_findCachedViewById(R.id.rewardsForUTextView)).setVisibility(View.GONE);
        ((RecyclerView) _$_findCachedViewById(R.id.rewardsRecyclerView)).setVisibility(View.GONE);
        ((TextView) _$_findCachedViewById(R.id.errorMessageTextView)).setVisibility(View.GONE);

        // The four views hidden above stay hidden until something shows them again. These
        // observers are tied to this activity's lifecycle, so LiveData stops calling them once it
        // is destroyed. Each observer is built with this activity and a number.
        LoyaltyRewardsViewModel loyaltyRewardsViewModel = this.viewModel;
        loyaltyRewardsViewModel.loading.observe(this, new SwitchCallback(this, 14));
        LoyaltyRewardsViewModel loyaltyRewardsViewModel3 = this.viewModel;
        loyaltyRewardsViewModel3.loyaltyPoints.observe(this, new CallbackDispatcher(this, 15));
        LoyaltyRewardsViewModel loyaltyRewardsViewModel4 = this.viewModel;
        loyaltyRewardsViewModel4.rewards.observe(this, new LocationObserver(this,23));
        LoyaltyRewardsViewModel loyaltyRewardsViewModel5 = this.viewModel;
        loyaltyRewardsViewModel5.errorShown.observe(this, new app.daldazo.callbacks.CallbackDispatcher(this, 18));
        initBackNavigation();
    }

    /**
     * Returns the cached view for id i and calls findViewById only on a miss. A null result is not
     * stored, so an id absent from the layout is searched again on every call.
     */
    public View _$_findCachedViewById(int i) {
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById != null) {
                map.put(Integer.valueOf(i), findViewById);
            } else {
                findViewById = null;
            }
            view = findViewById;
        }
        return view;
    }

    /** The cached lookup under the name the observers use, typed by the caller. */
    @SuppressWarnings("unchecked")
    public <T extends View> T findCachedViewById(int id) {
        // The unchecked cast means that a wrong T fails with a ClassCastException at the caller's
        // assignment, not inside this method.
        return (T) _$_findCachedViewById(id);
    }

    /**
     * The listener method is empty, so tapping an offer on this screen has no effect.
     */
    @Override // app.offers.OffersAdapter.OfferActionListener
    public void onOfferClick(Offer offer) {
    }

    @Override // app.offers.OffersAdapter.OfferActionListener
    public void onRewardClick(final Reward reward) {
        Boolean rewardAdded = reward.getRewardAdded();
        // Objects.equals against Boolean.FALSE means a null rewardAdded, like TRUE, opens no
        // dialog and does nothing.
        if (Objects.equals(rewardAdded, Boolean.FALSE)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);

            builder.setTitle("");
            // The burn points are converted to a string and substituted into the
            // loyalty_points_burn_message format string.
            builder.setMessage(getString(R.string.loyalty_points_burn_message, new Object[]{String.valueOf(reward.getBurnPoints())}));
            builder.setCancelable(true);
            // The yes button's listener is given this activity, the reward and the number 1.
            PaymentDialogClickListener positiveListener = new PaymentDialogClickListener(this, reward, 1);
            builder.setPositiveButton(R.string.yes, positiveListener);
            DialogChoiceListener negativeListener = DialogChoiceListener.LOYALTY_CANCEL;
            builder.setNegativeButton(R.string.no, negativeListener);
            AlertDialog dialog = builder.create();
            // setCancelable(true) still lets the back key dismiss the dialog, while touches
            // outside it are ignored.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }
}
