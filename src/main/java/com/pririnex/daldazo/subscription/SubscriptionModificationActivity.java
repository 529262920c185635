/*
 * Shows a subscription's per-date details for editing and seeds the cart with each date's current
 * choices. onCreate parses the response JSON passed in the intent. It then writes the option
 * values of every enabled date into CartManager2's shared nestedOptions, binds the details to the
 * weekly recycler and wires the save button. Views are looked up through findCachedView, which
 * keeps each view it finds in viewCache.
 */
package com.pririnex.daldazo.subscription;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ActionClickListener;
import app.cart.CartManager2;
import app.menu2.SubscriptionAdapter2;

import com.pririnex.compass.R;
import com.pririnex.daldazo.activities.BaseAppActivity;
import com.pririnex.daldazo.models.subscription.SelectedCartOption;
import com.pririnex.daldazo.models.subscription.SubscriptionDetails;
import com.pririnex.daldazo.models.subscription.SubscriptionModifyDetailsResponse;
import com.pririnex.daldazo.theme.CustomButton;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SubscriptionModificationActivity extends BaseAppActivity {
    public static final int DEFAULT_CODE = 0;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();;
    public SubscriptionModifyDetailsResponse modifyResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBackNavigation();
        setContentView(R.layout.activity_subscription_modification);

        String detailObjectString = getIntent().getStringExtra("subscriptionmodifyresponse");
        // Gson returns null for a missing extra; the null checks below then skip cart seeding and
        // give the adapter an empty list.
        modifyResponse = new Gson().fromJson(detailObjectString, SubscriptionModifyDetailsResponse.class);
        if (this.modifyResponse != null && this.modifyResponse.getSubscriptiondetails() != null) {
            Iterable<SubscriptionDetails> subscriptiondetails = modifyResponse.getSubscriptiondetails();
            if (subscriptiondetails != null) {
                for (SubscriptionDetails subscriptionDetails : subscriptiondetails) {
                    // Disabled dates are left out of the cart but are still shown by the adapter,
                    // which receives the full list.
                    if (!subscriptionDetails.getDisable()) {
                        Map<String, SelectedCartOption> subscriptionOptions = subscriptionDetails.getSelected_cartoptions();
                        HashMap map = new HashMap();
                        for (Map.Entry<String, SelectedCartOption> value : subscriptionOptions.entrySet()) {
                            String key = value.getKey();
                            SelectedCartOption option = value.getValue();
                            // Each option key maps to its value string, or "" when the option or
                            // its value is null; for example, an entry size with a null option
                            // becomes size mapped to "".
                            String str = "";
                            if (option != null) {
                                String id = value.getValue().getValue();
                                if (id != null) {
                                    str = id;
                                }
                            }
                            map.put(key, str);
                        }
                        CartManager2.Companion companion = CartManager2.companion;
                        // The flattened map is stored under the detail's date in the shared
                        // CartManager2 instance.
                        CartManager2.instance.nestedOptions.put(subscriptionDetails.getDate(), map);
                    }
                }
            }
        }
        // Weekly subscription recycler and adapter
        RecyclerView view = (RecyclerView) findCachedView(R.id.weeklySubRecyclerView);
        SubscriptionAdapter2 subscriptionAdapter = new SubscriptionAdapter2(modifyResponse != null && modifyResponse.getSubscriptiondetails() != null ? modifyResponse.getSubscriptiondetails() : new ArrayList<SubscriptionDetails>());
        view.setAdapter(subscriptionAdapter);

        // On click listeners
        CustomButton saveButton = (CustomButton) findCachedView(R.id.saveChanges);
        // Save clicks are handled by ActionClickListener, constructed with this activity and code
        // 1.
        saveButton.setOnClickListener(new ActionClickListener(this, 1));
    }

    /**
     * Returns the view with id i, searching the layout only on the first lookup and reusing the
     * cached view afterwards; a missing view is not cached, so every later call searches again and
     * still returns null.
     */
    public View findCachedView(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(i);
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                map.put(i, view);
            } else {
                view = null;
            }
        }
        return view;
    }
}
