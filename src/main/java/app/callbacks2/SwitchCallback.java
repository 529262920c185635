package app.callbacks2;

import android.database.Cursor;
import android.location.Location;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.foodcourt.listeners.SlotBannerAdapter;
import app.AppUtils;
import breadcrumbs.BreadcrumbHandler;
import breadcrumbs.BreadcrumbSource;
import breadcrumbs.DisabledBreadcrumbSource;
import checks.NullChecks;
import crash.DeferredBreadcrumbSource;
import app.databinding.LoginBinding;
import app.databinding.SearchFragmentBinding;
import app.databinding.SearchLayoutBinding;
import app.databinding.SpinnerDialogBinding;
import app.databinding.SwipeListBinding;
import decor.DividerItemDecoration;
import deferred.Deferred;
import deferred.Provider;
import encoding.PayloadEncoding;
import app.menu2.ActionClickListener;
import app.login.LoginFragment;
import maps.MapHandle;
import metrics.DroppedEvent;
import nativecrash.DeferredNativeComponent;
import nativecrash.NativeComponent;
import search.SearchState;
import search.SearchTab;
import services.ServiceBridge;
import services.ServiceClient;
import store.MetricsStore;
import store.SqlEventStore;
import sync.Guard;
import tasks.CompletionListener;
import tasks.Job;
import text.StringUtils;
import webview.WebViewBinding;

import com.google.android.gms.maps.model.LatLng;
import com.pririnex.compass.R;
import com.pririnex.daldazo.address_management.views.AddressManagementActivity;
import com.pririnex.daldazo.address_management.views.SelectLocationActivity;
import com.pririnex.daldazo.global_search.GlobalSearchActivity;
import com.pririnex.daldazo.home.BuzzfeedFragment;
import com.pririnex.daldazo.home.account.WalletActivity;
import com.pririnex.daldazo.login.ChooseLocationActivity;
import com.pririnex.daldazo.models.AvailableDiscounts;
import com.pririnex.daldazo.offers_loyalty.LoyaltyRewardsActivity;
import com.pririnex.daldazo.offers_loyalty.OffersAndDiscountsActivity;
import com.pririnex.daldazo.seatbooking.SeatBookingActivity;
import com.pririnex.daldazo.views.CustomProgressLayout;
import com.pririnex.daldazo.webutils.WebAppViewActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

/**
 * kind selects the branch in onChanged and onComplete, and target must match that branch's type.
 * The other methods ignore kind and cast target to their own type.
 */
public final class SwitchCallback implements Guard.Action, SqlEventStore.Function, BreadcrumbSource, Deferred.Handler,
        CompletionListener, Observer, SwipeRefreshLayout.OnRefreshListener,
        com.google.android.material.tabs.c_2.b_2 {
    public final int kind;
    public final Object target;

    public SwitchCallback(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void register(final BreadcrumbHandler handler) {
        final DeferredBreadcrumbSource source = (DeferredBreadcrumbSource) this.target;
        // Holds the source's lock so the disabled check, the list add and the register call are
        // not interleaved with another thread holding the same lock.
        synchronized (source) {
            // The handler is added to the list only while the source is disabled. It is registered
            // with the current source in either case.
            if (source.source instanceof DisabledBreadcrumbSource) {
                source.handlers.add(handler);
            }
            source.source.register(handler);
            return;
        }
    }

    @Override
    public Object apply(final Object o) {
        final SqlEventStore store = (SqlEventStore) this.target;
        final Cursor cursor = (Cursor) o;
        final PayloadEncoding encoding = SqlEventStore.ENCODING;
        Objects.requireNonNull(store);
        // Column 0 is read as the count and column 1 as the name. Every row is reported as dropped
        // for reaching max retries.
        while (cursor.moveToNext()) {
            final int count = cursor.getInt(0);
            final String name = cursor.getString(1);
            store.recordDropped(count, DroppedEvent.Reason.MAX_RETRIES_REACHED, name);
        }
        return null;
    }

    @Override
    public void onRefresh() {
        final BuzzfeedFragment companion = (BuzzfeedFragment) this.target;
        final int none = BuzzfeedFragment.NONE;
        NullChecks.checkParameter(companion, "this$0");
        // An uninitialized binding throws here. The catch swallows it, so neither the spinner
        // reset nor the reload happens.
        try {
            final SwipeListBinding mBinding = companion.binding;
            if (mBinding == null) {
                NullChecks.throwUninitialized("mBinding");
                throw null;
            }
            // Stops the refresh indicator before the reload starts.
            mBinding.swipeRefresh.setRefreshing(false);
            companion.loadBuzzfeed();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDeferredAvailable(final Provider provider) {
        final DeferredNativeComponent component = (DeferredNativeComponent) this.target;
        Objects.requireNonNull(component);
        // Level 3 is Log.DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        component.component.set((NativeComponent) provider.get());
    }

    @Override
    public void onChanged(Object o) {
        // Handled kinds are 6, 8, 10, 12, 13, 14, 15 and 16. Any other value reaches default and
        // is treated as a WebAppViewActivity target.
        switch (this.kind) {
            case 6: {
                final AddressManagementActivity companion9 = (AddressManagementActivity) this.target;
                final String message = (String) o;
                final int default_CODE = AddressManagementActivity.defaultCode;
                NullChecks.checkParameter(companion9, "this$0");
                // A null or empty message shows no alert.
                if (message != null && message.length() != 0) {
                    AppUtils.showAlert(companion9, "", message);
                }
                return;
            }
            case 8: {
                final GlobalSearchActivity companion8 = (GlobalSearchActivity) this.target;
                final SearchState state = (SearchState) o;
                final int default_INDEX2 = GlobalSearchActivity.DEFAULT_INDEX;
                NullChecks.checkParameter(companion8, "this$0");
                // A null state is ignored. States other than Idle, Empty and Results leave the
                // views unchanged.
                if (state != null) {
                    if (NullChecks.areEqual(state, SearchState.Idle.INSTANCE)) {
                        // Idle shows the restaurant icon and search prompt and hides the list. In
                        // setVisibility, 8 is View.GONE and 0 is View.VISIBLE.
                        final SearchFragmentBinding binding = companion8.binding;
                        if (binding == null) {
                            NullChecks.throwUninitialized("mBinding");
                            throw null;
                        }
                        binding.iconView.setImageResource(R.drawable.global_search_restaurant_icon);
                        final SearchFragmentBinding binding2 = companion8.binding;
                        if (binding2 == null) {
                            NullChecks.throwUninitialized("mBinding");
                            throw null;
                        }
                        binding2.footerText.setText(companion8.getString(R.string.search_dishes));
                        final SearchFragmentBinding binding3 = companion8.binding;
                        if (binding3 == null) {
                            NullChecks.throwUninitialized("mBinding");
                            throw null;
                        }
                        binding3.recyclerView.setVisibility(8);
                        final SearchFragmentBinding binding4 = companion8.binding;
                        if (binding4 == null) {
                            NullChecks.throwUninitialized("mBinding");
                            throw null;
                        }
                        binding4.iconView.setVisibility(0);
                        final SearchFragmentBinding binding5 = companion8.binding;
                        if (binding5 == null) {
                            NullChecks.throwUninitialized("mBinding");
                            throw null;
                        }
                        binding5.footerText.setVisibility(0);
                    } else if (NullChecks.areEqual(state, SearchState.Empty.INSTANCE)) {
                        // Empty shows the no-result icon and footer and hides the list. The footer
                        // text then depends on the selected tab.
                        final SearchFragmentBinding binding = companion8.binding;
                        if (binding == null) {
                            NullChecks.throwUninitialized("mBinding");
                            throw null;
                        }
                        binding.iconView.setImageResource(R.drawable.no_search_result);
                        final SearchFragmentBinding binding2 = companion8.binding;
                        if (binding2 == null) {
                            NullChecks.throwUninitialized("mBinding");
                            throw null;
                        }
                        binding2.recyclerView.setVisibility(8);
                        final SearchFragmentBinding binding3 = companion8.binding;
                        if (binding3 == null) {
                            NullChecks.throwUninitialized("mBinding");
                            throw null;
                        }
                        binding3.iconView.setVisibility(0);
                        final SearchFragmentBinding binding4 = companion8.binding;
                        if (binding4 == null) {
                            NullChecks.throwUninitialized("mBinding");
                            throw null;
                        }
                        binding4.footerText.setVisibility(0);
                        final SearchTab tab = companion8.getSearchViewModel().selectedTab.d();
                        final TextView footerText;
                        final int messageRes;
                        if (tab instanceof SearchTab.Dishes) {
                            final SearchFragmentBinding binding5 = companion8.binding;
                            if (binding5 == null) {
                                NullChecks.throwUninitialized("mBinding");
                                throw null;
                            }
                            footerText = binding5.footerText;
                            messageRes = R.string.global_search_dish_not_available;
                        } else if (tab instanceof SearchTab.Categories) {
                            final SearchFragmentBinding binding5 = companion8.binding;
                            if (binding5 == null) {
                                NullChecks.throwUninitialized("mBinding");
                                throw null;
                            }
                            footerText = binding5.footerText;
                            messageRes = R.string.global_search_category_not_available;
                        } else {
                            // For an unknown tab the icon and footer are already visible, but the
                            // footer keeps its previous text.
                            if (!(tab instanceof SearchTab.Restaurants)) {
                                return;
                            }
                            final SearchFragmentBinding binding5 = companion8.binding;
                            if (binding5 == null) {
                                NullChecks.throwUninitialized("mBinding");
                                throw null;
                            }
                            footerText = binding5.footerText;
                            messageRes = R.string.global_search_restaurant_not_available;
                        }
                        footerText.setText(companion8.getString(messageRes));
                    } else if (state instanceof SearchState.Results) {
                        // Results shows the list and hides the icon and footer.
                        final SearchFragmentBinding binding = companion8.binding;
                        if (binding == null) {
                            NullChecks.throwUninitialized("mBinding");
                            throw null;
                        }
                        binding.recyclerView.setVisibility(0);
                        final SearchFragmentBinding binding2 = companion8.binding;
                        if (binding2 == null) {
                            NullChecks.throwUninitialized("mBinding");
                            throw null;
                        }
                        binding2.iconView.setVisibility(8);
                        final SearchFragmentBinding binding3 = companion8.binding;
                        if (binding3 == null) {
                            NullChecks.throwUninitialized("mBinding");
                            throw null;
                        }
                        binding3.footerText.setVisibility(8);
                        final ListAdapter adapter = companion8.adapter;
                        if (adapter == null) {
                            NullChecks.throwUninitialized("mAdapter");
                            throw null;
                        }
                        final ArrayList<Object> globalSearchItems = ((SearchState.Results) state).items;
                        NullChecks.checkParameter(globalSearchItems, "globalSearchItems");
                        // The list is submitted before the decoration work. A failure in the try
                        // below does not undo the submission.
                        adapter.submitList(globalSearchItems);
                        // Exceptions here, including an uninitialized binding or decoration, are
                        // swallowed without logging.
                        try {
                            if (NullChecks.areEqual(companion8.getSearchViewModel().selectedTab.d(), SearchTab.Restaurants.INSTANCE)) {
                                final SearchFragmentBinding binding4 = companion8.binding;
                                if (binding4 == null) {
                                    NullChecks.throwUninitialized("mBinding");
                                    throw null;
                                }
                                final RecyclerView recyclerView = binding4.recyclerView;
                                final DividerItemDecoration itemDecoration = companion8.itemDecoration;
                                if (itemDecoration == null) {
                                    NullChecks.throwUninitialized("mItemDecoration");
                                    throw null;
                                }
                                recyclerView.a0(itemDecoration);
                            } else {
                                final SearchFragmentBinding binding4 = companion8.binding;
                                if (binding4 == null) {
                                    NullChecks.throwUninitialized("mBinding");
                                    throw null;
                                }
                                // The count is read once, so the loop bound does not follow
                                // changes made inside the loop.
                                final int itemDecorationCount = binding4.recyclerView.getItemDecorationCount();
                                for (int i = 0; i < itemDecorationCount; i++) {
                                    final SearchFragmentBinding binding5 = companion8.binding;
                                    if (binding5 == null) {
                                        NullChecks.throwUninitialized("mBinding");
                                        throw null;
                                    }
                                    binding5.recyclerView.b0(i);
                                }
                                final SearchFragmentBinding binding5 = companion8.binding;
                                if (binding5 == null) {
                                    NullChecks.throwUninitialized("mBinding");
                                    throw null;
                                }
                                final RecyclerView recyclerView = binding5.recyclerView;
                                final DividerItemDecoration itemDecoration = companion8.itemDecoration;
                                if (itemDecoration == null) {
                                    NullChecks.throwUninitialized("mItemDecoration");
                                    throw null;
                                }
                                recyclerView.g(itemDecoration);
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }
                }
                return;
            }
            case 10: {
                final WalletActivity companion7 = (WalletActivity) this.target;
                final Boolean loading = (Boolean) o;
                final int initialValue = WalletActivity.initialValue;
                NullChecks.checkParameter(companion7, "this$0");
                // A null value leaves the progress layout as it is.
                if (loading != null) {
                    final CustomProgressLayout customProgressLayout = (CustomProgressLayout) companion7.getCachedView(R.id.customProgressLayout);
                    NullChecks.checkValue(customProgressLayout, "customProgressLayout");
                    AppUtils.showProgress(customProgressLayout, loading, "");
                }
                return;
            }
            case 12: {
                final ChooseLocationActivity companion6 = (ChooseLocationActivity) this.target;
                final ArrayList list = (ArrayList) o;
                final int default_VALUE2 = ChooseLocationActivity.DEFAULT_VALUE;
                NullChecks.checkParameter(companion6, "this$0");
                // A null or empty list hides the category list, and any other list shows it.
                final boolean isEmpty = list == null || list.isEmpty();
                final SearchLayoutBinding mBinding = companion6.binding;
                if (isEmpty) {
                    if (mBinding == null) {
                        NullChecks.throwUninitialized("mBinding");
                        throw null;
                    }
                    mBinding.filterCategoryRecyclerView.setVisibility(8);
                } else {
                    if (mBinding == null) {
                        NullChecks.throwUninitialized("mBinding");
                        throw null;
                    }
                    mBinding.filterCategoryRecyclerView.setVisibility(0);
                }
                final SlotBannerAdapter bannerAdapter = companion6.bannerAdapter;
                if (bannerAdapter != null) {
                    // If the adapter exists, a null list throws here. The visibility change above
                    // has already happened.
                    NullChecks.checkValue(list, "it");
                    bannerAdapter.items = list;
                    bannerAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 13: {
                final LoginFragment companion5 = (LoginFragment) this.target;
                final Boolean loading = (Boolean) o;
                final int default_INDEX = LoginFragment.DEFAULT_INDEX;
                NullChecks.checkParameter(companion5, "this$0");
                // A null value throws here.
                NullChecks.checkValue(loading, "it");
                final boolean booleanValue = loading;
                final LoginBinding mBinding = companion5.mBinding;
                final ProgressBar progressBar;
                // The progress bar is visible (0) while loading and gone (8) otherwise.
                int visibility = 0;
                if (booleanValue) {
                    if (mBinding == null) {
                        NullChecks.throwUninitialized("mBinding");
                        throw null;
                    }
                    progressBar = mBinding.progressCircle;
                } else {
                    if (mBinding == null) {
                        NullChecks.throwUninitialized("mBinding");
                        throw null;
                    }
                    progressBar = mBinding.progressCircle;
                    visibility = 8;
                }
                progressBar.setVisibility(visibility);
                return;
            }
            case 14: {
                final LoyaltyRewardsActivity companion4 = (LoyaltyRewardsActivity) this.target;
                final Boolean loading = (Boolean) o;
                final int no_RESULT_CODE2 = LoyaltyRewardsActivity.NO_RESULT_CODE;
                NullChecks.checkParameter(companion4, "this$0");
                final ProgressBar progressBar = (ProgressBar) companion4.findCachedViewById(R.id.progressBar);
                // A null value throws. true shows the bar and false sets it to GONE.
                NullChecks.checkValue(loading, "it");
                progressBar.setVisibility(!loading.booleanValue() ? 8 : 0);
                return;
            }
            case 15: {
                final OffersAndDiscountsActivity companion3 = (OffersAndDiscountsActivity) this.target;
                final AvailableDiscounts discounts = (AvailableDiscounts) o;
                final int no_RESULT_CODE = OffersAndDiscountsActivity.NO_RESULT_CODE;
                NullChecks.checkParameter(companion3, "this$0");
                final String referralCode = discounts.getReferralCode();
                // The referral section appears only when the code is non-blank and the share
                // message is non-empty. Otherwise both views are hidden.
                if (referralCode != null && !StringUtils.isBlank(referralCode)) {
                    final String referralShareMessage = discounts.getReferralShareMessage();
                    if (referralShareMessage != null && referralShareMessage.length() != 0) {
                        ((LinearLayout) companion3.findCachedViewById(R.id.referralCodeLinearLayout)).setVisibility(0);
                        ((TextView) companion3.findCachedViewById(R.id.referralMessage)).setVisibility(0);
                        ((TextView) companion3.findCachedViewById(R.id.couponTextView)).setText(discounts.getReferralCode());
                        ((TextView) companion3.findCachedViewById(R.id.referralMessage)).setText(discounts.getReferralMessage());
                        final String shareMessage = discounts.getReferralShareMessage();
                        // A share message made only of whitespace still shows the section but sets
                        // no click listener.
                        if (shareMessage != null && !StringUtils.isBlank(shareMessage)) {
                            ((LinearLayout) companion3.findCachedViewById(R.id.referralCodeLinearLayout))
                                    .setOnClickListener(new ActionClickListener(companion3, discounts, 12));
                        }
                    } else {
                        ((LinearLayout) companion3.findCachedViewById(R.id.referralCodeLinearLayout)).setVisibility(8);
                        ((TextView) companion3.findCachedViewById(R.id.referralMessage)).setVisibility(8);
                    }
                } else {
                    ((LinearLayout) companion3.findCachedViewById(R.id.referralCodeLinearLayout)).setVisibility(8);
                    ((TextView) companion3.findCachedViewById(R.id.referralMessage)).setVisibility(8);
                }
                final Collection offers = discounts.getOffers();
                // The offer error message is shown when offers is null or empty.
                final boolean noOffers = offers == null || offers.isEmpty();
                final TextView textView = (TextView) companion3.findCachedViewById(R.id.offerErrorMessageTextView);
                if (noOffers) {
                    textView.setVisibility(0);
                } else {
                    textView.setVisibility(8);
                }
                // Called on every path through this branch, whatever the referral and offer
                // results.
                companion3.updateContentVisibility(false);
                return;
            }
            case 16: {
                final SeatBookingActivity companion2 = (SeatBookingActivity) this.target;
                final ArrayList list = (ArrayList) o;
                final int request_CODE = SeatBookingActivity.REQUEST_CODE;
                NullChecks.checkParameter(companion2, "this$0");
                // A null or empty list renders nothing and leaves earlier options in place.
                if (list != null && !list.isEmpty()) {
                    companion2.renderCartOptions(list);
                }
                return;
            }
            default: {
                final WebAppViewActivity companion = (WebAppViewActivity) this.target;
                final Boolean loading = (Boolean) o;
                final int default_VALUE = WebAppViewActivity.DEFAULT_VALUE;
                NullChecks.checkParameter(companion, "this$0");
                final WebViewBinding binding = companion.binding;
                // Does nothing if the binding or loader container is missing. A null value throws
                // only when the binding exists.
                if (binding != null) {
                    NullChecks.checkValue(loading, "it");
                    final boolean booleanValue = loading;
                    ViewGroup container = null;
                    final SpinnerDialogBinding loaderBinding = binding.loaderBinding;
                    if (loaderBinding != null) {
                        container = loaderBinding.container;
                    }
                    if (container != null) {
                        container.setVisibility(!booleanValue ? 8 : 0);
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onComplete(final Job job) {
        // kind 5 finishes the request. Any other kind treats target as a SelectLocationActivity.
        switch (this.kind) {
            case 5: {
                final ServiceClient.Request request = (ServiceClient.Request) this.target;
                final int state = ServiceBridge.STATE;
                request.finish();
                return;
            }
            default: {
                final SelectLocationActivity selectLocationActivity = (SelectLocationActivity) this.target;
                final int default_FLAGS = SelectLocationActivity.defaultFlags;
                NullChecks.checkParameter(selectLocationActivity, "this$0");
                NullChecks.checkParameter(job, "task");
                if (job.succeeded()) {
                    // A successful job with no result requests location settings instead of
                    // updating the map.
                    if (job.result() == null) {
                        selectLocationActivity.requestLocationSettings();
                    } else {
                        selectLocationActivity.currentLatLng = new LatLng(((Location) job.result()).getLatitude(), ((Location) job.result()).getLongitude());
                        selectLocationActivity.updateMap();
                    }
                } else {
                    selectLocationActivity.getLocalClassName();
                    selectLocationActivity.getLocalClassName();
                    final Exception error = job.error();
                    if (error != null) {
                        error.getMessage();
                    }
                    // On failure the map's location button is disabled. An uninitialized map
                    // throws here.
                    final MapHandle googleMap = selectLocationActivity.googleMap;
                    if (googleMap == null) {
                        NullChecks.throwUninitialized("mMap");
                        throw null;
                    }
                    googleMap.getSettings().setLocationButtonEnabled(false);
                }
                return;
            }
        }
    }

    @Override
    public Object call() {
        // Ignores kind and always treats target as a MetricsStore.
        return ((MetricsStore) this.target).loadMetrics();
    }
}
