/*
 * Shows the seat listing for a time slot passed in the intent. The view model is created lazily by
 * ViewModelLazy from ViewModelStoreProvider and ViewModelFactoryProvider, so every getViewModel
 * call returns the one instance held in this activity's store. onCreate stores the slot and
 * observes errorMessage, cartItems, slot, isLoading and slotDetails. When the slot has a stats id,
 * it posts a seat listing request whose SeatListingCallback is given the view model.
 * renderCartOptions rebuilds the option rows from the presenter's form builder, findCachedView
 * memoises view lookups, and onDestroy clears the cart singleton's extra options.
 */
package com.pririnex.daldazo.seatbooking;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import app.AppSession;
import app.OptionsFormBuilder;
import app.databinding.OptionItemBinding;
import app.booking.SeatBookingObserver;
import app.booking.SeatBookingViewModel;
import app.booking.SeatListingCallback;
import app.callbacks.LocationObserver;
import app.cart.CartManager2;
import app.clicks.ViewClickDispatcher;
import app.callbacks2.CallbackDispatcher;
import app.callbacks2.SwitchCallback;
import app.network.ApiRequest;
import app.network.ApiResponseHandler2;
import app.network.RequestManager;

import com.google.gson.Gson;
import com.pririnex.compass.R;
import com.pririnex.daldazo.activities.BaseAppActivity;
import com.pririnex.daldazo.models.foodcourt.Slot;
import com.pririnex.daldazo.models.menu.OptionsItem;
import com.pririnex.daldazo.models.seatbooking.SeatsListingRequest;
import com.pririnex.daldazo.theme.CustomButton;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class SeatBookingActivity extends BaseAppActivity {

    /**
     * The model is built on the first getValue call from the activity's store and default factory.
     * Both require an attached activity, so this must not be read from the constructor.
     */
    public final Lazy viewModelDelegate
            ;

    public static final int REQUEST_CODE = 0;
    /**
     * Maps view ids to their found views. Only successful lookups are stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * The presenter must hold an OptionsFormBuilder. A null value fails at the inflateOptions
     * call.
     */
    public final void renderCartOptions(ArrayList<OptionsItem> options) {
        OptionsFormBuilder optionsFormBuilder = (OptionsFormBuilder) getViewModel().presenter.getValue();
        Map inflateOptions = optionsFormBuilder.inflateOptions(this, options);
        ((LinearLayout) findCachedView(R.id.cartOptionsContainer)).removeAllViews();
        // Rows are added in the iteration order of the map that inflateOptions returns, after the
        // container has been emptied, so repeated calls do not duplicate rows.
        Iterator it = ((Set) inflateOptions.entrySet()).iterator();
        while (it.hasNext()) {
            OptionItemBinding optionBinding = (OptionItemBinding) ((Map.Entry) it.next()).getValue();
            ((LinearLayout) findCachedView(R.id.cartOptionsContainer)).addView(optionBinding.getRoot());
        }
    }

    /**
     * Only the lazy wrapper is created here, and no view model work happens until getViewModel is
     * first called.
     */
    public SeatBookingActivity() {
        ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(this);
        this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SeatBookingViewModel.class), new ViewModelStoreProvider(this), viewModelFactoryProvider);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seat_booking);
        // The slot is null when the extra is absent, and every later read checks for that.
        getViewModel().selectedSlot = (Slot) getIntent().getSerializableExtra("slot");
        ((CustomButton) findCachedView(R.id.proceedButton)).setOnClickListener(new ViewClickDispatcher(this, 27));
        initBackNavigation();
        getViewModel().errorMessage.observe(this,new SeatBookingObserver(this,0));
       getViewModel().cartItems.observe(this,new SwitchCallback(this,16));
        getViewModel().slot.observe(this,new CallbackDispatcher(this,18));
        getViewModel().isLoading.observe(this,new LocationObserver(this,27));
        getViewModel().slotDetails.observe(this,new SeatBookingObserver(this,1));
        // The request is sent only when the stats id is neither null nor empty.
        if(!TextUtils.isEmpty(getViewModel().selectedSlot!=null? getViewModel().selectedSlot.getSlot_stats_id():null)){
            // Request the seat list for the selected slot
            SeatBookingViewModel viewModel = getViewModel();
            String slotStatsId = getViewModel().selectedSlot!=null? getViewModel().selectedSlot.getSlot_stats_id():null;
            viewModel.isLoading.setValue(Boolean.TRUE);
            // The food court comes from the session, and the stats id comes from the slot.
            SeatsListingRequest request = new SeatsListingRequest(AppSession.sharedInstance.selectedFoodCourt, slotStatsId);
            AppSession.Companion.getInstance();
            RequestManager requestManager = AppSession.sharedInstance.authManager;
            if (requestManager != null) {
                SeatListingCallback callback = new SeatListingCallback(viewModel);
                requestManager.trackRequest(callback);
                // The request body is the Gson JSON of the request, sent to "v2/app/seats/list"
                // under the tag "SEATS_LIST".
                new ApiRequest(new ApiResponseHandler2(requestManager, callback, 8), callback, "SEATS_LIST").execute(1, "v2/app/seats/list", new Gson().toJson(request));
            }
        }
        // The entry time is shown only when the slot id is non-empty. This checks a different
        // field from the stats id check above.
        if(!TextUtils.isEmpty(getViewModel().selectedSlot!=null? getViewModel().selectedSlot.getSlot_id():null)){
            ((TextView) findCachedView(R.id.slotsInfoTextView)).setText(getViewModel().selectedSlot!=null? getViewModel().selectedSlot.getEntryTime():null);

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The seat choices live in the shared cart singleton's extra options, so they are cleared
        // when this screen is destroyed.
        CartManager2.sharedInstance.extraOptions.clear();
    }


    /**
     * The first call for an id calls findViewById, and later calls return the cached view. A
     * missing view returns null and is not cached, so it is looked up again next time.
     */
    public View findCachedView(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = findViewById(id);
            View v = view;
            if (v == null) {
                view = null;
            } else {
                cache.put(id, v);
            }
        }
        return view;
    }

    /** The same lookup under the name the loading observer uses (callbacks.LocationObserver). */
    public View findCachedViewById(int id) {
        return findCachedView(id);
    }

    /**
     * Returns the same instance across calls, and across configuration changes while the store
     * survives.
     */
    public final SeatBookingViewModel getViewModel() {
        return (SeatBookingViewModel) this.viewModelDelegate.getValue();
    }

}
