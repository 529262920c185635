/*
 * Handles a click on a Sodexo payment dialog button by closing the Sodexo payment screen. In every
 * mode except 0, it first flags the Sodexo option held by the shared CartManager2 instance as
 * linked.
 */
package payment.web;

import android.content.DialogInterface;

import app.cart.CartManager2;

import com.pririnex.daldazo.models.payment.SodexoOption;
import com.pririnex.daldazo.payment.SodexoPaymentWebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SodexoDialogListener implements DialogInterface.OnClickListener {
    public final SodexoPaymentWebViewActivity activity;
    // Mode 0 only closes the screen; any other mode marks the Sodexo option as linked first.
    public final int mode;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SodexoOption sodexoOption;
        switch (mode) {
            case 0: {
                SodexoPaymentWebViewActivity sodexoActivity = activity;
                int state = SodexoPaymentWebViewActivity.initialState;
                Intrinsics.checkNotNullParameter(sodexoActivity, "this$0");
                sodexoActivity.finish();
                break;
            }
            default: {
                SodexoPaymentWebViewActivity sodexoActivity = activity;
                int state = SodexoPaymentWebViewActivity.initialState;
                Intrinsics.checkNotNullParameter(sodexoActivity, "this$0");
                CartManager2.CartHolder companion = CartManager2.companion;
                // The option is read from the static shared instance, so the linked flag changes
                // cart state that outlives this screen.
                sodexoOption = CartManager2.instance.sodexoOption;
                // With no Sodexo option on the cart, nothing is flagged, and the screen still
                // closes.
                if (sodexoOption != null) {
                    sodexoOption.setLinked(true);
                }

                sodexoActivity.finish();
                break;
            }
        }
    }

    public SodexoDialogListener(SodexoPaymentWebViewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


}
