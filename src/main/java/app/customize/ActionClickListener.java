/*
 * Routes a dialog button click to one of eight actions picked by the action index given at
 * construction, casting target to the type that action expects: a dashboard, menu screen,
 * food-court adapter, cart summary, checkout result, account fragment, profile screen or
 * scan-and-go screen. Index 0 is the Update button of the inform-update dialog built by
 * AppUpdatePresenter. Every index from 7 up, and any negative index, reaches the scan-and-go
 * branch. Several branches reset shared cart singletons or the app session, so their effects last
 * beyond the dialog.
 */
package app.customize;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.pririnex.compass.R;
import com.pririnex.daldazo.activities.MainDashboard;
import com.pririnex.daldazo.activities.MenuAndCart;
import com.pririnex.daldazo.chekout.CartSummaryActivity;
import com.pririnex.daldazo.chekout.views.CheckOutSuccessActivity;
import com.pririnex.daldazo.home.HomeDashboardActivity;
import com.pririnex.daldazo.home.account.AccountMoreFragment;
import com.pririnex.daldazo.home.account.profile.ProfileActivity;
import com.pririnex.daldazo.models.LinkedSodexoRequest;
import com.pririnex.daldazo.scanandgo.ScanAndGoActivity;

import java.util.HashMap;

import org.json.JSONObject;

import app.AppSession;
import app.AppUtils;
import app.cart.CartManager;
import app.cart.CartManager2;
import app.discount.JsonMapper;
import app.menu2.FoodCourtAdapter;
import app.network.ApiRequest;
import app.network.ApiResponseHandler2;
import app.network.RequestManager;
import app.profile.ProfileViewModel;
import app.profile.SodexoUnlinkCallback;
import app.storage.AppDatabase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog click listener that runs one of several actions, chosen by index, on the given target.
 */
public final class ActionClickListener implements DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 6 have their own cases, and any other value falls
     * to the default scan-and-go branch.
     */
    public final int action;
    /**
     * Held as Object and cast inside each branch, so a target whose type doesn't match the action
     * index throws ClassCastException at click time, not at construction.
     */
    public final Object target;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                MainDashboard dashboard = (MainDashboard) target;
                Intrinsics.checkNotNullParameter(dashboard, "this$0");
                AppSession.Companion.getSession();
                AppDatabase database = AppSession.sharedInstance.preferenceStore;
                Intrinsics.checkNotNull(database);
                // The stored inform-update notice is deleted before the store opens, so
                // AppUpdatePresenter will not raise that dialog again. The force-update notice is
                // left in place.
                database.deleteNonImpValue("informupdate");
                Intent intent = new Intent("android.intent.action.VIEW");
                // Builds a market: URI from this app's own package name, so the view intent opens
                // its store listing.
                intent.setData(Uri.parse("market://details?id=" + dashboard.getApplicationContext().getPackageName()));
                dashboard.startActivity(intent);
                break;
            }
            case 1: {
                MenuAndCart activity = (MenuAndCart) target;
                int defaultIndex = MenuAndCart.defaultIndex;
                // The activity is finished before the cart is touched. Takeaway carts keep their
                // contents, but the subitems object is replaced in both cases.
                activity.finish();
                CartManager manager = CartManager.instance;
                if (!manager.isTakeaway) {
                    manager.reset();
                }
                manager.subitems = new JSONObject();
                break;
            }
            case 2: {
                FoodCourtAdapter adapter = (FoodCourtAdapter) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Reports the fixed key "accessibility" to the adapter's selection listener; what
                // that choice does is left to the listener.
                adapter.listener.onSelected("accessibility");
                break;
            }
            case 3:
                // The cart summary screen handles this click itself and receives the original
                // dialog and button index.
                CartSummaryActivity.onDialogClick((CartSummaryActivity) target, dialog, which);
                break;
            case 4: {
                CheckOutSuccessActivity activity = (CheckOutSuccessActivity) target;
                int zeroIndex = CheckOutSuccessActivity.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AppSession.Companion.getSession();
                // Session currency and order state are cleared before the home screen is launched,
                // so it reads them already reset.
                AppSession.sharedInstance.currency = null;
                CartManager2.CartHolder holder = CartManager2.companion;
                CartManager2.instance.resetOrderState();
                Intent intent = new Intent(activity, HomeDashboardActivity.class);
                intent.setFlags(335544320);
                activity.startActivity(intent);
                break;
            }
            case 5: {
                AccountMoreFragment fragment = (AccountMoreFragment) target;
                int defaultFlag = AccountMoreFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Any exception from logout or clearSession is swallowed. If logout throws,
                // clearSession still runs. With no authManager, only clearSession runs.
                try {
                    AppSession.Companion.getSession();
                    AppSession session = AppSession.sharedInstance;
                    RequestManager authManager = session.authManager;
                    if (authManager != null) {
                        Context context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        try {
                            authManager.logout(fragment, context);
                        } catch (Exception e) {
                        }
                    }
                    AppUtils.clearSession();
                } catch (Exception e) {
                }
                break;
            }
            case 6: {
                ProfileActivity profileActivity = (ProfileActivity) target;
                int initialValue = ProfileActivity.initialValue;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                ProfileViewModel viewModel = profileActivity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The loading message is posted before the authManager check, so it is set even
                // when no authManager exists and no request goes out.
                viewModel.loadingMessage.setValue(viewModel.appContext.getString(R.string.processing_your_request));
                AppSession.Companion.getSession();
                AppSession session = AppSession.sharedInstance;
                RequestManager requestManager = session.authManager;
                if (requestManager != null) {
                    SodexoUnlinkCallback callback = new SodexoUnlinkCallback(viewModel);
                    // The callback is registered with the request manager and also given to the
                    // response handler and the request, so the delink result reaches the view
                    // model through it.
                    requestManager.trackRequest(callback);
                    AppSession.Companion.getSession();
                    Context context = session.appContext;
                    Intrinsics.checkNotNull(context);
                    // The delink body carries the value stored under "cookie" in the "cookie"
                    // preferences, or an empty string when nothing is stored there.
                    String cookie = String.valueOf(context.getSharedPreferences("cookie", 0).getString("cookie", ""));
                    LinkedSodexoRequest request = new LinkedSodexoRequest(null, cookie);
                    // Sends the request tagged "DELINKSODEXOCARD" to the Sodexo delink path, with
                    // the request object mapped to JSON as the body.
                    new ApiRequest(new ApiResponseHandler2(requestManager, callback, 9), callback, "DELINKSODEXOCARD")
                            .sendJson(0, "v2/app/payments/sodexo/delink", new JsonMapper().toJson(request));
                }
                break;
            }
            default: {
                ScanAndGoActivity activity = (ScanAndGoActivity) target;
                int initialState = ScanAndGoActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CartManager2.CartHolder holder = CartManager2.companion;
                CartManager2 instance = CartManager2.instance;
                // With autoApply set this first reset is skipped. The pending flag, slot details
                // and extra options are still cleared, and resetCartState runs again after the
                // toast whatever autoApply holds.
                if (!instance.autoApply) {
                    instance.resetCartState();
                }
                CartManager2 cart = CartManager2.instance;
                cart.hasPendingOrder = false;
                cart.slotDetails = new JSONObject();
                cart.extraOptions = new HashMap();
                Toast.makeText(activity, activity.getString(R.string.cart_is_cleared), Toast.LENGTH_SHORT).show();
                CartManager2.instance.resetCartState();
                // Leaves the scan-and-go screen only after the cart is cleared and the user has
                // been told.
                activity.onBackPressed();
                break;
            }
        }
    }
}
