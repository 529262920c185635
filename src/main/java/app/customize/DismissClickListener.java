/*
 * Provides shared dialog button handlers, one static instance for each index from 0 to 13, for
 * buttons that need little or no work of their own. Only indices 2, 3, 10 and 12 act, by
 * cancelling the dialog; the others return without touching it. AppUpdatePresenter uses noOpAction
 * for the force dialog's postpone button, where the dismissal that follows any button click is the
 * whole effect.
 */
package app.customize;

import android.content.DialogInterface;

import com.pririnex.daldazo.activities.MenuAndCart;
import com.pririnex.daldazo.address_management.views.AddressManagementActivity;
import com.pririnex.daldazo.chekout.CartSummaryActivity;
import com.pririnex.daldazo.chekout.views.CheckOutSuccessActivity;
import com.pririnex.daldazo.home.account.AccountMoreFragment;
import com.pririnex.daldazo.home.account.profile.ProfileActivity;
import com.pririnex.daldazo.offers_loyalty.OffersAndDiscountsActivity;
import com.pririnex.daldazo.scanandgo.ScanAndGoActivity;

import orderhistory.OrderHistoryFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    /**
     * Index fixed per instance. Values above 12, such as defaultAction's 13, fall to the default
     * branch and do nothing.
     */
    public final int action;
    /**
     * The fourteen shared instances are built once when the class loads, so callers reuse them
     * instead of creating new listeners.
     */
    public static final DismissClickListener noOpAction = new DismissClickListener(0);
    public static final DismissClickListener menuAction = new DismissClickListener(1);
    public static final DismissClickListener cancelAction = new DismissClickListener(2);
    public static final DismissClickListener addressCancelAction = new DismissClickListener(3);
    public static final DismissClickListener cartSummaryAction = new DismissClickListener(4);
    public static final DismissClickListener cartSummaryCancelAction = new DismissClickListener(5);
    public static final DismissClickListener checkoutAction = new DismissClickListener(6);
    public static final DismissClickListener accountAction = new DismissClickListener(7);
    public static final DismissClickListener profileDismissAction = new DismissClickListener(8);
    public static final DismissClickListener sodexoAction = new DismissClickListener(9);
    public static final DismissClickListener offersAction = new DismissClickListener(10);
    public static final DismissClickListener scanAndGoAction = new DismissClickListener(11);
    public static final DismissClickListener dismissAction = new DismissClickListener(12);
    public static final DismissClickListener defaultAction = new DismissClickListener(13);

    public DismissClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                break;
            case 1:
                int menuIndex = MenuAndCart.defaultIndex;
                break;
            case 2:
                // Unlike dismiss, cancel also fires the dialog's cancel listener if one is set.
                dialog.cancel();
                break;
            case 3:
                int addressCode = AddressManagementActivity.defaultCode;
                // A null dialog fails this check with an exception before cancel is reached. The
                // same check guards the offers branch and the plain dismiss branch.
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.cancel();
                break;
            case 4:
                int cartSummaryLimit = CartSummaryActivity.MAX_ITEMS_UNUSED;
                break;
            case 5:
                int cartSummaryCancelLimit = CartSummaryActivity.MAX_ITEMS_UNUSED;
                break;
            case 6:
                int checkoutIndex = CheckOutSuccessActivity.ZERO_INDEX;
                break;
            case 7:
                int accountFlag = AccountMoreFragment.DEFAULT_FLAG;
                break;
            case 8:
                int profileValue = ProfileActivity.initialValue;
                break;
            // Index 9 is sodexoAction. Like the other branches that don't cancel, it leaves the
            // dialog untouched.
            case 9:
                int orderHistoryValue = OrderHistoryFragment.NONE;
                break;
            case 10:
                int offersResultCode = OffersAndDiscountsActivity.NO_RESULT_CODE;
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.cancel();
                break;
            case 11:
                int scanAndGoState = ScanAndGoActivity.INITIAL_STATE;
                break;
            case 12:
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.cancel();
                break;
            default:
                break;
        }
    }
}
