/*
 * Shows a searchable list of menu items taken from the shared order session, with a cart summary
 * bar below it. onCreate reads a restaurant list from the launching intent and, when that list is
 * non-empty, asks the API client to fetch menus with this activity as the callback. It then puts a
 * custom search view in the action bar and connects a query listener, the row adapter and the
 * view-cart button. Cart changes and returns from child activities both go through
 * refreshCartSummary and redraw the adapter, so the bar and the rows stay in step with
 * OrderSession.INSTANCE.
 */
package com.pririnex.daldazo.activities;

import aa.CartListener;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pririnex.compass.R;

import f9.ActivityClickListener;
import f9.QueryTextListener;

import g9.SearchItemAdapter;

import j9.OrderSession;

import java.util.ArrayList;
import java.util.Iterator;

import la.AppConfig;
import la.AppUtils;

import n7.ResponseInfo;

import n9.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

import app.databinding.SearchItemBinding;

public class SearchItemActivity extends BaseAppActivity implements CartListener, ApiCallback {
    /**
     * Filled only from intent extras and may stay null; onCreate checks it before fetching, and
     * onApiResponse walks it.
     */
    public ArrayList<String> restaurantList;
    public SearchItemBinding binding;
    public SearchItemAdapter adapter;
    public SearchView searchView;

    @Override
    public void onApiResponse(String requestType, int status, String response, ResponseInfo responseInfo) {
        // Only a status 0 response with request type FETCHMENU is processed; any other response is
        // dropped without feedback.
        if (status == 0 && requestType == "FETCHMENU") {
            try {
                JSONObject menu = new JSONObject(response);
                // One pass per restaurant entry, all reading fields from the same parsed menu
                // object.
                Iterator<String> iterator = restaurantList.iterator();
                while (iterator.hasNext()) {
                    iterator.next();
                    if (!menu.getString("resturantalive").toLowerCase().equals("true")) {
                        boolean allowWhenClosed = OrderSession.INSTANCE.allowWhenClosed;
                    }
                    // This inner catch swallows any exception, such as a missing Mlist or
                    // restextras key, so one bad entry does not end the loop.
                    try {
                        JSONObject restExtras = menu.getJSONObject("Mlist").getJSONObject("restextras");
                        if (restExtras.has("userextrafields")) {
                            new JSONObject(restExtras.getString("userextrafields"));
                        } else {
                            new JSONObject();
                        }
                        JSONObject menuExtras = menu.getJSONObject("restextras");
                        if (menuExtras.has("menu_view_only")) {
                            menuExtras.getBoolean("menu_view_only");
                        }
                    } catch (Exception e) {
                    }
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
    }

    /**
     * Fills the cart bar from the session: the price reads as currency symbol, a space and the
     * formatted total, and the count is pluralised, so 1 gives "1 Item" while 0 or 3 give "0
     * Items" or "3 Items". Any exception is printed and leaves the views as they were.
     */
    public void refreshCartSummary() {
        try {
            String str;
            TextView textView = binding.cartBar.totalPriceText;
            // AppConfig.init() comes before every read of AppConfig.services in this code.
            AppConfig.init();
            String currency = AppConfig.services.getCurrencySymbol();
            OrderSession session = OrderSession.INSTANCE;
            textView.setText(currency + " " + AppUtils.formatPrice(session.getCartTotal()));
            int n = session.getCartItemCount();
            if (n == 1) {
                textView = binding.cartBar.itemCountText;
                str = n + " Item";
            } else {
                textView = binding.cartBar.itemCountText;
                str = n + " Items";
            }
            textView.setText(str);
            // 8 is View.GONE and 0 is View.VISIBLE, so with a count of 0 or less both the details
            // and the whole bar are hidden.
            binding.cartBar.cartDetails.setVisibility(n <= 0 ? 8 : 0);
            binding.cartBar.mRoot.setVisibility(n > 0 ? 0 : 8);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is assigned before the try block because refreshCartSummary and the cart
        // callbacks all read it.
        binding = (SearchItemBinding) DataBindingUtil.setContentView(this, R.layout.activity_search_item);
        try {
            Bundle bundle;
            // A fetch starts only when the extras carry a non-empty list, and its result arrives
            // later in onApiResponse.
            if ((bundle = getIntent().getExtras()) != null) {
                this.restaurantList = bundle.getStringArrayList("restaurantList");
                if (this.restaurantList != null && this.restaurantList.size() > 0) {
                    AppConfig.init();
                    AppConfig.services.apiClient.fetchMenus(this, this.restaurantList);
                }
            }
            ActionBar actionBar = getSupportActionBar();
            View v = getLayoutInflater().inflate(R.layout.search_view, null);
            // The back arrow is tinted with the accent colour through SRC_ATOP and replaces the
            // default up indicator.
            Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrow_back_24dp);
            upArrow.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
            actionBar.setHomeAsUpIndicator(upArrow);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(v);
            this.searchView = v.findViewById(R.id.filterSearchView);
            this.searchView.requestFocus();
            // The adapter shows the session's menuItems and gets this activity as its cart
            // listener, so quantity changes come back through onCartChanged.
            this.adapter = new SearchItemAdapter(this, OrderSession.INSTANCE.menuItems, true, this);
            // Orientation 1 is vertical, and the list is not reversed.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
            this.binding.itemsRecyclerView.setLayoutManager(linearLayoutManager);
            this.binding.itemsRecyclerView.setAdapter(this.adapter);
            this.searchView.setOnQueryTextListener(new QueryTextListener(this));
            this.binding.cartBar.viewCartButton.setOnClickListener(new ActivityClickListener(this));
            refreshCartSummary();
            // This runs after refreshCartSummary, which sets only the text, so the price stays
            // hidden when the session hides prices.
            this.binding.cartBar.totalPriceText.setVisibility(OrderSession.INSTANCE.hidePrice ? 8 : 0);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Refreshes the bar first, then redraws every row; the null check covers a call made before
     * onCreate created the adapter.
     */
    @Override
    public void onCartChanged(String itemId) {
        refreshCartSummary();
        if (this.adapter != null)
            this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onCartCleared() {
    }

    /**
     * Request and result codes are ignored, so a return from any child activity triggers a
     * refresh.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (this.adapter != null)
            this.adapter.notifyDataSetChanged();
        refreshCartSummary();
    }

    /**
     * The keyboard is hidden after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.hideKeyboard(this, this.searchView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow goes through onBackPressed so that it also hides the keyboard.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
