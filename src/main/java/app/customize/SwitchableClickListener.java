/*
 * Routes a dialog click to one of five actions picked by the action index, casting target to the
 * type that action needs: a dashboard, date picker, profile screen, order-cancellation fragment or
 * subscription details screen. Index 0 is the Update button of the force-update dialog built by
 * AppUpdatePresenter. Every index from 4 up, and any negative index, reaches the subscription
 * branch. The profile branch starts a network call whose result comes back through
 * UserVerifyCallback, not through this method.
 */
package app.customize;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pririnex.compass.R;
import com.pririnex.daldazo.activities.MainDashboard;
import com.pririnex.daldazo.home.account.profile.ProfileActivity;
import com.pririnex.daldazo.home.history.PartialOrderCancellationFragment;
import com.pririnex.daldazo.models.BaseRequest;
import com.pririnex.daldazo.subscription.SubscriptionActivity;
import com.pririnex.daldazo.subscription.SubscriptionDetailsActivity;

import java.util.HashMap;

import org.json.JSONObject;

import app.AppSession;
import app.cart.CartManager2;
import app.discount.JsonMapper;
import app.dinein.DatePickerFragment;
import app.network.ApiRequest;
import app.network.RequestManager;
import app.network.ResponseCallback;
import app.profile.ProfileViewModel;
import app.profile.UserVerifyCallback;
import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog click listener that runs one of several actions, chosen by index, on the given target.
 */
public final class SwitchableClickListener implements DialogInterface.OnClickListener {

    /**
     * Values 0 to 3 have their own cases, and every other value runs the subscription reset.
     */
    public final int action;
    /**
     * A target whose type doesn't match the index fails with ClassCastException when the button is
     * clicked.
     */
    public final Object target;

    public SwitchableClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                MainDashboard dashboard = (MainDashboard) target;
                Intrinsics.checkNotNullParameter(dashboard, "this$0");
                Intent intent = new Intent("android.intent.action.VIEW");
                // Unlike ActionClickListener's index 0, this deletes no stored notice, so a
                // force-update notice stays stored and can be shown again.
                intent.setData(Uri.parse("market://details?id=" + dashboard.getApplicationContext().getPackageName()));
                dashboard.startActivity(intent);
                break;
            }
            case 1: {
                DatePickerFragment fragment = (DatePickerFragment) target;
                // The date is whatever text the fragment's dateText shows at click time. With no
                // listener set, the choice is dropped.
                String selectedDate = fragment.dateText.getText().toString();
                DatePickerFragment.DateSelectionListener listener = fragment.listener;
                if (listener != null) {
                    listener.onDateSelected(selectedDate);
                }
                break;
            }
            case 2: {
                ProfileActivity profileActivity = (ProfileActivity) target;
                int initialValue = ProfileActivity.initialValue;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                ProfileViewModel viewModel = profileActivity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The loading message is set before the authManager check, so with no authManager
                // the message is set but no request is sent.
                viewModel.loadingMessage.setValue(viewModel.appContext.getString(R.string.processing_your_request));
                AppSession.Companion.getSession();
                RequestManager requestManager = AppSession.sharedInstance.authManager;
                if (requestManager != null) {
                    UserVerifyCallback callback = new UserVerifyCallback(viewModel);
                    requestManager.trackRequest(callback);
                    // After registering the callback with the request manager, sends the
                    // "USER_VERIFY" request to the profile path with a new BaseRequest mapped to
                    // JSON as the body.
                    new ApiRequest(new ResponseCallback(requestManager, callback, 6), callback, "USER_VERIFY")
                            .sendJson(3, "v2/app/user/profile", new JsonMapper().toJson(new BaseRequest()));
                }
                break;
            }
            case 3: {
                PartialOrderCancellationFragment fragment = (PartialOrderCancellationFragment) target;
                int noValue = PartialOrderCancellationFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The dialog is closed explicitly before the navigation controller moves up from
                // the fragment.
                dialog.dismiss();
                ViewUtils.findNavController(fragment).navigateUp();
                break;
            }
            default: {
                SubscriptionDetailsActivity activity = (SubscriptionDetailsActivity) target;
                int ignored = SubscriptionDetailsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CartManager2.CartHolder holder = CartManager2.companion;
                CartManager2 instance = CartManager2.instance;
                // resetCartState runs first. The listed cart fields are then cleared one by one,
                // so no pending order, pre-booking, slot, menu response, pre-order dates, extra
                // options or subscription option remains when SubscriptionActivity opens.
                instance.resetCartState();
                CartManager2 cart = CartManager2.instance;
                cart.hasPendingOrder = false;
                cart.preBooking = null;
                cart.slotDetails = new JSONObject();
                cart.menuResponse = null;
                cart.preOrderDate = null;
                cart.preOrderDates = null;
                cart.extraOptions = new HashMap();
                cart.subscriptionOption = null;
                Intent intent = new Intent(activity, SubscriptionActivity.class);
                // The refreshSubscriptionOption extra is set to true, so the opened screen can
                // tell it was reached after this reset.
                intent.putExtra("refreshSubscriptionOption", true);
                intent.setFlags(335544320);
                activity.startActivity(intent);
                break;
            }
        }
    }
}
