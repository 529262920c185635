/*
 * Dispatches a view click by a type code. Type 0 treats the target as a SubscriptionAdapter and
 * asks its listener to show offers for the stored position. Any other type treats the target as a
 * PagerSlidingTabStrip: it tells the strip's tab click listener about the click, then moves the
 * strip's pager to that position. The target's class must match the type, or the cast in onClick
 * throws ClassCastException.
 */
package app.menu2;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pririnex.daldazo.views.PagerSlidingTabStrip;

import db.SubscriptionListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ClickDispatchListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Only 0 is special; every other value takes the tab strip
     * path.
     */
    public final int type;
    public final Object target;
    public final int position;

    public ClickDispatchListener(Object target, int position, int type) {
        this.type = type;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                SubscriptionAdapter adapter = (SubscriptionAdapter) this.target;
                int position = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                SubscriptionListener listener = adapter.listener;
                // With no listener set, the click does nothing.
                if (listener != null) {
                    listener.showOffers(adapter.subscriptionOptions, position);
                }
                return;
            }
            default: {
                PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) this.target;
                int position = this.position;
                int[] attrs = PagerSlidingTabStrip.ATTRS;
                Objects.requireNonNull(tabStrip);
                // An exception from the tab callback or the pager is printed and swallowed, so it
                // does not escape the click handler.
                try {
                    PagerSlidingTabStrip.OnTabClickListener tabClickListener = tabStrip.tabClickListener;
                    if (tabClickListener != null) {
                        tabClickListener.onTabClicked(view, position);
                    }
                    ViewPager pager = tabStrip.pager;
                    // The pager moves even when no tab click listener is set, and the listener is
                    // told first.
                    if (pager != null) {
                        pager.setCurrentItem(position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
