/*
 * Switches the offers screen between its two tabs: position 0 pushes the view model's offers into
 * visibleItems and position 1 its rewards, after telling the activity which content to show (false
 * for offers, true for rewards). Other positions and a null tab do nothing; without a view model
 * only the visibility call runs.
 */
package app.offers;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.tabs.TabLayout;
import com.pririnex.daldazo.offers_loyalty.OffersAndDiscountsActivity;

import java.util.ArrayList;

public final class OffersTabListener implements TabLayout.OnTabSelectedListener {

    public final OffersAndDiscountsActivity activity;

    public OffersTabListener(OffersAndDiscountsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        Integer tabPosition = tab != null ? tab.getPosition() : null;

    if (tabPosition != null) {
        if (tabPosition == 0) {
            activity.updateContentVisibility(false);
            OffersViewModel viewModel = activity.viewModel;
            ArrayList<Object> offerItems = viewModel != null ? viewModel.offers : null;
            MutableLiveData<ArrayList<Object>> visibleItems = viewModel != null ? viewModel.visibleItems : null;
            if (visibleItems == null) return;

            // Uses setValue, which LiveData requires on the main thread, where tab selection
            // callbacks run.
            visibleItems.setValue(offerItems);

        } else if (tabPosition == 1) {
            activity.updateContentVisibility(true);
            OffersViewModel viewModel = activity.viewModel;
            ArrayList<Object> rewardItems = viewModel != null ? viewModel.rewards : null;
            MutableLiveData<ArrayList<Object>> visibleItems = viewModel != null ? viewModel.visibleItems : null;
            if (visibleItems == null) return;

            visibleItems.setValue(rewardItems);
        }
    }
}
}
