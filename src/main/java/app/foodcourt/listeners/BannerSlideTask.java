/*
 * Advances an auto-scrolling list on the fragment by one item and then posts the fragment's banner
 * runnable again five seconds later, so repeated posting cycles through the ads. Type 0 drives
 * categoriesList and any other type drives dishesList. Both use the same fragment.bannerPosition
 * counter.
 */
package app.foodcourt.listeners;

import android.os.Handler;

import com.pririnex.daldazo.home.foodcourt.FoodCourtFragment;

import java.util.List;

public final class BannerSlideTask implements Runnable {
    public final int type;
    public final FoodCourtFragment fragment;
    /**
     * Only its size is read, as the upper bound for bannerPosition.
     */
    public final List ads;

    public BannerSlideTask(FoodCourtFragment fragment, List ads, int type) {
        this.type = type;
        this.fragment = fragment;
        this.ads = ads;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                {
                    // Wraps to the first item once the index passes the end. With 3 ads the
                    // positions run 0, 1, 2, 0. With an empty list the position is reset to 0 on
                    // every run.
                    if (fragment.bannerPosition >= ads.size()) {
                        fragment.bannerPosition = 0;
                    }
                    fragment.binding.categoriesList.smoothScrollToPosition(fragment.bannerPosition);
                    // Advanced after the scroll, so the next run targets the following item.
                    fragment.bannerPosition++;
                    Handler bannerHandler = fragment.bannerHandler;
                    // A null handler ends the cycle because no further run is scheduled.
                    if (bannerHandler != null) {
                        Runnable bannerRunnable = fragment.bannerRunnable;
                        bannerHandler.postDelayed(bannerRunnable, 5000L);
                    }
                    return;
                }
            default:
                {
                    // Same wrap-around as the type 0 branch, applied to dishesList.
                    if (fragment.bannerPosition >= ads.size()) {
                        fragment.bannerPosition = 0;
                    }
                    fragment.binding.dishesList.smoothScrollToPosition(fragment.bannerPosition);
                    fragment.bannerPosition++;
                    Handler bannerHandler = fragment.bannerHandler;
                    if (bannerHandler != null) {
                        Runnable bannerRunnable = fragment.bannerRunnable;
                        bannerHandler.postDelayed(bannerRunnable, 5000L);
                    }
                    return;
                }
        }
    }
}
