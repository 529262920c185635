/*
 * Tab listener for the order and slot history screen that updates the activity's filter button
 * each time a tab is selected. It reads the filter flag and limit from the location settings held
 * by AppSession. It walks that chain of nullable objects twice and treats any missing link as
 * disabled or zero. All the work sits in one try block, so a failure leaves the button as it was.
 */
package orderhistory;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.pririnex.compass.R;
import com.pririnex.daldazo.home.history.OrderAndSlotHistoryFragment;
import com.pririnex.daldazo.models.dynamiclanding.FrontendExtras;
import com.pririnex.daldazo.models.dynamiclanding.GeneralSettings;
import com.pririnex.daldazo.models.dynamiclanding.OrderHistoryFilter;
import com.pririnex.daldazo.models.location.LocationDTO;

import app.AppSession;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the filter button only when the location enables the order history filter with a positive
 * limit and the tab's position is not 0. In every other case the button is hidden.
 */
public final class FilterTabListener implements TabLayout.OnTabSelectedListener {
    /**
     * Used only to reach the host activity and its filter button.
     */
    public final OrderAndSlotHistoryFragment fragment;

    public FilterTabListener(OrderAndSlotHistoryFragment orderAndSlotHistoryFragment) {
        this.fragment = orderAndSlotHistoryFragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Catches everything, including the failure from checkNotNull on a null activity and a
        // failure when filterButton is missing or not a TextView.
        try {
            View view;
            // A null tab takes the settings path. Only a tab whose position is 0 hides the button without
            // reading settings.
            if ((tab != null && tab.getPosition() == 0 ? 1 : 0) != 0) {
                AppCompatActivity activity = (AppCompatActivity) this.fragment.getActivity();
                Intrinsics.checkNotNull(activity);
                view = activity.findViewById(R.id.filterButton);
            } else {
                AppSession.Companion.getInstance();
                LocationDTO locationDTO = AppSession.sharedInstance.location;
                GeneralSettings generalSettings;
                FrontendExtras frontendExtras;
                OrderHistoryFilter orderHistoryFilter;
                Boolean enabled;
                // Any null along the location, general settings, front-end extras, filter or flag
                // chain counts as disabled.
                if (locationDTO == null || (generalSettings = locationDTO.getGeneralsettings()) == null
                        || (frontendExtras = generalSettings.getFrontendExtras()) == null
                        || (orderHistoryFilter = frontendExtras.getOrderHistoryFilter()) == null
                        || (enabled = orderHistoryFilter.getEnabled()) == null) {
                    enabled = Boolean.FALSE;
                }
                // Only a true flag counts as enabled; false goes straight to hiding the button.
                if (Intrinsics.areEqual(enabled, Boolean.TRUE)) {
                    AppSession.Companion.getInstance();
                    LocationDTO locationDTO2 = AppSession.sharedInstance.location;
                    GeneralSettings generalSettings2;
                    FrontendExtras frontendExtras2;
                    OrderHistoryFilter orderHistoryFilter2;
                    Integer filterLimit;
                    int limit;
                    // Walks the chain again from AppSession; a missing limit counts as 0.
                    if (locationDTO2 != null && (generalSettings2 = locationDTO2.getGeneralsettings()) != null
                            && (frontendExtras2 = generalSettings2.getFrontendExtras()) != null
                            && (orderHistoryFilter2 = frontendExtras2.getOrderHistoryFilter()) != null
                            && (filterLimit = orderHistoryFilter2.getFilterLimit()) != null) {
                        limit = filterLimit;
                    } else {
                        limit = 0;
                    }
                    // Example: enabled with limit 3 shows the button and returns; enabled with
                    // limit 0, or with no limit, falls through and hides it.
                    if (limit > 0) {
                        AppCompatActivity activity2 = (AppCompatActivity) this.fragment.getActivity();
                        Intrinsics.checkNotNull(activity2);
                        ((TextView) activity2.findViewById(R.id.filterButton)).setVisibility(View.VISIBLE);
                        return;
                    }
                }
                // Every path that reaches here hides the button.
                AppCompatActivity activity3 = (AppCompatActivity) this.fragment.getActivity();
                Intrinsics.checkNotNull(activity3);
                view = activity3.findViewById(R.id.filterButton);
            }
            ((TextView) view).setVisibility(View.GONE);
        } catch (Exception exception) {
            // Failures while updating the filter button are ignored
        }
    }

    /**
     * Reselecting or leaving a tab changes nothing; the button state is set only on selection.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
