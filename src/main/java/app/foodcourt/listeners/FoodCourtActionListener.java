/*
 * Handles selection callbacks for two kinds of host, chosen by type. Types 0 and 1 treat the
 * target as a FoodCourtFragment and the value as a JSON banner ad, and open the ad's web URL when
 * it has one. Any other type treats the target as a ChooseFoodCourtActivity. It sets a result code
 * from the session's location and cafe pass and clears the session's saved label. It then either
 * moves accessibility focus or finishes the activity.
 */
package app.foodcourt.listeners;

import android.app.Activity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.pririnex.compass.R;
import com.pririnex.daldazo.home.ChooseFoodCourtActivity;
import com.pririnex.daldazo.home.foodcourt.FoodCourtFragment;
import com.pririnex.daldazo.models.dynamiclanding.BannerAd;
import com.pririnex.daldazo.models.location.LocationDTO;

import java.util.Objects;

import app.AccessibilityFocusRunnable;
import app.AppSession;
import app.AppUtils;
import db.CategorySelectListener;
import kotlin.text.StringsKt;

public final class FoodCourtActionListener implements CategorySelectListener {
    public final int type;
    /**
     * Cast according to type: FoodCourtFragment for types 0 and 1, ChooseFoodCourtActivity
     * otherwise. A mismatched target throws ClassCastException.
     */
    public final Object target;

    public FoodCourtActionListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCategorySelected(String value) {
        switch (type) {
            case 0:
                {
                    Fragment fragment = (FoodCourtFragment) target;
                    // The value must be BannerAd JSON; Gson parse errors propagate to the caller.
                    BannerAd bannerAd = new Gson().fromJson(value, BannerAd.class);
                    String weburl = bannerAd.getWeburl();
                    // A missing or empty URL makes the tap do nothing.
                    if (weburl != null && weburl.length() != 0) {
                        AppUtils.openWebUrl(fragment.getActivity(), bannerAd.getWeburl(), bannerAd.getName(), false,
                                false, null, 48);
                    }
                    return;
                }
            case 1:
                {
                    Fragment fragment = (FoodCourtFragment) target;
                    BannerAd bannerAd = new Gson().fromJson(value, BannerAd.class);
                    String weburl = bannerAd.getWeburl();
                    if (weburl != null && weburl.length() != 0) {
                        AppUtils.openWebUrl(fragment.getActivity(), bannerAd.getWeburl(), bannerAd.getName(), false,
                                false, null, 48);
                    }
                    return;
                }
            default:
                {
                    ChooseFoodCourtActivity activity = (ChooseFoodCourtActivity) target;
                    AppSession.Companion companion = AppSession.Companion;
                    companion.getSession();
                    AppSession session = AppSession.sharedInstance;
                    LocationDTO location = session.location;
                    // Result 3 is set only when slots are explicitly disabled for the location and
                    // the user has no cafe pass. A null location, or enableSlots that is true or
                    // null, gives RESULT_OK.
                    if (location != null && Objects.equals(location.getEnableSlots(), Boolean.FALSE)) {
                        companion.getSession();
                        if (!session.isCafePass()) {
                            activity.setResult(3);
                        } else {
                            activity.setResult(Activity.RESULT_OK);
                        }
                    } else {
                        activity.setResult(Activity.RESULT_OK);
                    }
                    companion.getSession();
                    // Cleared on every path, before deciding whether the activity closes.
                    session.savedLabel = "";
                    // Case-insensitive match. For "accessibility" the screen stays open and focus
                    // moves to the main layout. Any other value closes it with the result already
                    // set.
                    if (StringsKt.equals(value, "accessibility", true)) {
                        View chooseFoodCourtMain =
                                (ConstraintLayout) activity._$_findCachedViewById(R.id.chooseFoodCourtMain);
                        chooseFoodCourtMain.postDelayed(new AccessibilityFocusRunnable(chooseFoodCourtMain), 0L);
                    } else {
                        activity.finish();
                    }
                    return;
                }
        }
    }
}
