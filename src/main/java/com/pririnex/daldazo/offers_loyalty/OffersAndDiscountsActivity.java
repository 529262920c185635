/*
 * Lists offers or loyalty rewards for the user to pick as a discount, and returns the pick to the
 * caller as an activity result. onCreate first styles the points badge from the session theme. It
 * then reads intent extras into an OffersViewModel: the mode flags, a point count, and offer and
 * reward lists as JSON. Next it picks one of three modes: fetch the available offers from the
 * server, show a tab bar when both lists are enabled, or show a single list. After that it
 * registers observers on isLoading, visibleItems and availableDiscounts. updateContentVisibility
 * switches between the list and two error panels, and a pick finishes the activity with RESULT_OK,
 * a discount type and a code.
 */
package com.pririnex.daldazo.offers_loyalty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pririnex.compass.R;
import com.pririnex.daldazo.activities.BaseAppActivity;
import com.pririnex.daldazo.models.BaseRequest;
import com.pririnex.daldazo.models.UnifiedOfferRequest;
import com.pririnex.daldazo.models.dynamiclanding.Flow;
import com.pririnex.daldazo.models.location.LocationDTO;
import com.pririnex.daldazo.models.location.Theme;
import com.pririnex.daldazo.models.offer.Offer;
import com.pririnex.daldazo.models.offer.Reward;
import com.pririnex.daldazo.theme.CustomTabLayout;

import app.AppSession;
import app.AppUtils;
import app.callbacks.LocationObserver;
import app.callbacks2.SwitchCallback;
import app.customize.DismissClickListener;
import app.dinein.DialogClickListener;
import app.network.ApiRequest;
import app.network.ApiResponseHandler;
import app.network.RequestManager;
import app.offers.DiscountsCallback;
import app.offers.OfferListType;
import app.offers.OffersAdapter;
import app.offers.OffersTabListener;
import app.offers.OffersViewModel;
import app.offers.RewardListType;
import app.daldazo.callbacks.CallbackDispatcher;

import config.CostCenterConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class OffersAndDiscountsActivity extends BaseAppActivity implements OffersAdapter.OfferActionListener {

    public static final int NO_RESULT_CODE = 0;

    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();

    /**
     * Read from the checkForAvailableOffer extra. When true, onCreate requests offers from the
     * server instead of showing the intent lists, and the flag is also passed to the adapter.
     */
    public boolean checkAvailableOffer;
    public OffersAdapter discountAdapter;
    /**
     * offerEnabled defaults to true and rewardEnabled to false, matching the defaults of their
     * intent extras. Each is cleared when its list arrives in the intent but parses to null or
     * empty.
     */
    public boolean offerEnabled = true, rewardEnabled;
    /**
     * Point count from EXTRAS_LOYALTY_POINTS, 0 when absent. updateContentVisibility uses it to
     * choose the message shown when there are no rewards.
     */
    public int loyaltyPoints;
    public OffersViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers_and_discount);
        initBackNavigation();
        // ViewModelProvider.get never returns null, so viewModel is non-null from here on and
        // every null check on it below passes.
        this.viewModel = (OffersViewModel) new ViewModelProvider(this).get(OffersViewModel.class);

        TextView availablePointsTextView = (TextView) _$_findCachedViewById(R.id.availablePointsTextView);

        AppSession.Companion companion = AppSession.Companion;
        companion.getSession();
        AppSession sharedInstance = AppSession.sharedInstance;
        LocationDTO locationDTO = sharedInstance.location;
        Theme theme = locationDTO != null ? locationDTO.getTheme() : null;
        String buttonforeground = theme != null ? theme.getButtonforeground() : null;
        // White text is used when the location, its theme or its foreground colour is missing.
        if (buttonforeground == null) {
            buttonforeground = "#FFFFFF";
        }

        // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException for a
        // string it cannot read.
        availablePointsTextView.setTextColor(Color.parseColor(buttonforeground));
        Context context = availablePointsTextView.getContext();
        companion.getSession();
        LocationDTO locationDTO2 = sharedInstance.location;
        Theme theme2 = locationDTO2 != null ? locationDTO2.getTheme() : null;
        String buttonbackground = theme2 != null ? theme2.getButtonbackground() : null;
        if (buttonbackground == null) {
            buttonbackground = CostCenterConfig.DEFAULT_BUTTON_COLOR;
        }

        int parseColor = Color.parseColor(buttonbackground);
        // Shape 0 is GradientDrawable.RECTANGLE, so the badge becomes a rectangle with 8dp rounded
        // corners, filled with the theme button background or
        // CostCenterConfig.DEFAULT_BUTTON_COLOR.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(AppUtils.dpToPx(context, 8.0f));
        gradientDrawable.setColor(parseColor);
        gradientDrawable.setShape(0);
        availablePointsTextView.setBackground(gradientDrawable);

        // Any exception while reading the extras or parsing the JSON is caught and ignored, so the
        // flags and lists keep whatever values were set before the failure.
        try {
            if (getIntent() != null) {
                this.offerEnabled = getIntent().getBooleanExtra("offer_enabled", true);
                this.rewardEnabled = getIntent().getBooleanExtra("reward_enabled", false);
                this.checkAvailableOffer = getIntent().getBooleanExtra("checkForAvailableOffer", false);
                this.loyaltyPoints = getIntent().getIntExtra("EXTRAS_LOYALTY_POINTS", 0);
                TextView textView = (TextView) _$_findCachedViewById(R.id.availablePointsTextView);
                // The badge shows the number, a space and the points string, for example 120
                // points gives "120 " followed by that string.
                textView.setText(loyaltyPoints + " " + getString(R.string.points));
                String offersJSON = this.getIntent().getStringExtra("offerslist");
                String rewardsJSON = this.getIntent().getStringExtra("rewardslist");
                // A null or empty rewardslist extra skips parsing entirely, so rewardEnabled keeps
                // its extra value even though no reward data arrived.
                if (!(rewardsJSON == null || rewardsJSON.length() == 0)) {
                    OffersViewModel offersViewModel = this.viewModel;
                    if (offersViewModel != null) {
                        Gson json = new Gson();
                        // Gson reads the JSON through the type that RewardListType supplies. A
                        // JSON null yields null and an empty array yields an empty list, and both
                        // then clear rewardEnabled.
                        Object parsed = json.fromJson(rewardsJSON, new RewardListType().getType());
                        offersViewModel.rewards = (ArrayList) parsed;
                    }
                    OffersViewModel offersViewModel2 = this.viewModel;
                    // Because the model is non-null, noRewards is true exactly when the parsed
                    // list is null or empty.
                    boolean noRewards = (offersViewModel2 != null ? offersViewModel2.rewards : null) == null ? true : offersViewModel2.rewards.isEmpty();
                    if (noRewards) {
                        this.rewardEnabled = false;
                    }
                }

                // Offers follow the same pattern as rewards: a parsed list that is null or empty
                // clears offerEnabled, while an absent extra leaves it unchanged.
                if (!(offersJSON == null || offersJSON.length() == 0)) {
                    OffersViewModel offersViewModel = this.viewModel;
                    if (offersViewModel != null) {
                        Gson json = new Gson();
                        Object parsed = json.fromJson(offersJSON, new OfferListType().getType());
                        offersViewModel.offers = (ArrayList) parsed;
                    }

                    OffersViewModel offersViewModel2 = this.viewModel;
                    boolean noOffers = (offersViewModel2 != null ? offersViewModel2.offers : null) == null ? true : offersViewModel2.offers.isEmpty();
                    if (noOffers) {
                        this.offerEnabled = false;
                    }
                }
            }

        } catch (Exception e) {

        }

        // The adapter starts with its own empty list and receives the checkAvailableOffer flag and
        // this activity as its listener.
        this.discountAdapter = new OffersAdapter(new ArrayList(), this.checkAvailableOffer,this);
        ((RecyclerView) _$_findCachedViewById(R.id.discountRecyclerView)).setAdapter(this.discountAdapter);
        ((TextView) _$_findCachedViewById(R.id.offerErrorMessageTextView)).setVisibility(View.GONE);
        // The server fetch takes precedence: when checkAvailableOffer is set, the offer and reward
        // flags do not select a mode.
        if (this.checkAvailableOffer) {
            OffersViewModel offersViewModel = this.viewModel;
            if (offersViewModel != null) {
                // isLoading is set before its observer exists, and LiveData hands this latest
                // value to the observer once the activity is started.
                offersViewModel.isLoading.setValue(Boolean.TRUE);
                AppSession.Companion companion2 = AppSession.Companion;
                companion2.getSession();
                AppSession session = AppSession.sharedInstance;
                // Stamps the session's endDate with the current time before the request is built.
                session.endDate = new Date();

                companion2.getSession();
                Flow flow = session.flow;
                String flowId = flow != null ? flow.getId() : null;
                // A missing flow id, food court or location id is each sent as an empty string,
                // never as null.
                if (flowId == null) {
                    flowId = "";
                }

                companion2.getSession();
                String selectedFoodCourt = session.selectedFoodCourt;
                String foodCourt = selectedFoodCourt != null ? selectedFoodCourt : "";
                companion2.getSession();
                LocationDTO locationDTO22 = session.location;
                String locationid = locationDTO22 != null ? locationDTO22.getLocationid() : null;
                // The request is built with an empty HashMap as its last argument and then given
                // the action "view_offer".
                BaseRequest request = new UnifiedOfferRequest(flowId, foodCourt, locationid == null ? "" : locationid, new java.util.HashMap<>());
                request.setAction("view_offer");

                companion2.getSession();
                RequestManager requestManager = session.authManager;
                // With no authManager on the session, no request is sent.
                if (requestManager != null) {
                    DiscountsCallback listener = new DiscountsCallback(offersViewModel, this);
                    // The same DiscountsCallback, built with the view model and this activity, is
                    // registered with the request manager. It then serves as the listener for both
                    // the response handler and the request.
                    requestManager.trackRequest(listener);

                    ApiResponseHandler defaultResponseHandler = new ApiResponseHandler(requestManager, listener, 3);

                    ApiRequest apiRequest = new ApiRequest(defaultResponseHandler, listener, "FEEDBACKEENDPOINTCHECK");
                    // The request is serialised with Gson and sent to the v2/app/offers/available
                    // path.
                    apiRequest.sendJson(1, "v2/app/offers/available", new Gson().toJson(request));
                }
            }
        } else if (this.offerEnabled && this.rewardEnabled) {
            // With both lists enabled, the title is cleared and the tab container is shown. The
            // offers list is placed in visibleItems first, and an OffersTabListener built with
            // this activity is added to the tab layout.
            setTitle("");
            ((CardView) _$_findCachedViewById(R.id.tabContainerCard)).setVisibility(View.VISIBLE);

            OffersViewModel viewModel = this.viewModel;
            MutableLiveData mutableLiveData = (viewModel != null ? viewModel.visibleItems : null);
            if (mutableLiveData != null) {
                OffersViewModel currentModel = this.viewModel;
                ArrayList offers = currentModel != null ? currentModel.offers : null;
                mutableLiveData.setValue(offers);
            }
            ((CustomTabLayout) _$_findCachedViewById(R.id.tabLayout)).addOnTabSelectedListener(new OffersTabListener(this));

        } else {
            // Only one flag can be set here. If neither is set, the title and visibleItems are
            // left untouched.
            if (this.offerEnabled) {
                setTitle(getString(R.string.offers));

                OffersViewModel model = this.viewModel;
                MutableLiveData<ArrayList<Object>> visibleItems = null;
                if (model != null) {
                    visibleItems = model.visibleItems;
                }
                if (visibleItems != null) {
                    OffersViewModel currentModel = this.viewModel;
                    ArrayList offers = currentModel != null ? currentModel.offers : null;
                    visibleItems.setValue(offers);
                }
            } else if (this.rewardEnabled) {

                setTitle(getString(R.string.loyalty_rewards));

                OffersViewModel model = viewModel;
                MutableLiveData<ArrayList<Object>> visibleItems = null;
                if (model != null) {
                    visibleItems = model.visibleItems;
                }
                if (visibleItems != null) {
                    OffersViewModel currentModel = viewModel;
                    ArrayList rewards = currentModel != null ? currentModel.rewards : null ;
                    visibleItems.setValue(rewards);

                }
            }
        }
        // The three observers are tied to this activity's lifecycle, and each is built with this
        // activity and a number.
        OffersViewModel loadingModel = this.viewModel;
        if ((loadingModel != null ? loadingModel.isLoading : null) != null) {
            LiveData liveData = loadingModel.isLoading;
            liveData.observe(this, new LocationObserver(this,24));
        }

        // visibleItems may already hold a list set in the mode branches above; the new observer
        // still receives that latest value once the activity is started.
        OffersViewModel itemsModel = this.viewModel;
        if ((itemsModel != null ? itemsModel.visibleItems : null) != null) {
            LiveData liveData2 = itemsModel.visibleItems;
            liveData2.observe(this, new CallbackDispatcher(this, 19));
        }

        OffersViewModel discountsModel = this.viewModel;
        if ((discountsModel != null ? discountsModel.availableDiscounts : null) != null) {
            LiveData liveData3 = discountsModel.availableDiscounts;
            liveData3.observe(this, new SwitchCallback(this, 15));
        }

    }

    /**
     * Returns the cached view for id i and calls findViewById only on a miss. A missing view is
     * not stored, so an absent id is searched again on every call.
     */
    public View _$_findCachedViewById(int i) {
        Map<Integer, View> map = this._$_findViewCache;
        View view = (View) map.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById != null) {
                map.put(Integer.valueOf(i), findViewById);
            } else {
                findViewById = null;
            }
            return findViewById;
        }
        return view;
    }

    /** The cached lookup under the name the observers use, typed by the caller. */
    @SuppressWarnings("unchecked")
    public <T extends View> T findCachedViewById(int id) {
        return (T) _$_findCachedViewById(id);
    }

    @Override // app.offers.OffersAdapter.OfferActionListener
    public void onOfferClick(Offer offer) {
        // Discount type 1 is returned for an offer, with its promo code under
        // EXTRAS_SELECTED_DISCOUNT_CODE, and the activity finishes.
        Intent intent = new Intent();
        intent.putExtra("SELECTED_DISCOUNT_TYPE", 1);
        intent.putExtra("EXTRAS_SELECTED_DISCOUNT_CODE", offer.getPromoCode());
        setResult(RESULT_OK, intent);
        finish();

    }

    @Override // app.offers.OffersAdapter.OfferActionListener
    public void onRewardClick(Reward reward) {
        Boolean rewardAdded = reward.getRewardAdded();
        // Only a rewardAdded of exactly FALSE asks to burn points. TRUE or null returns the
        // reward's code at once with discount type 2.
        if (Objects.equals(rewardAdded, Boolean.FALSE)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);

            builder.setTitle("");
            builder.setMessage(getString(R.string.loyalty_points_burn_message, new Object[]{String.valueOf(reward.getBurnPoints())}));
            builder.setCancelable(true);
            // The yes button's listener is given the reward, this activity and the number 1.
            DialogClickListener positiveListener = new DialogClickListener(reward, this, 1);
            builder.setPositiveButton(R.string.yes, positiveListener);
            // The no button uses the shared DismissClickListener.offersAction instance.
            DismissClickListener negativeListener = DismissClickListener.offersAction;
            builder.setNegativeButton(R.string.no, negativeListener);
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            Intent intent = new Intent();
            intent.putExtra("SELECTED_DISCOUNT_TYPE", 2);
            intent.putExtra("EXTRAS_SELECTED_DISCOUNT_CODE", reward.getCode());
            setResult(RESULT_OK, intent);
            finish();
        }


    }

    /**
     * Shows the points label, badge and divider when isOffers is true and hides them otherwise (0
     * is View.VISIBLE, 8 is View.GONE). Which list is checked next depends on the flag: the offers
     * list when it is false, and the rewards list and loyaltyPoints when it is true.
     */
    public final void updateContentVisibility(boolean isOffers) {
        ((TextView) _$_findCachedViewById(R.id.loyaltyPointsAvailable)).setVisibility(isOffers ? 0 : 8);
        ((TextView) _$_findCachedViewById(R.id.availablePointsTextView)).setVisibility(isOffers ? 0 : 8);
        _$_findCachedViewById(R.id.dividerView).setVisibility(isOffers ? 0 : 8);
        // With isOffers false and no offers, only the offers error text is shown, the list and
        // loyalty group are hidden, and the method returns early.
        if (!isOffers) {
            OffersViewModel model = this.viewModel;
            Collection<?> offers = null;
            if (model != null) {
                offers = model.offers;
            }
            if (offers == null || offers.isEmpty()) {
                ((TextView) _$_findCachedViewById(R.id.offerErrorMessageTextView)).setText(getString(R.string.offers_are_not_available_at_this_moment));
                ((TextView) _$_findCachedViewById(R.id.offerErrorMessageTextView)).setVisibility(View.VISIBLE);
                ((RecyclerView) _$_findCachedViewById(R.id.discountRecyclerView)).setVisibility(View.GONE);
                ((Group) _$_findCachedViewById(R.id.loyaltyErrorMessageGroup)).setVisibility(View.GONE);
                return;
            }
        }

        // With isOffers true and no rewards, the loyalty error group is shown with messages chosen
        // by points. Zero or fewer points gives no_loyalty_points and lets_get_started, while for
        // example 50 points gives min_loyalty_points and nearly_there. In all other cases the list
        // is shown and both error panels are hidden.
        if (isOffers) {
            OffersViewModel model = this.viewModel;
            Collection<?> rewards = null;
            if (model != null) {
                rewards =  model.rewards;
            }
            if (rewards == null || rewards.isEmpty()) {
                if (this.loyaltyPoints <= 0) {
                    ((TextView) _$_findCachedViewById(R.id.loyaltyErrorMessageTextView)).setText(getString(R.string.no_loyalty_points));
                    ((TextView) _$_findCachedViewById(R.id.welcomeMessageTextView)).setText(getString(R.string.lets_get_started));
                } else {
                    ((TextView) _$_findCachedViewById(R.id.loyaltyErrorMessageTextView)).setText(getString(R.string.min_loyalty_points));
                    ((TextView) _$_findCachedViewById(R.id.welcomeMessageTextView)).setText(getString(R.string.nearly_there));
                }
                ((TextView) _$_findCachedViewById(R.id.offerErrorMessageTextView)).setVisibility(View.GONE);
                ((RecyclerView) _$_findCachedViewById(R.id.discountRecyclerView)).setVisibility(View.GONE);
                ((Group) _$_findCachedViewById(R.id.loyaltyErrorMessageGroup)).setVisibility(View.VISIBLE);
                return;
            }
        }

        ((RecyclerView) _$_findCachedViewById(R.id.discountRecyclerView)).setVisibility(View.VISIBLE);
        ((TextView) _$_findCachedViewById(R.id.offerErrorMessageTextView)).setVisibility(View.GONE);
        ((Group) _$_findCachedViewById(R.id.loyaltyErrorMessageGroup)).setVisibility(View.GONE);


    }
}
