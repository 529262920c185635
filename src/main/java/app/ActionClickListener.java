/*
 * One click listener whose behavior depends on the action id given at construction: id 0 dismisses
 * a held dialog, and any other id submits a subscription modification for a held activity. The
 * target is cast to the type that the chosen branch expects, so the id and the target must be
 * paired correctly or the cast fails. The modify branch reads the options collected in the shared
 * cart manager, shows the activity's progress bar and posts the options as JSON through the
 * session's request manager.
 */
package app;

import android.view.View;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.pririnex.compass.R;
import com.pririnex.daldazo.models.subscription.SubscriptionModifyDetailsResponse;
import com.pririnex.daldazo.models.subscription.SubscriptionModifyRequest;
import com.pririnex.daldazo.subscription.SubscriptionModificationActivity;

import app.cart.CartManager2;
import app.network.ApiRequest;
import app.network.RequestManager;
import app.network.ResponseCallback;
import subscription.SubscriptionModificationCallback;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public ActionClickListener(Object target, int action) {
        this.actionId = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "$reconfirmDialog");
                dialog.dismiss();
                return;
            default:
                SubscriptionModificationActivity activity = (SubscriptionModificationActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CartManager2.CartHolder companion = CartManager2.companion;
                CartManager2 cartManager2 = CartManager2.instance;
                Map nestedOptions = cartManager2.nestedOptions;
                // With no collected options, nothing is sent and the progress bar stays as it was.
                if (nestedOptions == null || nestedOptions.isEmpty()) {
                    return;
                }
                ((ProgressBar) activity.findCachedView(R.id.progressBar)).setVisibility(View.VISIBLE);
                SubscriptionModifyDetailsResponse subscriptionModifyDetailsResponse = activity.modifyResponse;
                String usersubscriptionid = subscriptionModifyDetailsResponse != null ? subscriptionModifyDetailsResponse.getUsersubscriptionid() : null;
                // The request cannot be built without the subscription id from the loaded modify
                // details, so a missing response or id throws here, after the progress bar has
                // already been shown.
                Intrinsics.checkNotNull(usersubscriptionid);
                SubscriptionModifyRequest subscriptionModifyRequest = new SubscriptionModifyRequest(usersubscriptionid, cartManager2.nestedOptions);
                AppSession.Companion.getSession();
                RequestManager requestManager = AppSession.sharedInstance.authManager;
                // If the session has no request manager, the click does nothing beyond showing the
                // progress bar.
                if (requestManager != null) {
                    SubscriptionModificationCallback subscriptionModificationCallback = new SubscriptionModificationCallback(activity);
                    requestManager.trackRequest(subscriptionModificationCallback);
                    // The callback is tracked by the request manager before the request is sent,
                    // and the same callback is passed both to the response wrapper and directly to
                    // the request.
                    new ApiRequest(new ResponseCallback(requestManager, subscriptionModificationCallback, 4), subscriptionModificationCallback, "SUBSCRIPTION_MODIFY").sendJson(1, "v2/app/subscription/modify", new Gson().toJson(subscriptionModifyRequest));
                    return;
                }
                return;
        }
    }
}
