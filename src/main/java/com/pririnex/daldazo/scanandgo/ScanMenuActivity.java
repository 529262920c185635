/*
 * Shows the result of looking up a scanned barcode or food id, with a cart footer showing the
 * total, item count, checkout label and allergens button. onCreate colours the action button and
 * footer from the session location's theme, asks CartViewModel to run the scan request, and then
 * observes its menuItems, isLoading and scannedItems live data. updateCartView reads the shared
 * CartManager2 singleton. It runs on every resume and when a screen started with REQUEST_CODE
 * returns RESULT_OK. Ratings and the allergens page go through the session's RequestManager, and
 * both are skipped when it is null.
 */
package com.pririnex.daldazo.scanandgo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.AppSession;
import app.AppUtils;
import app.databinding.ButtonListBaseBinding;
import app.callbacks.LocationObserver;
import app.cart.CartManager2;
import app.clicks.SwitchClickListener;
import app.clicks.ViewClickDispatcher;
import app.customize.ViewClickHandler;
import app.callbacks2.CallbackDispatcher;
import app.menu2.FoodMenuAdapter;
import app.network.RequestManager;
import app.cart3.CartViewModel;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pririnex.compass.R;
import com.pririnex.daldazo.activities.BaseAppActivity;
import com.pririnex.daldazo.models.account.GenericAppControllerDTO;
import com.pririnex.daldazo.models.foodcourt.restaurant.Restaurant;
import com.pririnex.daldazo.models.menu.RatingRequest;

import db.MenuListener;

import format.PriceFormatter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.text.StringsKt;

import kotlinx.coroutines.Job;

public final class ScanMenuActivity extends BaseAppActivity implements MenuListener {
    /**
     * onActivityResult refreshes the footer and the list only for this code together with
     * RESULT_OK.
     */
    public static final int REQUEST_CODE = 0;
    public ButtonListBaseBinding binding;
    public CartViewModel viewModel;
    /**
     * Stays null when neither a barcode nor a food id was given, which is why onActivityResult
     * checks it before notifying.
     */
    public FoodMenuAdapter adapter;
    /** The paging collector that feeds the scanned items into the list; replaced on each new result. */
    public Job footerBinding;

    public ScanMenuActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_menu);
        initBackNavigation();
        viewModel = new ViewModelProvider(this).get(CartViewModel.class);
        setTitle(getString(R.string.scan_result));
        // Any failure in this block is swallowed, such as an unparsable colour string or a missing
        // session, and the layout's own backgrounds are kept.
        try {
            AppSession.Companion.getInstance();
            AppSession instance = AppSession.sharedInstance;
           String themeColor;
           // Falls back to the fixed colour when the location, its theme or its button background
           // is null.
           if(instance.location!=null&&instance.location.getTheme()!=null&&instance.location.getTheme().getButtonbackground()!=null){
               themeColor = instance.location.getTheme().getButtonbackground();
           }else{
               themeColor = "#fffebf34";
           }
            // The same parsed colour is applied to both the action button and the footer so that
            // they match.
            int bottomColor = Color.parseColor(themeColor);
            binding.actionButton.setBackgroundColor(bottomColor);
            binding.buttonBarBinding.footerLayout.setBackgroundColor(bottomColor);
        } catch (Exception ignored) {
        }
        binding.actionButton.setOnClickListener(new ViewClickHandler(this, 24));
        // The footer buttons are only wired up when a barcode or food id was passed in
        boolean codeMissing = false;
        try {

            String barcode = getIntent().getStringExtra("barcode");
            String foodid = getIntent().getStringExtra("foodid");

            // A value counts as missing when it is null or empty, and the request is skipped only
            // when both are missing. Example: barcode "" with foodid "12" still sends the request,
            // with "" as the barcode.
            if ((barcode == null || barcode.isEmpty()) && (foodid == null || foodid.isEmpty())) {
                AppUtils.showMessageDialog(this, "", "Barcode is empty.", true);
                codeMissing = true;
            } else {
                // Null extras are replaced by empty strings, so the view model never receives
                // null.
                viewModel.callScanItemRequest(this, barcode != null ? barcode : "", foodid != null ? foodid : "");
                // The list starts empty and is attached before any result can arrive.
                adapter = new FoodMenuAdapter(this, new ArrayList<>(), true, false, this);
                binding.itemRecyclerView.setAdapter(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        if (!codeMissing) {
            binding.buttonBarBinding.proceedButton.setOnClickListener(new SwitchClickListener(this, 28));
            binding.buttonBarBinding.clearCartImageButton.setOnClickListener(new ViewClickDispatcher(this, 26));
            binding.buttonBarBinding.viewAllergensInfoButton.setOnClickListener(v -> showAllergensInfo());
        }
        // Observers are added after the request has started, which loses nothing: LiveData keeps
        // its latest value and delivers it once the activity is started.
        viewModel.menuItems.observe(this, new CallbackDispatcher(this, 17));
        viewModel.isLoading.observe(this, new LocationObserver(this, 26));
        viewModel.scannedItems.observe(this, new app.daldazo.callbacks.CallbackDispatcher(this, 20));
    }

    /** Asks the app controller for the allergens page of the cart's restaurant and opens it, as the menu's cart bar does. */
    private void showAllergensInfo() {
        GenericAppControllerDTO request = new GenericAppControllerDTO();
        request.setAction("allergenspage");
        Restaurant restaurant = CartManager2.instance.restaurant;
        // A cart without a restaurant sends a null id rather than aborting the request.
        request.setRestauarantid(restaurant != null ? restaurant.getUniqid() : null);
        RequestManager authManager = AppSession.sharedInstance.authManager;
        // Without an auth manager the method returns before the loading flag is set, so no spinner
        // is left showing.
        if (authManager == null) return;
        viewModel.isLoading.setValue(true);
        authManager.postGenericAppController((id, status, message, response) -> {
            // Loading is cleared first, whatever the status, so an error dialog never sits on top
            // of a spinner.
            viewModel.isLoading.setValue(false);
            // Any non-zero status counts as failure, and the server's message is shown as the
            // dialog text.
            if (status != 0) {
                AppUtils.showErrorDialog(this, "", message, false);
                return;
            }
            try {
                // response.data is expected to be a JSON string with a "url" key. The page opens
                // with the allergens title.
                AppUtils.openUrl(this, new JSONObject((String) response.data).getString("url"), getString(R.string.allergens_info));
            } catch (JSONException e) {
                // Malformed JSON is rethrown as an unchecked exception instead of being shown to
                // the user.
                throw new IllegalStateException(e);
            }
        }, request);
    }

    /**
     * Returning from a screen started with REQUEST_CODE with RESULT_OK redraws the footer and
     * every row, so both reflect the current cart.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            updateCartView();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void updateCartView() {
        // The cart total is first converted by AppUtils.formatAmount, then formatted for display
        // by PriceFormatter.
        binding.buttonBarBinding.totalPriceText.setText(PriceFormatter.format(AppUtils.formatAmount(CartManager2.sharedInstance.getTotalPrice())));
        int totalQuantity = CartManager2.sharedInstance.getTotalQuantity();
        // A quantity of 1 gives "1 Item", while 0 gives "0 Items" and 3 gives "3 Items".
        binding.buttonBarBinding.itemCountText.setText(new StringBuilder().append(totalQuantity).append(totalQuantity == 1 ? " Item" : " Items").toString());
        Log.e("Marlow", String.valueOf(CartManager2.sharedInstance.labels != null ? CartManager2.sharedInstance.labels.getMenuCheckOutLabel() : null));
        // The checkout label is shown only when it is non-null and not blank, so a label of "  "
        // hides the view.
        if ((CartManager2.sharedInstance.labels != null ? CartManager2.sharedInstance.labels.getMenuCheckOutLabel() : null) != null && !StringsKt.isBlank(CartManager2.sharedInstance.labels != null ? CartManager2.sharedInstance.labels.getMenuCheckOutLabel() : null)) {
            binding.buttonBarBinding.checkoutLabel.setVisibility(View.VISIBLE);
            binding.buttonBarBinding.checkoutLabel.setText(CartManager2.sharedInstance.labels != null ? CartManager2.sharedInstance.labels.getMenuCheckOutLabel() : null);
        } else {
            binding.buttonBarBinding.checkoutLabel.setVisibility(View.GONE);
        }
        boolean footerVisible = true;
        boolean allergenHidden;

        // With items in the cart, both the footer and the allergens button are shown. With an
        // empty cart, the allergens button is hidden. The footer is also hidden only when a
        // location exists and its showallergenspage is exactly Boolean.FALSE; a null location or a
        // null flag keeps it visible.
        if (totalQuantity > 0) {
            allergenHidden = false;

        } else {
            AppSession.Companion.getInstance();
            AppSession instance = AppSession.sharedInstance;
            if (instance.location != null ? !Boolean.FALSE.equals(instance.location.getShowallergenspage()) : true) {
                allergenHidden = true;

            } else {
                allergenHidden = true;
                footerVisible = false;
            }
        }

        if (footerVisible) {
            binding.buttonBarBinding.footerLayout.setVisibility(View.VISIBLE);
            binding.buttonBarBinding.footerLayout.setVisibility(View.VISIBLE);
        } else {
            binding.buttonBarBinding.footerLayout.setVisibility(View.GONE);
            binding.buttonBarBinding.footerLayout.setVisibility(View.GONE);
        }
        binding.buttonBarBinding.viewAllergensInfoButton.setVisibility(allergenHidden ? View.GONE : View.VISIBLE);
        // The price is hidden whenever the cart singleton's hidePrice flag is set, whatever the
        // quantity.
        binding.buttonBarBinding.totalPriceText.setVisibility(CartManager2.sharedInstance.hidePrice ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        // The cart can change on other screens, so the footer is recomputed each time this screen
        // returns to the foreground.
        super.onResume();
        updateCartView();
    }

    @Override
    public void onMenuAction() {


    }

    @Override
    public void rateItem(RatingRequest ratingRequest) {
        AppSession.Companion.getInstance();
        AppSession instance = AppSession.sharedInstance;
        RequestManager requestManager = instance.authManager;
        if (requestManager != null) {
            requestManager.submitRating(new RatingResponseListener(), ratingRequest);
        }
    }
}
