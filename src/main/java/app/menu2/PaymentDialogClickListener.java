/*
 * Dialog button listener whose kind decides what target and item hold and what a click does. Kind
 * 0 treats them as a PaymentOptionsAdapter2 and a Savedcard and reports that card to the adapter's
 * cardActionListener. Any other kind treats them as a LoyaltyRewardsActivity and a Reward. It
 * marks the activity's view model as loading, sends a reward-add request for the reward's code
 * through the session's authManager, and cancels the dialog.
 */
package app.menu2;

import android.content.DialogInterface;

import com.pririnex.daldazo.models.offer.Reward;
import com.pririnex.daldazo.models.offer.RewardsAddRequest;
import com.pririnex.daldazo.models.payment.Savedcard;
import com.pririnex.daldazo.offers_loyalty.LoyaltyRewardsActivity;

import app.AppSession;
import app.discount.JsonMapper;
import app.network.ApiRequest;
import app.network.RequestManager;
import app.network.ResponseHandler;
import app.offers.LoyaltyRewardsViewModel;
import app.offers.RewardAddCallback;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Typed as Object so both kinds can share one class; the casts in onClick throw
     * ClassCastException if the objects do not match the kind.
     */
    public final Object target;
    public final Object item;

    public PaymentDialogClickListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.item = obj2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        LoyaltyRewardsViewModel loyaltyRewardsViewModel;
        switch (this.kind) {
            case 0:
                PaymentOptionsAdapter2 paymentOptionsAdapter2 = (PaymentOptionsAdapter2) this.target;
                Savedcard savedcard = (Savedcard) this.item;
                Intrinsics.checkNotNullParameter(paymentOptionsAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(savedcard, "$savedCard");
                paymentOptionsAdapter2.cardActionListener.onSavedCardSelected(savedcard);
                return;
            default:
                LoyaltyRewardsActivity loyaltyRewardsActivity = (LoyaltyRewardsActivity) this.target;
                Reward reward = (Reward) this.item;
                int i2 = LoyaltyRewardsActivity.NO_RESULT_CODE;
                Intrinsics.checkNotNullParameter(loyaltyRewardsActivity, "this$0");
                Intrinsics.checkNotNullParameter(reward, "$reward");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                // A null viewModel skips the request and ends in
                // throwUninitializedPropertyAccessException naming mViewModel, the error Kotlin
                // raises for an unset lateinit property.
                loyaltyRewardsViewModel = loyaltyRewardsActivity.viewModel;
                if (loyaltyRewardsViewModel != null) {
                    LoyaltyRewardsViewModel loyaltyRewardsViewModel2 = loyaltyRewardsViewModel;
                    RewardsAddRequest rewardsAddRequest = new RewardsAddRequest(reward.getCode());
                    // Loading is set before any request is sent, and RewardAddCallback is given
                    // the view model so the reply can reach it.
                    loyaltyRewardsViewModel2.loading.setValue(Boolean.TRUE);
                    AppSession.Companion.getInstance();
                    RequestManager requestManager = AppSession.sharedInstance.authManager;
                    // Without an authManager no request is sent, but the dialog below is still
                    // cancelled.
                    if (requestManager != null) {
                        RewardAddCallback rewardAddCallback = new RewardAddCallback(loyaltyRewardsViewModel2);
                        // The callback is registered with the manager before the request goes out.
                        // The same instance serves as the response handler's listener and as the
                        // request's callback, tagged REWARDS_ADD.
                        requestManager.trackRequest(rewardAddCallback);
                        new ApiRequest(new ResponseHandler(requestManager, rewardAddCallback, 10), rewardAddCallback, "REWARDS_ADD").sendJson(1, "v2/app/reward/add", new JsonMapper().toJson(rewardsAddRequest));
                    }
                    dialogInterface.cancel();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
        }
    }
}
