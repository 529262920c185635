/*
 * Click handler for the info row of FoodItemDialogFragment: opens the item's info link, titled
 * with the item's name, through AppUtils.openUrl using the fragment's context at click time.
 */
package app.dialogs;

import android.view.View;

import app.AppUtils;

public final class InfoLinkClickListener implements View.OnClickListener {
    
    @Override
    public final void onClick(View view) {
        AppUtils.openUrl(fragment.context, foodInfoLink, foodName,
                false, false, null);
    }

    public final FoodItemDialogFragment fragment;
    public final String foodInfoLink;
    public final String foodName;

    public InfoLinkClickListener(FoodItemDialogFragment fragment, String foodInfoLink, String foodName) {
        this.fragment = fragment;
        this.foodInfoLink = foodInfoLink;
        this.foodName = foodName;
    }
}
