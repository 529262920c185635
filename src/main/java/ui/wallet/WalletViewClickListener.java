/*
 * Handles two WalletActivity clicks: mode 0 switches the screen to the recharge layout, showing
 * the payment, recharge and first terms views while hiding the top-up, share-link and second terms
 * views, then reveals rechargeOffersLayout only when walletDetails holds a non-empty offer list;
 * any other mode asks the view model for terms and conditions.
 */
package ui.wallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.home.account.WalletActivity;
import com.pririnex.daldazo.models.account.WalletDetailsDTO;
import com.pririnex.daldazo.theme.CustomButton;
import com.pririnex.daldazo.theme.CustomTextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

public final class WalletViewClickListener implements View.OnClickListener {
    public final WalletActivity activity;
    public final int mode;

    public WalletViewClickListener(WalletActivity walletActivity, int i) {
        this.mode = i;
        this.activity = walletActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        // list stays null when walletDetails is null, which the check below treats the same as an
        // empty list.
        Collection list = null;
        // The visibility changes happen before walletDetails is read, so they apply even when no
        // offers exist.
        if (i == 0) {
            WalletActivity this$0 = this.activity;
            int i2 = WalletActivity.initialValue;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            ((CardView) this$0._$_findCachedViewById(R.id.smartCashUI)).setVisibility(View.VISIBLE);
            ((CustomTextView) this$0._$_findCachedViewById(R.id.viewTransactionsTextView)).setVisibility(View.VISIBLE);
            ((CustomButton) this$0._$_findCachedViewById(R.id.topUpWalletBtn)).setVisibility(View.GONE);
            ((CustomButton) this$0._$_findCachedViewById(R.id.sharePaymentLinkBtn)).setVisibility(View.GONE);
            ((CustomTextView) this$0._$_findCachedViewById(R.id.viewTnC2)).setVisibility(View.GONE);
            ((CardView) this$0._$_findCachedViewById(R.id.rechargeCardView)).setVisibility(View.VISIBLE);
            ((CustomTextView) this$0._$_findCachedViewById(R.id.viewTnC)).setVisibility(View.VISIBLE);
            ((CustomButton) this$0._$_findCachedViewById(R.id.proceedPayment)).setVisibility(View.VISIBLE);
            ((CardView) this$0._$_findCachedViewById(R.id.paymentMethodCardView)).setVisibility(View.VISIBLE);
            WalletDetailsDTO walletDetailsDTO = this$0.walletDetails;
            if (walletDetailsDTO != null) {
                list = walletDetailsDTO.getRechargeoffers();
            }
            // z is true whenever there are no offers, whether walletDetails, the list, or its
            // contents are missing, and the method then returns.
            boolean z = true;
            if (list != null && !list.isEmpty()) {
                z = false;
            }
            // The early return leaves rechargeOffersLayout at whatever visibility it already had
            // rather than hiding it.
            if (z) {
                return;
            }
            ((LinearLayout) this$0._$_findCachedViewById(R.id.rechargeOffersLayout)).setVisibility(View.VISIBLE);
            return;
        }
        WalletActivity this$02 = this.activity;
        int i3 = WalletActivity.initialValue;
        Intrinsics.checkNotNullParameter(this$02, "this$0");
        WalletViewModel walletViewModel = this$02.viewModel;
        if (walletViewModel != null) {
            walletViewModel.requestTermsAndConditions(this$02);
        } else {
            // An unassigned viewModel makes this intrinsic throw, so the following throw null is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
