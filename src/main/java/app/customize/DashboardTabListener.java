/*
 * Handles a dialog click by moving the dashboard's view pager to the first tab, the second tab or
 * both, according to two flags fixed at construction.
 */
package app.customize;

import android.content.DialogInterface;

import com.pririnex.daldazo.activities.MainDashboard;

import app.databinding.TabbedPagerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardTabListener implements DialogInterface.OnClickListener {

    public final MainDashboard dashboard;
    public final boolean selectFirstTab;
    public final boolean selectSecondTab;

    public DashboardTabListener(MainDashboard mainDashboard, boolean selectTab, boolean selectSecondTab) {
        this.dashboard = mainDashboard;
        this.selectFirstTab = selectTab;
        this.selectSecondTab = selectSecondTab;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainDashboard dashboard = this.dashboard;
        boolean selectFirstTab = this.selectFirstTab;
        boolean selectSecondTab = this.selectSecondTab;
        int defaultState = MainDashboard.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(dashboard, "this$0");
        TabbedPagerBinding binding = dashboard.binding;
        Intrinsics.checkNotNull(binding);
        // Without a view pager nothing happens, and that includes skipping the cartCleared reset
        // below.
        if (binding.viewPager != null) {
            if (selectFirstTab) {
                TabbedPagerBinding firstTabBinding = dashboard.binding;
                Intrinsics.checkNotNull(firstTabBinding);
                firstTabBinding.viewPager.setCurrentItem(0);
            }
            // If both flags are set, the pager goes to tab 0 and then to tab 1, ending on the
            // second tab. Only this branch clears cartCleared, which CartClearListener sets.
            if (selectSecondTab) {
                dashboard.cartCleared = false;
                TabbedPagerBinding secondTabBinding = dashboard.binding;
                Intrinsics.checkNotNull(secondTabBinding);
                secondTabBinding.viewPager.setCurrentItem(1);
            }
        }
    }
}
