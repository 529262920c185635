/*
 * Handles three WalletActivity clicks, chosen by the mode passed in: mode 0 checks the amount
 * typed in rechargeEditText and shows either an error dialog or a confirmation whose yes button
 * hands the text to WalletDialogClickListener mode 0; mode 1 asks the activity's view model for
 * terms and conditions; any other mode toggles the offers list between expanded and collapsed and
 * swaps the showMoreOffers label and arrow. Each branch reads the activity's views or viewModel at
 * click time, so viewModel must be assigned before a mode 1 click.
 */
package ui.wallet;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.AppUtils;
import app.menu2.DialogChoiceListener;
import app.menu2.OffersAdapter;

import androidx.core.content.res.ResourcesCompat;

import com.pririnex.compass.R;
import com.pririnex.daldazo.home.account.WalletActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WalletActionClickListener implements View.OnClickListener {
    public final WalletActivity activity;
    public final int mode;

    public WalletActionClickListener(WalletActivity walletActivity, int i) {
        this.mode = i;
        this.activity = walletActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        // z becomes the adapter's new expanded value: it stays true when the list is collapsed and
        // is cleared when it is already expanded, so each click flips the state.
        boolean z = true;
        if (i != 0) {
            if (i != 1) {
                WalletActivity this$0 = this.activity;
                int i2 = WalletActivity.initialValue;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                OffersAdapter offersAdapter = this$0.offersAdapter;
                if (offersAdapter.expanded) {
                    ((AppCompatTextView) this$0._$_findCachedViewById(R.id.showMoreOffers)).setText(this$0.getString(R.string.more));
                    ((AppCompatTextView) this$0._$_findCachedViewById(R.id.showMoreOffers)).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(this$0.getResources(), R.drawable.ic_arrow_drop_down_24dp, null), null);
                    z = false;
                } else {
                    ((AppCompatTextView) this$0._$_findCachedViewById(R.id.showMoreOffers)).setText(this$0.getString(R.string.less));
                    ((AppCompatTextView) this$0._$_findCachedViewById(R.id.showMoreOffers)).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(this$0.getResources(), R.drawable.ic_arrow_drop_up_24, null), null);
                }
                offersAdapter.expanded = z;
                // The adapter is told to rebind so its rows reflect the new expanded flag.
                offersAdapter.notifyDataSetChanged();
                return;
            }
            WalletActivity this$02 = this.activity;
            int i3 = WalletActivity.initialValue;
            Intrinsics.checkNotNullParameter(this$02, "this$0");
            WalletViewModel walletViewModel = this$02.viewModel;
            if (walletViewModel != null) {
                walletViewModel.requestTermsAndConditions(this$02);
                return;
            } else {
                // The Kotlin intrinsic throws for an unassigned viewModel, so the throw after it
                // is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
        WalletActivity this$03 = this.activity;
        int i4 = WalletActivity.initialValue;
        Intrinsics.checkNotNullParameter(this$03, "this$0");
        String amount = String.valueOf(((AppCompatEditText) this$03._$_findCachedViewById(R.id.rechargeEditText)).getText());
        String string;
        String expression;
        if (TextUtils.isEmpty(amount)) {
            string = this$03.getString(R.string.please_enter_recharge_amount);
            expression = "getString(R.string.please_enter_recharge_amount)";
        } else {
            // Integer.valueOf throws NumberFormatException for text that is not a base-ten int,
            // such as letters or values beyond the int range.
            Integer value = Integer.valueOf(amount);
            // Only exactly zero is refused: "0" shows the minimum-amount message, while "50" or
            // "-5" opens the confirmation dialog.
            if (value == null || value.intValue() != 0) {
                // Confirmation dialog: "no" dismisses, "yes" starts the recharge
                AlertDialog.Builder builder = new AlertDialog.Builder(this$03, R.style.AlertDialogTheme);
                builder.setTitle(this$03.getString(R.string.confirm));
                builder.setMessage(R.string.recharge_your_amount);
                String string4 = this$03.getResources().getString(R.string.no);
                DialogChoiceListener dialogChoiceListener = DialogChoiceListener.WALLET;
                builder.setNegativeButton(string4, dialogChoiceListener);
                String string5 = this$03.getResources().getString(R.string.yes);
                // The raw text, not the parsed number, goes to the yes handler, which parses it
                // again.
                WalletDialogClickListener yesListener = new WalletDialogClickListener(this$03, amount, 0);
                builder.setPositiveButton(string5, yesListener);
                // The dialog is cancelable, so an outside touch closes it.
                builder.setCancelable(true);
                builder.show();
                return;
            }
            string = this$03.getString(R.string.minimum_recharge_amount_should_be_more_than);
            // The expression text only feeds the message of the null check below.
            expression = "getString(R.string.minim\u2026ount_should_be_more_than)";
        }
        Intrinsics.checkNotNullExpressionValue(string, expression);
        // Both refusal paths share one dialog from AppUtils.createDialog carrying the chosen
        // message.
        AlertDialog alertDialog = AppUtils.createDialog(this$03);
        alertDialog.setMessage(string);
        alertDialog.show();
    }
}
