/*
 * Supplies five shared dialog button handlers indexed 0 to 4. Only index 0 does any work, deleting
 * the stored "informupdate" notice, and the other indices change nothing.
 */
package app.customize;

import android.content.DialogInterface;

import com.pririnex.daldazo.home.account.profile.ProfileActivity;
import com.pririnex.daldazo.subscription.SubscriptionDetailsActivity;

import app.AppSession;
import app.dinein.PaymentSuccessFragment;
import app.storage.AppDatabase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared dialog click listeners that need no target, chosen by index.
 */
public final class PresetClickListener implements DialogInterface.OnClickListener {

    /**
     * Index 4, and any value outside 0 to 3, lands in the default branch.
     */
    public final int action;

    public PresetClickListener(int action) {
        this.action = action;
    }

    /**
     * Used as the Ignore button of AppUpdatePresenter's inform dialog. Deleting the notice keeps
     * the dialog from being raised again from it, while the force notice is left untouched.
     */
    public static final PresetClickListener informUpdateAction = new PresetClickListener(0);
    public static final PresetClickListener noOpAction = new PresetClickListener(1);
    public static final PresetClickListener pendingAction = new PresetClickListener(2);
    public static final PresetClickListener profileAction = new PresetClickListener(3);
    public static final PresetClickListener subscriptionAction = new PresetClickListener(4);

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                AppSession.Companion.getSession();
                AppDatabase database = AppSession.sharedInstance.preferenceStore;
                Intrinsics.checkNotNull(database);
                database.deleteNonImpValue("informupdate");
                break;
            }
            case 1:
                break;
            case 2: {
                int ignored = PaymentSuccessFragment.DEFAULT_POSITION;
                break;
            }
            case 3: {
                int ignored = ProfileActivity.initialValue;
                break;
            }
            default: {
                int ignored = SubscriptionDetailsActivity.DEFAULT_VALUE;
                break;
            }
        }
    }
}
