package app.foodcourt;

import android.content.Context;

import com.pririnex.daldazo.models.foodcourt.Foodcourts;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the inputs for one foodcourt request and the callback that receives its result.
 */
public final class FoodcourtRequest {
    public final Context context;

    public final String foodcourtId;

    public final String accountId;

    public final String authToken;

    public final FoodcourtRequest.FoodcourtCallback callback;

    public interface FoodcourtCallback {

        void onSuccess(Foodcourts foodcourts);

        void onFailure(String failureReason);

    }

    public FoodcourtRequest(Context context, String foodcourtId, String accountId, String authToken, FoodcourtRequest.FoodcourtCallback foodCourtAPIHelperContract) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(foodcourtId, "foodcourtId");
        // accountId and authToken are not checked and may be null.
        Intrinsics.checkNotNullParameter(foodCourtAPIHelperContract, "foodCourtAPIHelperContract");

        this.context = context;
        this.foodcourtId = foodcourtId;
        this.accountId = accountId;
        this.authToken = authToken;
        this.callback = foodCourtAPIHelperContract;
    }
}
