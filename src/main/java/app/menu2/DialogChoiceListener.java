/*
 * Shared dialog button handlers held as constants, each carrying a numeric code fixed at
 * construction that onClick switches on to decide what happens to the dialog. Codes 2 (CANCEL) and
 * 7 (LOYALTY_CANCEL) cancel the dialog, which also runs any cancel listener set on it. Code 11
 * (DISMISS) and any code without its own case dismiss it. Every other code returns without
 * touching the dialog, and the which argument is not read, so one instance can be attached to any
 * button.
 */
package app.menu2;

import android.content.DialogInterface;

import com.pririnex.daldazo.chekout.CartSummaryActivity;
import com.pririnex.daldazo.chekout.views.PaymentInfoActivity;
import com.pririnex.daldazo.home.account.WalletActivity;
import com.pririnex.daldazo.home.foodcourt.FoodCourtFragment;
import com.pririnex.daldazo.offers_loyalty.LoyaltyRewardsActivity;
import com.pririnex.daldazo.payment.PaymentWebViewActivity;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public static final DialogChoiceListener NONE = new DialogChoiceListener(0);
    public static final DialogChoiceListener CART_SUMMARY = new DialogChoiceListener(1);
    public static final DialogChoiceListener CANCEL = new DialogChoiceListener(2);
    public static final DialogChoiceListener PAYMENT_INFO = new DialogChoiceListener(3);
    public static final DialogChoiceListener WALLET = new DialogChoiceListener(4);
    public static final DialogChoiceListener FOOD_COURT = new DialogChoiceListener(5);
    public static final DialogChoiceListener IGNORE = new DialogChoiceListener(6);
    public static final DialogChoiceListener LOYALTY_CANCEL = new DialogChoiceListener(7);
    public static final DialogChoiceListener PAYMENT_WEB_VIEW = new DialogChoiceListener(8);
    public static final DialogChoiceListener PAYMENT_WEB_VIEW_SECONDARY = new DialogChoiceListener(9);
    public static final DialogChoiceListener SKIP = new DialogChoiceListener(10);
    public static final DialogChoiceListener DISMISS = new DialogChoiceListener(11);

    /**
     * Selects the branch in onClick and never changes, so a constant can be reused across dialogs
     * without carrying state from one to the next.
     */
    public final int type;

    public DialogChoiceListener(int code) {
        this.type = code;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                break;
            case 1: {
                int value = CartSummaryActivity.MAX_ITEMS_UNUSED;
                break;
            }
            case 2:
                // Cancel rather than dismiss, so a cancel listener on the dialog runs as if the
                // user had backed out.
                dialog.cancel();
                return;
            case 3: {
                int value = PaymentInfoActivity.DEFAULT_VALUE;
                return;
            }
            case 4: {
                int value = WalletActivity.initialValue;
                return;
            }
            case 5: {
                int value = FoodCourtFragment.DEFAULT_POSITION;
                return;
            }
            case 6:
                return;
            case 7: {
                int value = LoyaltyRewardsActivity.NO_RESULT_CODE;
                // Same cancel behaviour as code 2, so any cancel listener on the dialog runs here
                // too.
                dialog.cancel();
                return;
            }
            case 8: {
                int value = PaymentWebViewActivity.defaultCode;
                return;
            }
            case 9: {
                int value = PaymentWebViewActivity.defaultCode;
                return;
            }
            case 10:
                return;
            // Reached by DISMISS (11) and by any value with no case, including negative ones or
            // values above 11, so an unexpected code closes the dialog rather than leaving it
            // open.
            default:
                dialog.dismiss();
                return;
        }
    }
}
