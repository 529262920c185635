/*
 * Handles a dialog button whose owner and payload types depend on mode: 0 expects a WalletActivity
 * and the recharge amount text, installs a fresh nonce on its view model and requests a "recharge"
 * with CartManager2's payment method; 1 expects a Context and a MenuViewModel, resets the cart
 * state, shows a toast and sets refreshing to true; any other mode expects a Context and a
 * CartViewModel, clears the cart items, shows a toast and sets isCheckoutReady to true. A
 * mismatched owner or payload fails with ClassCastException at the cast.
 */
package ui.wallet;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import app.AppUtils;
import app.cart.CartManager2;
import app.cart3.CartViewModel;
import app.menu.MenuViewModel;

import com.pririnex.compass.R;
import com.pririnex.daldazo.home.account.WalletActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WalletDialogClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final Object payload;
    public final int mode;

    public WalletDialogClickListener(Context context, Object obj, int i) {
        this.mode = i;
        this.owner = context;
        this.payload = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                WalletActivity this$0 = (WalletActivity) this.owner;
                String rechargeAmount = (String) this.payload;
                int i2 = WalletActivity.initialValue;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(rechargeAmount, "$rechargeAmount");
                WalletViewModel walletViewModel = this$0.viewModel;
                if (walletViewModel != null) {
                    // The nonce is replaced before the request is made, so the view model holds a
                    // newly generated value when each confirmed recharge starts.
                    walletViewModel.nonce = AppUtils.generateNonce();
                    WalletViewModel walletViewModel2 = this$0.viewModel;
                    if (walletViewModel2 != null) {
                        // The amount text is parsed again here; WalletActionClickListener already
                        // refused empty text and zero before this dialog appeared.
                        walletViewModel2.requestWalletAction(this$0, "recharge", CartManager2.sharedInstance.paymentMethod, Integer.valueOf(rechargeAmount));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 1:
                Context context = (Context) this.owner;
                MenuViewModel this$02 = (MenuViewModel) this.payload;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                CartManager2.sharedInstance.resetCartState();
                Toast.makeText(context, context.getString(R.string.cart_is_cleared), Toast.LENGTH_SHORT).show();
                this$02.refreshing.setValue(Boolean.TRUE);
                return;
            default:
                Context context2 = (Context) this.owner;
                CartViewModel this$03 = (CartViewModel) this.payload;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Mode 1 calls resetCartState while this mode calls clearItems, both on the same
                // shared CartManager2 instance.
                CartManager2.sharedInstance.clearItems();
                Toast.makeText(context2, context2.getString(R.string.cart_is_cleared), Toast.LENGTH_SHORT).show();
                this$03.isCheckoutReady.setValue(Boolean.TRUE);
                return;
        }
    }
}
