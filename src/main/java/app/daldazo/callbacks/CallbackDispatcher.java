package app.daldazo.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pririnex.compass.R;
import com.pririnex.daldazo.address_management.views.AddressManagementActivity;
import com.pririnex.daldazo.address_management.views.SelectLocationActivity;
import com.pririnex.daldazo.chekout.views.PaymentInfoActivity;
import com.pririnex.daldazo.dialog.AdsWebViewActivity;
import com.pririnex.daldazo.home.HomeDashboardActivity;
import com.pririnex.daldazo.home.account.WalletActivity;
import com.pririnex.daldazo.home.account.profile.AllergensBackdropFragment;
import com.pririnex.daldazo.home.history.OrderAndSlotHistoryFragment;
import com.pririnex.daldazo.home.history.PartialOrderCancellationFragment;
import com.pririnex.daldazo.login.ChooseLocationActivity;
import com.pririnex.daldazo.models.Address;
import com.pririnex.daldazo.offers_loyalty.LoyaltyRewardsActivity;
import com.pririnex.daldazo.offers_loyalty.OffersAndDiscountsActivity;
import com.pririnex.daldazo.payment.SodexoPaymentWebViewActivity;
import com.pririnex.daldazo.scanandgo.ScanMenuActivity;
import com.pririnex.daldazo.theme.CustomTabLayout;

import app.menu2.AllergenSelectionAdapter;
import app.menu2.LocationAdapter;
import app.address.AddressListAdapter;
import app.cart2.DialogClickListener;
import app.AppSession;
import common.AppUtils;
import app.customize.SwitchableClickListener;
import app.databinding.OrderDetailBaseBinding;
import app.databinding.SearchLayoutBinding;
import app.databinding.ViewPagerBinding;
import format.PriceFormatter;
import app.login.LoginFragment;
import app.network.ApiRequest;
import app.offers.LoyaltyRewardsViewModel;
import app.offers.OffersAdapter;
import orderhistory.OrderHistoryEvent;
import app.profile.AllergenNameAscComparator;
import scan.CartCoroutine;
import app.storage.AppDatabase;
import app.util.ViewUtils;

import g2.q_2;

import g8.h0_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import l3.r_2;

import m5.c_2;
import m5.g_2;
import m5.h_2;
import m5.m_2;

import app.concurrent.loop.x0_2;

import org.json.JSONObject;

import app.callbacks2.s_2;

import t3.d_2;
import t3.u_2;

/**
 * Shared callback implementation; {@code kind} selects which behaviour runs.
 */
public final class CallbackDispatcher implements NavigationBarView.c_2, u3.b_2.a_2, u_2.b_2,
        c_2, h_2, Observer, g_2, q_2.b_2 {

    /**
     * Each branch casts target to one fixed type, so a target of any other type fails with a
     * ClassCastException the first time that callback runs.
     */
    public final Object target;
    public final int kind;

    /**
     * kind picks the branch in c() and onChanged(); kinds not listed there fall through to the
     * default branch.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object o) {
        u_2 store = (u_2) target;
        SQLiteDatabase db = (SQLiteDatabase) o;
        i3.b_2 encoding = u_2.s;
        Objects.requireNonNull(store);
        // All dropped-event rows are deleted before the upload time is stamped, and both
        // statements run on the database handed in.
        db.compileStatement("DELETE FROM log_event_dropped").execute();
        // The value from store.o.a() is concatenated into the statement as last_metrics_upload_ms.
        db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.o.a()).execute();
        return null;
    }

    @Override
    public Object c() {
        // kind 1 forwards to the d_2 target; every other kind walks the s_2 items and always
        // returns null.
        switch (kind) {
            case 1:
                return ((d_2) target).c();
            default:
                s_2 initializer = (s_2) target;
                for (r_2 context : initializer.b.v()) {
                    initializer.c.b(context, 1);
                }
                return null;
        }
    }

    @Override
    public void d(Object o) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
        h0_2 subscriber = (h0_2) o;
        // Nothing happens unless both checks pass; a null result from subscriber.h.a() skips the
        // call.
        if (firebaseMessaging.g.b() && subscriber.h.a() != null) {
            // The g flag is read under the subscriber's monitor, and g(0L) runs only after that
            // lock is released.
            synchronized (subscriber) {
                if (subscriber.g) {
                    return;
                }
            }
            subscriber.g(0L);
        }
    }

    @Override
    public void g(Exception e) {
        SelectLocationActivity activity = (SelectLocationActivity) target;
        int defaultCode = SelectLocationActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The flag is cleared for every exception, not just those that take the branch below.
        activity.locationUpdatesRequested = false;
        // Other exception types do nothing beyond clearing the flag.
        if (e instanceof f4.h_2) {
            f4.h_2 rae = (f4.h_2) e;
            rae.a(activity, 1648);
        }
    }


    @Override
    public void onChanged(Object o) {
        switch (kind) {
            case 7:
                AddressManagementActivity addressActivity = (AddressManagementActivity) target;
                ArrayList<Address> addressList = (ArrayList<Address>) o;
                int PLACES_AUTO_COMPLETE_REQUEST_CODE = AddressManagementActivity.defaultCode;
                Intrinsics.checkNotNullParameter(addressActivity, "this$0");
                AddressListAdapter adapter = addressActivity.adapter;
                // The adapter's own list is cleared and refilled in place, so the adapter keeps
                // the same list object. A null adapter skips this step but still updates the
                // layouts below.
                if (adapter != null) {
                    ArrayList<Address> addresses = adapter.addresses;
                    if (addresses != null) {
                        addresses.clear();
                    }
                    ArrayList<Address> addresses2 = adapter.addresses;
                    if (addresses2 != null) {
                        Intrinsics.checkNotNull(addressList);
                        addresses2.addAll(addressList);
                    }
                    adapter.notifyDataSetChanged();
                }
                // A null or empty list shows the empty layout in place of the address list.
                boolean isEmpty = (addressList == null || addressList.isEmpty());
                ViewGroup addresslistview = addressActivity.getBinding().addressListLayout;
                if (isEmpty) {
                    addresslistview.setVisibility(View.GONE);
                    addressActivity.getBinding().emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    addresslistview.setVisibility(View.VISIBLE);
                    addressActivity.getBinding().emptyLayout.setVisibility(View.GONE);
                }
                break;
            case 9:
                PaymentInfoActivity paymentActivity = (PaymentInfoActivity) target;
                String str = (String) o;
                int defaultValue = PaymentInfoActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(paymentActivity, "this$0");
                // A null payload is ignored. A malformed JSON body or a missing redirectUserTo or
                // pgresponseurl key is caught, and no web view is opened.
                if (str != null) {
                    try {
                        JSONObject obj = new JSONObject(str);
                        Intent intentwb = new Intent(paymentActivity, SodexoPaymentWebViewActivity.class);
                        intentwb.putExtra("linkurl", obj.getString("redirectUserTo"));
                        intentwb.putExtra("pgresponseurl", obj.getString("pgresponseurl"));
                        // The result comes back under request code 1001.
                        paymentActivity.startActivityForResult(intentwb, 1001);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 11:
                HomeDashboardActivity dashboardActivity = (HomeDashboardActivity) target;
                String osStr = (String) o;
                int REQUEST_CODE_CART = HomeDashboardActivity.NONE;
                Intrinsics.checkNotNullParameter(dashboardActivity, "this$0");
                // A null or empty URL opens nothing.
                boolean isBlank = osStr == null || osStr.length() == 0;
                if (isBlank) {
                    return;
                }
                Intent intent = new Intent(dashboardActivity, AdsWebViewActivity.class);
                intent.putExtra("weburl", osStr);
                dashboardActivity.startActivity(intent);
                break;
            case 12:
                WalletActivity walletActivity = (WalletActivity) target;
                Double d = (Double) o;
                int initialValue = WalletActivity.initialValue;
                Intrinsics.checkNotNullParameter(walletActivity, "this$0");
                // A null balance leaves the displayed amount unchanged.
                if (d != null) {
                    TextView smartCash = (TextView) walletActivity.getCachedView(R.id.smartCashTextView);
                    smartCash.setText(PriceFormatter.format(AppUtils.formatAmount(d.doubleValue())));
                    break;
                }
                break;
            case 13:
                AllergensBackdropFragment allergensFragment = (AllergensBackdropFragment) target;
                HashMap<String, Boolean> hashMap = (HashMap<String, Boolean>) o;
                int DEFAULT_FLAG = AllergensBackdropFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(allergensFragment, "this$0");
                AllergenSelectionAdapter allergenSelectionAdapter = allergensFragment.mAllergensListAdapter;
                // A missing adapter always ends in a throw, so the code below never runs without
                // one.
                if (allergenSelectionAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAllergensListAdapter");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(hashMap, "it");
                // HashMap iteration order is unspecified, so AllergenNameAscComparator fixes the
                // display order before the adapter items are replaced.
                List allergenList = xb.l_2.L(xb.w.l(hashMap), new AllergenNameAscComparator<>());
                allergenSelectionAdapter.items = allergenList;
                allergenSelectionAdapter.notifyDataSetChanged();
                break;
            case 14:
                OrderAndSlotHistoryFragment historyFragment = (OrderAndSlotHistoryFragment) target;
                Boolean it = (Boolean) o;
                int DEFAULT_TAB = OrderAndSlotHistoryFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(historyFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Only true moves the pager, to page index 1; false leaves the current page.
                if (it.booleanValue()) {
                    ViewPagerBinding viewPagerBinding = historyFragment.mBinding;
                    if (viewPagerBinding != null) {
                        viewPagerBinding.viewPager.setCurrentItem(1);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                break;
            case 15:
                PartialOrderCancellationFragment cancellationFragment = (PartialOrderCancellationFragment) target;
                OrderHistoryEvent state = (OrderHistoryEvent) o;
                int NO_VALUE = PartialOrderCancellationFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(cancellationFragment, "this$0");
                OrderDetailBaseBinding orderDetailBaseBinding = cancellationFragment.binding;
                if (orderDetailBaseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Every event first resets the view: the summary is hidden and reorder becomes
                // clickable. Event types not matched below keep this reset state.
                orderDetailBaseBinding.summaryContainer.setVisibility(View.GONE);
                OrderDetailBaseBinding orderDetailBaseBinding2 = cancellationFragment.binding;
                if (orderDetailBaseBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                orderDetailBaseBinding2.reorderButton.setClickable(true);
                // ClearSearch undoes the reset, showing the summary and making reorder
                // unclickable.
                if (Intrinsics.areEqual(state, OrderHistoryEvent.ClearSearch.instance)) {
                    OrderDetailBaseBinding orderDetailBaseBinding3 = cancellationFragment.binding;
                    if (orderDetailBaseBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    orderDetailBaseBinding3.summaryContainer.setVisibility(View.VISIBLE);
                    OrderDetailBaseBinding orderDetailBaseBinding4 = cancellationFragment.binding;
                    if (orderDetailBaseBinding4 != null) {
                        orderDetailBaseBinding4.reorderButton.setClickable(false);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (Intrinsics.areEqual(state, OrderHistoryEvent.Dismiss.instance)) {
                    OrderDetailBaseBinding orderDetailBaseBinding5 = cancellationFragment.binding;
                    if (orderDetailBaseBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    orderDetailBaseBinding5.orderStatusTextView.setVisibility(View.VISIBLE);
                    OrderDetailBaseBinding orderDetailBaseBinding6 = cancellationFragment.binding;
                    if (orderDetailBaseBinding6 != null) {
                        orderDetailBaseBinding6.orderStatusTextView.setText(cancellationFragment.getString(R.string.error_atleast_one_refund));
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (Intrinsics.areEqual(state, OrderHistoryEvent.Retry.instance)) {
                    // Retry leaves for the refund-success screen.
                    ViewUtils.findNavController(cancellationFragment).j(R.id.action_poc_to_refundSuccessFragment, null, null);
                    return;
                } else if (state instanceof OrderHistoryEvent.ShowErrorMessage) {
                    String str1 = ((OrderHistoryEvent.ShowErrorMessage) state).errorMessage;
                    DialogInterface.OnClickListener okAction = new DialogClickListener(cancellationFragment, 6);
                    AppUtils.showAlertDialog(cancellationFragment.requireActivity(), "", str1, true, okAction);
                    return;
                } else if (state instanceof OrderHistoryEvent.ShowFailure) {
                    DialogInterface.OnClickListener okClick = new SwitchableClickListener(cancellationFragment, 3);
                    AppUtils.showAlertDialog(cancellationFragment.requireActivity(), "", ((OrderHistoryEvent.ShowFailure) state).errorMessage, true, okClick);
                    return;
                } else if (state instanceof OrderHistoryEvent.CancelOrder) {
                    ViewUtils.findNavController(cancellationFragment).m();
                    return;
                } else {
                    // Any other event keeps only the reset applied above.
                    return;
                }
            case 16:
                ChooseLocationActivity chooseLocationActivity = (ChooseLocationActivity) target;
                List brancheslist = (List) o;
                int CHOOSE_LOCATION_REQUEST_CODE = ChooseLocationActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(chooseLocationActivity, "this$0");
                // The search container's visibility follows whether the list is empty. A null list
                // throws here.
                int i = brancheslist.isEmpty() ? 8 : 0;
                SearchLayoutBinding searchLayoutBinding = chooseLocationActivity.mBinding;
                if (searchLayoutBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                searchLayoutBinding.searchContainer.setVisibility(i);
                LocationAdapter locationAdapter = chooseLocationActivity.locationAdapter;
                if (locationAdapter != null) {
                    Log.e("testong", "Set Data " + brancheslist.size());
                    // The list is cleared even when the new list is empty, so an empty update
                    // empties the adapter.
                    locationAdapter.locations.clear();
                    if (!brancheslist.isEmpty()) {
                        locationAdapter.locations.addAll(brancheslist);
                    }
                    locationAdapter.notifyDataSetChanged();
                    break;
                }
                break;
            case 17:
                LoginFragment loginFragment = (LoginFragment) target;
                Boolean it1 = (Boolean) o;
                int DEFAULT_INDEX = LoginFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // Navigation needs both a true value and a stored state equal to "loggedin". With
                // no preference store the state is null and nothing happens.
                if (Intrinsics.areEqual(it1, Boolean.TRUE)) {
                    AppSession.companion.getInstance();
                    AppDatabase appDatabase = AppSession.sharedInstance.preferenceStore;
                    String login = appDatabase != null ? appDatabase.getState() : null;
                    if (Intrinsics.areEqual(login, "loggedin")) {
                        Intent i_home = new Intent(loginFragment.getContext(), HomeDashboardActivity.class);
                        i_home.setFlags(335544320);
                        loginFragment.startActivity(i_home);
                        // finishAffinity runs only while the fragment is attached to an activity;
                        // otherwise only the new activity is started.
                        if (loginFragment.getActivity() != null) {
                            loginFragment.requireActivity().finishAffinity();
                            break;
                        }
                    }
                }
                break;
            case 18:
                LoyaltyRewardsActivity loyaltyActivity = (LoyaltyRewardsActivity) target;
                Boolean it2 = (Boolean) o;
                int NO_RESULT_CODE = LoyaltyRewardsActivity.NO_RESULT_CODE;
                Intrinsics.checkNotNullParameter(loyaltyActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                // Only true shows the error; false does nothing.
                if (it2.booleanValue()) {
                    LoyaltyRewardsViewModel loyaltyRewardsViewModel = loyaltyActivity.mViewModel;
                    if (loyaltyRewardsViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }
                    // errorShown is handed false before the dialog is shown.
                    loyaltyRewardsViewModel.errorShown.k(Boolean.FALSE);
                    LoyaltyRewardsViewModel loyaltyRewardsViewModel1 = loyaltyActivity.mViewModel;
                    if (loyaltyRewardsViewModel1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }
                    AppUtils.showMessageDialog(loyaltyActivity, "", loyaltyRewardsViewModel1.errorMessage);
                    break;
                }
                break;
            case 19:
                OffersAndDiscountsActivity offersActivity = (OffersAndDiscountsActivity) target;
                ArrayList<Object> map = (ArrayList<Object>) o;
                int OFFERS_NO_RESULT_CODE = OffersAndDiscountsActivity.NO_RESULT_CODE;
                Intrinsics.checkNotNullParameter(offersActivity, "this$0");
                OffersAdapter offersAdapter = offersActivity.discountAdapter;
                if (offersAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(map, "it");
                    offersAdapter.items = map;
                    offersAdapter.notifyDataSetChanged();
                }

                // With both features on, the selected tab decides: position 0 passes false,
                // position 1 passes true, and any other position changes nothing.
                if (offersActivity.offerEnabled && offersActivity.rewardEnabled) {
                    int pos = ((CustomTabLayout) offersActivity.findCachedViewById(R.id.tabLayout)).getSelectedTabPosition();
                    if (pos == 0) {
                        offersActivity.updateContentVisibility(false);
                        break;
                    } else if (pos == 1) {
                        offersActivity.updateContentVisibility(true);
                        break;
                    } else {
                        break;
                    }
                } else if (offersActivity.rewardEnabled) {
                    offersActivity.updateContentVisibility(true);
                    break;
                } else if (offersActivity.offerEnabled) {
                    offersActivity.updateContentVisibility(false);
                    break;
                } else {
                    break;
                }
            default:
                ScanMenuActivity scanMenuActivity = (ScanMenuActivity) target;
                ArrayList discoundlist = (ArrayList) o;
                int REQUEST_CODE = ScanMenuActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(scanMenuActivity, "this$0");
                // A null or empty list launches nothing, and any job already in footerBinding is
                // kept.
                boolean isListEmpty = (discoundlist == null || discoundlist.isEmpty());
                if (!isListEmpty) {
                    x0_2 job = scanMenuActivity.footerBinding;
                    // The earlier job is handed b(null) before footerBinding is overwritten, so
                    // the reference is dealt with before it is lost.
                    if (job != null) {
                        job.b(null);
                    }
                    scanMenuActivity.footerBinding = c2.w.D(ViewUtils.getLifecycleScope(scanMenuActivity), null, 0, new CartCoroutine(scanMenuActivity, null), 3, null);
                    break;
                }
        }
    }

    @Override
    public void onResponse(Object o) {
        ApiRequest request = (ApiRequest) target;
        JSONObject response = (JSONObject) o;
        Intrinsics.checkNotNullParameter(request, "this$0");
        Intrinsics.checkNotNullParameter(response, "serverData");
        // The response is forwarded with the statusCode already stored on the request.
        request.deliver(response, request.statusCode);
    }

    @Override
    public Object then(m5.l_2 task) {
        m_2 completionSource = (m_2) target;
        ExecutorService listenerExecutor = f7.m0_2.a;
        // A successful task passes its result to b; a failed one passes its exception to a. The
        // method always returns null.
        if (task.q()) {
            Object result = task.m();
            completionSource.b(result);
        } else {
            Exception e = task.l();
            // A failed task is expected to carry an exception; a null one throws here instead of
            // being passed to a.
            Objects.requireNonNull(e);
            completionSource.a(e);
        }
        return null;
    }

}
