/*
 * Shows the user's wallet and runs its recharge flow through WalletViewModel. onCreate sets up the
 * amount chips and the offers list, binds the view model's details, loading, balance and
 * recharge-result data to their handler objects, and requests getrechargedetails with the screen
 * in its balance view. Tapping a chip calls back into selectPrice, which marks the chip and fills
 * the recharge field. Returning from a UPI app asks the server to verify the recharge, and
 * returning from the payment page reloads the details. Views are looked up once and then cached by
 * id.
 */
package com.pririnex.daldazo.home.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.accesscode.ClickDispatcher;
import app.callbacks.LocationObserver;
import app.callbacks2.SwitchCallback;
import app.daldazo.callbacks.CallbackDispatcher;
import app.menu2.OffersAdapter;
import app.menu2.PriceAdapter;
import app.menu2.PriceSelectionListener;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.account.PriceModel;
import com.pririnex.daldazo.models.account.WalletDetailsDTO;

import java.util.ArrayList;

import ui.wallet.WalletActionClickListener;
import ui.wallet.WalletLinkClickListener;
import ui.wallet.WalletScreenUpdater;
import ui.wallet.WalletViewClickListener;
import ui.wallet.WalletViewModel;

/**
 * The e-wallet screen (account item "ewallet"): balance, spent amount and split-wallet details from
 * `getrechargedetails`, recharge amount chips and offers, the payment method, and the recharge,
 * share-link, transactions and terms actions. The handlers live in ui.wallet and the shared
 * dispatchers (ADC 12 balance, SC 10 loading, LO 15 recharge result, ACD 15 prodelfi transactions).
 */
public class WalletActivity extends AppCompatActivity implements PriceSelectionListener {

    /** Read by the handlers only as the lambda's captured constant. */
    public static int initialValue;

    public WalletViewModel viewModel;
    /**
     * The last details reply. It is null before the first reply, and showSmartCashView treats null
     * as rechargeable.
     */
    public WalletDetailsDTO walletDetails;
    public OffersAdapter offersAdapter = new OffersAdapter(new ArrayList<>());
    public PriceAdapter adapter;
    /**
     * The chips' own list. selectPrice updates its selection flags and then copies it into
     * adapter.prices.
     */
    public ArrayList<PriceModel> priceModels = new ArrayList<>();
    /** Set once the first details reply has been shown. */
    public boolean initialLoad;

    private final SparseArray<View> cachedViews = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_cash);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.wallet));
        }
        viewModel = new ViewModelProvider(this).get(WalletViewModel.class);

        // This activity is both the context and the PriceSelectionListener, so a chip tap arrives
        // in onPriceSelected.
        adapter = new PriceAdapter(this, this);
        RecyclerView prices = (RecyclerView) getCachedView(R.id.pricesRecyclerView);
        // The chips are laid out in a single horizontal row.
        prices.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        prices.setAdapter(adapter);
        RecyclerView offers = (RecyclerView) getCachedView(R.id.offersRv);
        offers.setLayoutManager(new LinearLayoutManager(this));
        offers.setAdapter(offersAdapter);

        // One updater serves both pull-to-refresh and the details observer.
        WalletScreenUpdater updater = new WalletScreenUpdater(this);
        ((SwipeRefreshLayout) getCachedView(R.id.refreshWallet)).setOnRefreshListener(updater);
        viewModel.getWalletDetails().observe(this, updater);
        viewModel.getLoading().observe(this, new SwitchCallback(this, 10));
        viewModel.getBalance().observe(this, new CallbackDispatcher(this, 12));
        viewModel.getRechargeResult().observe(this, new LocationObserver(this, 15));

        getCachedView(R.id.topUpWalletBtn).setOnClickListener(new WalletViewClickListener(this, 0));
        getCachedView(R.id.viewTnC).setOnClickListener(new WalletViewClickListener(this, 1));
        getCachedView(R.id.viewTnC2).setOnClickListener(new WalletActionClickListener(this, 1));
        getCachedView(R.id.proceedPayment).setOnClickListener(new WalletActionClickListener(this, 0));
        getCachedView(R.id.sharePaymentLinkBtn).setOnClickListener(new WalletLinkClickListener(this, 0));
        getCachedView(R.id.viewTransactionsTextView).setOnClickListener(new WalletLinkClickListener(this, 1));
        getCachedView(R.id.viewProdelfiTransactionsTextView).setOnClickListener(new ClickDispatcher(this, 15));

        // The recharge views start hidden, so the first screen is the balance card. Because
        // walletDetails is still null at this point, the top-up button shows.
        hideRechargeViews();
        viewModel.requestWalletAction(this, "getrechargedetails", null, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requests 1003 and 1004 are handled here; any other result is ignored.
        if (requestCode == 1003) {
            // Back from an external UPI app: ask the server whether the recharge went through.
            viewModel.requestWalletAction(this, "verifyrecharge", null, null);
        } else if (requestCode == 1004) {
            // The payment web view verified the recharge itself; show the new balance.
            hideRechargeViews();
            viewModel.requestWalletAction(this, "getrechargedetails", null, null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Only the toolbar Home button sets RESULT_OK here.
            setResult(Activity.RESULT_OK);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPriceSelected(PriceModel selectedPrice) {
        selectPrice(selectedPrice);
    }

    /**
     * Marks the chip with this amount as selected (none for amount 0) and puts the amount in the
     * recharge field.
     */
    public final void selectPrice(PriceModel priceModel) {
        for (PriceModel model : priceModels) {
            // An amount of 0 clears every chip. For example, picking 500 selects each chip worth
            // 500, while picking 0 selects none.
            model.setSelected(priceModel.getPrice() != 0 && model.getPrice() == priceModel.getPrice());
        }
        // adapter.prices is refilled from priceModels rather than replaced.
        adapter.prices.clear();
        adapter.prices.addAll(priceModels);
        adapter.notifyDataSetChanged();
        // An amount of 0 leaves the recharge field unchanged.
        if (priceModel.getPrice() != 0) {
            AppCompatEditText rechargeEditText = (AppCompatEditText) getCachedView(R.id.rechargeEditText);
            rechargeEditText.setText(String.valueOf(priceModel.getPrice()));
            // The cursor is moved to the end of the new amount.
            rechargeEditText.setSelection(rechargeEditText.length());
        }
    }

    /** Back to the balance view: the recharge form, payment method and offers are hidden. */
    public final void hideRechargeViews() {
        getCachedView(R.id.rechargeCardView).setVisibility(View.GONE);
        getCachedView(R.id.paymentMethodCardView).setVisibility(View.GONE);
        getCachedView(R.id.proceedPayment).setVisibility(View.GONE);
        getCachedView(R.id.viewTnC).setVisibility(View.GONE);
        getCachedView(R.id.rechargeOffersLayout).setVisibility(View.GONE);
        getCachedView(R.id.showMoreOffers).setVisibility(View.GONE);
        showSmartCashView();
    }

    /** Shows the balance card with the top-up action (when the wallet can be recharged). */
    public final void showSmartCashView() {
        getCachedView(R.id.smartCashUI).setVisibility(View.VISIBLE);
        getCachedView(R.id.viewTransactionsTextView).setVisibility(View.VISIBLE);
        getCachedView(R.id.viewTnC2).setVisibility(View.VISIBLE);
        // Null details count as rechargeable, but a null canrecharge in a received reply counts as
        // not rechargeable.
        boolean canRecharge = walletDetails == null || Boolean.TRUE.equals(walletDetails.getCanrecharge());
        boolean rechargeOpen = getCachedView(R.id.rechargeCardView).getVisibility() == View.VISIBLE;
        // Top-up shows only when recharging is allowed and the recharge card is closed.
        // hideRechargeViews hides that card before calling this, so on that path the button
        // depends only on canRecharge.
        getCachedView(R.id.topUpWalletBtn).setVisibility(canRecharge && !rechargeOpen ? View.VISIBLE : View.GONE);
    }

    /**
     * Each id is looked up once and kept if found. A missing view is not cached, so it is looked
     * up again on the next call.
     */
    public final View getCachedView(int id) {
        View view = cachedViews.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cachedViews.put(id, view);
            }
        }
        return view;
    }

    /**
     * Another name for getCachedView, sharing the same cache.
     */
    public final View _$_findCachedViewById(int id) {
        return getCachedView(id);
    }
}
