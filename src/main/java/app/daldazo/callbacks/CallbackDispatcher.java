/*
 * Routes LiveData updates, Play services task failures and Volley responses to screens through one
 * class: the object in target is cast to whatever type the running callback expects, and for
 * LiveData updates the kind number picks which screen's handler runs. The onChanged branches
 * refresh RecyclerView adapters, toggle views on data bindings, show dialogs, navigate, start
 * activities or launch a coroutine. onFailure treats target as SelectLocationActivity and
 * onResponse treats it as ApiRequest, whatever kind holds. Both fields are set once in the
 * constructor, so a wrong pairing of target and kind shows up as a ClassCastException only when
 * the callback fires.
 */
package app.daldazo.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.android.volley.Response;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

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
import app.AppUtils;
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

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;


/**
 * Shared callback implementation; {@code kind} selects which behaviour runs.
 */
public final class CallbackDispatcher implements Observer, OnFailureListener, Response.Listener {

    /**
     * Receiver of every callback, cast on each call, so it must match the class the invoked method
     * and kind expect; a null target passes the cast but is then rejected by checkNotNullParameter
     * with a NullPointerException.
     */
    public final Object target;
    /**
     * Used only by onChanged: 7, 9 and 11 to 19 have their own branches, and any other value, such
     * as 8 or 20, runs the ScanMenuActivity branch.
     */
    public final int kind;

    /**
     * kind picks the branch in onChanged(); kinds not listed there fall through to the default
     * branch.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Handles a failed Play services task for SelectLocationActivity; when the user can resolve
     * the failure, a system resolution dialog is started and its result returns to the activity
     * under request code 1648.
     */
    @Override
    public void onFailure(Exception e) {
        SelectLocationActivity activity = (SelectLocationActivity) target;
        int defaultCode = SelectLocationActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Cleared before the exception type is checked, so the flag is false even when a
        // resolution dialog is launched; a non-resolvable exception ends here.
        activity.locationUpdatesRequested = false;
        if (e instanceof ResolvableApiException) {
            ResolvableApiException rae = (ResolvableApiException) e;
            try {
                rae.startResolutionForResult(activity, 1648);
            } catch (IntentSender.SendIntentException ignored) {
                // The settings dialog could not be shown; location updates stay off.
            }
        }
    }


    /**
     * Each branch casts the new value to the type it needs, so a value of another type throws
     * ClassCastException before any view is touched.
     */
    @Override
    public void onChanged(Object o) {
        switch (kind) {
            case 7:
                AddressManagementActivity addressActivity = (AddressManagementActivity) target;
                ArrayList<Address> addressList = (ArrayList<Address>) o;
                int PLACES_AUTO_COMPLETE_REQUEST_CODE = AddressManagementActivity.defaultCode;
                Intrinsics.checkNotNullParameter(addressActivity, "this$0");
                AddressListAdapter adapter = addressActivity.adapter;
                if (adapter != null) {
                    ArrayList<Address> addresses = adapter.addresses;
                    if (addresses != null) {
                        // The adapter's list is emptied and refilled in place rather than
                        // replaced, so the adapter keeps the same list object; a null value leaves
                        // it empty.
                        addresses.clear();
                    }
                    ArrayList<Address> addresses2 = adapter.addresses;
                    if (addresses2 != null && addressList != null) {
                        Intrinsics.checkNotNull(addressList);
                        addresses2.addAll(addressList);
                    }
                    adapter.notifyDataSetChanged();
                }
                // Null and an empty list both count as no addresses and show emptyLayout; the list
                // layout and emptyLayout are always set opposite to each other.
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
                // A null value starts nothing; otherwise the string must be JSON holding both
                // redirectUserTo and pgresponseurl, and a parse error or missing key is printed
                // and no activity starts.
                if (str != null) {
                    try {
                        JSONObject obj = new JSONObject(str);
                        Intent intentwb = new Intent(paymentActivity, SodexoPaymentWebViewActivity.class);
                        intentwb.putExtra("linkurl", obj.getString("redirectUserTo"));
                        intentwb.putExtra("pgresponseurl", obj.getString("pgresponseurl"));
                        // The web view's result returns to PaymentInfoActivity under request code
                        // 1001.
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
                // Null or an empty string opens nothing; any other string, even one of only
                // spaces, is passed on as the weburl extra.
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
                // A null balance leaves the text unchanged; otherwise the amount goes through
                // AppUtils.formatAmount and then PriceFormatter.format before display.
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
                AllergenSelectionAdapter allergenSelectionAdapter = allergensFragment.allergenAdapter;
                // An unset adapter throws UninitializedPropertyAccessException, as does every
                // similar check below; a null map then throws NullPointerException at the next
                // check.
                if (allergenSelectionAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("allergenAdapter");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(hashMap, "it");
                // Map entries become key/value pairs sorted with AllergenNameAscComparator, and
                // the sorted list replaces the adapter's items wholesale.
                List allergenList = CollectionsKt.sortedWith(MapsKt.toList(hashMap), new AllergenNameAscComparator<>());
                allergenSelectionAdapter.items = allergenList;
                allergenSelectionAdapter.notifyDataSetChanged();
                break;
            case 14:
                OrderAndSlotHistoryFragment historyFragment = (OrderAndSlotHistoryFragment) target;
                Boolean it = (Boolean) o;
                int DEFAULT_TAB = OrderAndSlotHistoryFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(historyFragment, "this$0");
                // A null value throws; true switches the view pager to its second page, index 1,
                // and false changes nothing.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                if (it.booleanValue()) {
                    ViewPagerBinding viewPagerBinding = historyFragment.binding;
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
                // Every state first hides the summary and makes the reorder button clickable;
                // ClearSearch then reverses both, so this reset must stay ahead of the state
                // checks.
                orderDetailBaseBinding.summaryContainer.setVisibility(View.GONE);
                OrderDetailBaseBinding orderDetailBaseBinding2 = cancellationFragment.binding;
                if (orderDetailBaseBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                orderDetailBaseBinding2.reorderButton.setClickable(true);
                // ClearSearch, Dismiss and Retry are compared with equals against their INSTANCE
                // objects, and the three data-carrying states by type; an unmatched state keeps
                // only the reset above.
                if (Intrinsics.areEqual(state, OrderHistoryEvent.ClearSearch.INSTANCE)) {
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
                } else if (Intrinsics.areEqual(state, OrderHistoryEvent.Dismiss.INSTANCE)) {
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
                } else if (Intrinsics.areEqual(state, OrderHistoryEvent.Retry.INSTANCE)) {
                    ViewUtils.findNavController(cancellationFragment).navigate(R.id.action_poc_to_refundSuccessFragment, null, null);
                    return;
                } else if (state instanceof OrderHistoryEvent.ShowErrorMessage) {
                    String str1 = ((OrderHistoryEvent.ShowErrorMessage) state).errorMessage;
                    // The server's message is shown in an alert with an empty title and
                    // DialogClickListener kind 6 as the OK action, while ShowFailure below uses
                    // SwitchableClickListener kind 3 instead.
                    DialogInterface.OnClickListener okAction = new DialogClickListener(cancellationFragment, 6);
                    AppUtils.showAlertDialog(cancellationFragment.requireActivity(), "", str1, true, okAction);
                    return;
                } else if (state instanceof OrderHistoryEvent.ShowFailure) {
                    DialogInterface.OnClickListener okClick = new SwitchableClickListener(cancellationFragment, 3);
                    AppUtils.showAlertDialog(cancellationFragment.requireActivity(), "", ((OrderHistoryEvent.ShowFailure) state).errorMessage, true, okClick);
                    return;
                } else if (state instanceof OrderHistoryEvent.CancelOrder) {
                    // CancelOrder leaves this screen by popping the navigation back stack.
                    ViewUtils.findNavController(cancellationFragment).navigateUp();
                    return;
                } else {
                    return;
                }
            case 16:
                ChooseLocationActivity chooseLocationActivity = (ChooseLocationActivity) target;
                List brancheslist = (List) o;
                int CHOOSE_LOCATION_REQUEST_CODE = ChooseLocationActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(chooseLocationActivity, "this$0");
                // 8 and 0 are the values of View.GONE and View.VISIBLE, so the search box hides
                // for an empty list; a null list throws NullPointerException here.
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
                    // Cleared and refilled in place so the adapter keeps its list object; with no
                    // adapter yet, only the search box visibility changes.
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
                // A null or false value does nothing; navigation happens only when the value is
                // true and the stored session state equals loggedin.
                if (Intrinsics.areEqual(it1, Boolean.TRUE)) {
                    AppSession.Companion.getInstance();
                    AppDatabase appDatabase = AppSession.sharedInstance.preferenceStore;
                    String login = appDatabase != null ? appDatabase.getState() : null;
                    if (Intrinsics.areEqual(login, "loggedin")) {
                        Intent i_home = new Intent(loginFragment.getContext(), HomeDashboardActivity.class);
                        i_home.setFlags(335544320);
                        loginFragment.startActivity(i_home);
                        // finishAffinity closes this activity and those below it in the task
                        // sharing its affinity; it is skipped when the fragment has no activity.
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
                // A null value throws and false does nothing; on true, errorShown is set back to
                // false before the dialog opens, and the message is read from the same view model.
                if (it2.booleanValue()) {
                    LoyaltyRewardsViewModel loyaltyRewardsViewModel = loyaltyActivity.viewModel;
                    if (loyaltyRewardsViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }
                    loyaltyRewardsViewModel.errorShown.setValue(Boolean.FALSE);
                    LoyaltyRewardsViewModel loyaltyRewardsViewModel1 = loyaltyActivity.viewModel;
                    if (loyaltyRewardsViewModel1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }
                    AppUtils.showMessageDialog(loyaltyActivity, "", loyaltyRewardsViewModel1.getErrorMessage());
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
                    // When the adapter exists a null list throws here; with no adapter the list is
                    // dropped, but visibility is still updated below.
                    Intrinsics.checkNotNullExpressionValue(map, "it");
                    offersAdapter.items = map;
                    offersAdapter.notifyDataSetChanged();
                }

                // With both sections enabled the selected tab decides: position 0 passes false and
                // position 1 passes true, and any other position leaves the content as it is. With
                // only one enabled, that section's value is used; with neither, nothing changes.
                if (offersActivity.offerEnabled && offersActivity.rewardEnabled) {
                    int pos = ((CustomTabLayout) offersActivity._$_findCachedViewById(R.id.tabLayout)).getSelectedTabPosition();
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
                // Runs for every kind without its own case and casts target to ScanMenuActivity,
                // so any such kind must be paired with that activity.
                ScanMenuActivity scanMenuActivity = (ScanMenuActivity) target;
                ArrayList discoundlist = (ArrayList) o;
                int REQUEST_CODE = ScanMenuActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(scanMenuActivity, "this$0");
                // Null or an empty list starts nothing and leaves any running job in place.
                boolean isListEmpty = (discoundlist == null || discoundlist.isEmpty());
                if (!isListEmpty) {
                    Job job = scanMenuActivity.footerBinding;
                    // The earlier job is cancelled before footerBinding is overwritten, so the
                    // reference is dealt with before it is lost.
                    if (job != null) {
                        job.cancel(null);
                    }
                    // The job runs CartCoroutine in the activity's lifecycle scope, so it also
                    // ends when that lifecycle is destroyed; storing it lets the next non-empty
                    // list cancel it.
                    scanMenuActivity.footerBinding = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(scanMenuActivity),
                            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CartCoroutine(scanMenuActivity, null));
                    break;
                }
        }
    }

    /**
     * Handles a Volley success for ApiRequest: target and response must be non-null or a
     * NullPointerException is thrown, and the JSON goes to deliver with the request's current
     * status code.
     */
    @Override
    public void onResponse(Object o) {
        ApiRequest request = (ApiRequest) target;
        JSONObject response = (JSONObject) o;
        Intrinsics.checkNotNullParameter(request, "this$0");
        Intrinsics.checkNotNullParameter(response, "serverData");
        request.deliver(response, request.getStatusCode());
    }

}
