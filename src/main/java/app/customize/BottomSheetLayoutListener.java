/*
 * Performs a one-time layout pass for the dashboard's bottom sheet: once the frame has a height,
 * it sizes the sheet's linear layout, positions the frame container, and picks the starting pager
 * tab from the location data. Heights combine pixel values from getHeight with peekHeight and
 * bottomBarHeight scaled by density. The listener unregisters itself at the end, so later layout
 * passes don't repeat this work.
 */
package app.customize;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.pririnex.daldazo.activities.MainDashboard;

import java.util.ArrayList;

import app.databinding.TabbedPagerBinding;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final MainDashboard dashboard;

    public BottomSheetLayoutListener(MainDashboard mainDashboard) {
        this.dashboard = mainDashboard;
    }

    @Override
    public void onGlobalLayout() {
        TabbedPagerBinding binding23 = this.dashboard.binding;
        Intrinsics.checkNotNull(binding23);
        ViewGroup.LayoutParams params = binding23.linearLayout.getLayoutParams();
        TabbedPagerBinding binding22 = this.dashboard.binding;
        Intrinsics.checkNotNull(binding22);
        // For example, a 2000 px frame with peekHeight 100 and density 2.5 gives 2000 - 250 = 1750
        // px. The cast drops any fraction.
        params.height = (int) (binding22.frameLayout.getHeight() - this.dashboard.peekHeight * dashboard.density);
        TabbedPagerBinding binding25 = this.dashboard.binding;
        Intrinsics.checkNotNull(binding25);
        binding25.linearLayout.setLayoutParams(params);
        // Without a saved location the container sits at offset 0. With one, the cart bar is
        // updated and the container is pushed down by the frame height less the scaled peek and
        // bottom bar.
        if (!this.dashboard.hasSavedLocation) {
            TabbedPagerBinding binding24 = this.dashboard.binding;
            Intrinsics.checkNotNull(binding24);
            FrameLayout container = binding24.frameContainer;
            container.setTranslationY(0.0f);
        } else {
            this.dashboard.updateCartBar();
            TabbedPagerBinding binding1 = this.dashboard.binding;
            Intrinsics.checkNotNull(binding1);
            FrameLayout container = binding1.frameContainer;
            TabbedPagerBinding binding = this.dashboard.binding;
            Intrinsics.checkNotNull(binding);
            float f = binding.frameLayout.getHeight();
            // With the numbers above and bottomBarHeight 56, the offset is 2000 - 156 * 2.5 = 1610
            // px.
            container.setTranslationY(f - (this.dashboard.peekHeight + this.dashboard.bottomBarHeight) * dashboard.density);
        }

        try {
            JSONObject jSONObject = this.dashboard.locationJson;
            Intrinsics.checkNotNull(jSONObject);
            JSONObject restlistJson = jSONObject.getJSONObject("restlist");
            // rlist is a table: headers names the columns, and each entry of values is a row array
            // in the same column order.
            JSONArray values = restlistJson.getJSONObject("rlist").getJSONArray("values");
            JSONArray headers = restlistJson.getJSONObject("rlist").getJSONArray("headers");
            ArrayList headerlist = new ArrayList();
            int len = headers.length();
            for (int i = 0; i < len; i++) {
                headerlist.add(headers.getString(i));
            }
            boolean hasDineIn = false;
            int size = values.length();
            for (int i2 = 0; i2 < size; i2++) {
                // The dine-in flag is read at the column position of "hasdinein". If that header
                // is missing, indexOf returns -1, getBoolean throws, and the catch leaves the tab
                // unchanged.
                if (values.getJSONArray(i2).getBoolean(headerlist.indexOf("hasdinein"))) {
                    hasDineIn = true;
                    break;
                }
            }
            // If no row has dine-in, including when the list is empty, tab 1 opens; otherwise tab
            // 0 opens.
            if (!hasDineIn) {
                TabbedPagerBinding binding2 = this.dashboard.binding;
                Intrinsics.checkNotNull(binding2);
                if (binding2.viewPager != null) {
                    TabbedPagerBinding binding9 = this.dashboard.binding;
                    Intrinsics.checkNotNull(binding9);
                    binding9.viewPager.setCurrentItem(1);
                }
            } else {
                TabbedPagerBinding binding10 = this.dashboard.binding;
                Intrinsics.checkNotNull(binding10);
                if (binding10.viewPager != null) {
                    TabbedPagerBinding binding13 = this.dashboard.binding;
                    Intrinsics.checkNotNull(binding13);
                    binding13.viewPager.setCurrentItem(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TabbedPagerBinding binding12 = this.dashboard.binding;
        Intrinsics.checkNotNull(binding12);
        // Runs after the try block, so a parse failure still unregisters the listener.
        binding12.frameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
