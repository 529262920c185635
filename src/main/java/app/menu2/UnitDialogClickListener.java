/*
 * Handles a dialog button that closes the dialog and asks the subscription adapter's listener to
 * cancel the plan at the stored position in subscribedPlans.
 */
package app.menu2;

import android.content.DialogInterface;

import db.SubscriptionListener;
import kotlin.jvm.internal.Intrinsics;

public final class UnitDialogClickListener implements DialogInterface.OnClickListener {
    public final SubscriptionAdapter adapter;
    public final int position;

    public UnitDialogClickListener(SubscriptionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SubscriptionAdapter adapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // The dialog is cancelled before the listener is checked, so it closes even when no
        // listener is set.
        dialogInterface.cancel();
        SubscriptionListener listener = adapter.listener;
        if (listener != null) {
            listener.cancelSubscription(adapter.subscribedPlans, position);
        }
    }
}
