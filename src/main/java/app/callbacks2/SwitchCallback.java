/*
 * Acts as one listener object for several screens: target holds the screen and kind chooses the
 * behaviour. As a LiveData observer, onChanged switches on kind, casts both target and the
 * observed value to the types that branch expects, and then updates views. These updates cover
 * alerts, search result states, progress indicators, slot lists, referral and offer panels, and
 * cart options. onRefresh always treats target as a BuzzfeedFragment and onComplete always treats
 * it as a SelectLocationActivity, whatever kind holds. A target or value of the wrong type throws
 * ClassCastException, and a binding that is still null throws UninitializedPropertyAccessException
 * unless the branch catches it.
 */
package app.callbacks2;

import android.view.View;
import android.location.Location;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.foodcourt.listeners.SlotBannerAdapter;
import app.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import app.databinding.LoginBinding;
import app.databinding.SearchFragmentBinding;
import app.databinding.SearchLayoutBinding;
import app.databinding.SwipeListBinding;
import app.databinding.WebViewBinding;
import decor.DividerItemDecoration;
import app.menu2.ActionClickListener;
import app.login.LoginFragment;
import com.google.android.gms.maps.GoogleMap;
import search.SearchState;
import search.SearchTab;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.text.StringsKt;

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

public final class SwitchCallback implements OnCompleteListener, Observer, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Selects the onChanged branch. The values 6, 8, 10, 12, 13, 14, 15 and 16 have their own
     * branches, and any other value, such as 0, uses the WebAppViewActivity branch.
     */
    public final int kind;
    /**
     * The screen the callback acts on; its runtime type must match the branch that kind selects.
     */
    public final Object target;

    /**
     * Arguments arrive as target then kind, the reverse of the field order.
     */
    public SwitchCallback(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        final BuzzfeedFragment companion = (BuzzfeedFragment) this.target;
        final int none = BuzzfeedFragment.NONE;
        Intrinsics.checkNotNullParameter(companion, "this$0");
        // Any exception is printed and swallowed, including the one thrown for a null binding. In
        // that case the spinner is not stopped and no reload starts.
        try {
            final SwipeListBinding mBinding = companion.binding;
            if (mBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // The spinner is stopped before loadBuzzfeed is called.
            mBinding.swipeRefresh.setRefreshing(false);
            companion.loadBuzzfeed();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onChanged(Object o) {
        // Each case reads o as a different type. A value of another type throws ClassCastException
        // at the cast, before any view changes.
        switch (this.kind) {
            case 6: {
                final AddressManagementActivity companion9 = (AddressManagementActivity) this.target;
                final String message = (String) o;
                final int default_CODE = AddressManagementActivity.defaultCode;
                Intrinsics.checkNotNullParameter(companion9, "this$0");
                // Null and empty messages are ignored; any other message opens an alert with an
                // empty title.
                if (message != null && message.length() != 0) {
                    AppUtils.showAlert(companion9, "", message);
                }
                return;
            }
            case 8: {
                final GlobalSearchActivity companion8 = (GlobalSearchActivity) this.target;
                final SearchState state = (SearchState) o;
                final int default_INDEX2 = GlobalSearchActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(companion8, "this$0");
                // A null state changes nothing. Idle, Empty and Results are checked in that order,
                // and any other state is ignored.
                if (state != null) {
                    if (Intrinsics.areEqual(state, SearchState.Idle.INSTANCE)) {
                        // Idle shows the restaurant icon and the search-dishes hint and hides the
                        // result list.
                        final SearchFragmentBinding binding = companion8.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        binding.iconView.setImageResource(R.drawable.global_search_restaurant_icon);
                        final SearchFragmentBinding binding2 = companion8.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        binding2.footerText.setText(companion8.getString(R.string.search_dishes));
                        final SearchFragmentBinding binding3 = companion8.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        binding3.recyclerView.setVisibility(View.GONE);
                        final SearchFragmentBinding binding4 = companion8.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        binding4.iconView.setVisibility(View.VISIBLE);
                        final SearchFragmentBinding binding5 = companion8.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        binding5.footerText.setVisibility(View.VISIBLE);
                    } else if (Intrinsics.areEqual(state, SearchState.Empty.INSTANCE)) {
                        // Empty swaps the icon for the no-result image and hides the list; the
                        // footer message then depends on the selected tab.
                        final SearchFragmentBinding binding = companion8.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        binding.iconView.setImageResource(R.drawable.no_search_result);
                        final SearchFragmentBinding binding2 = companion8.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        binding2.recyclerView.setVisibility(View.GONE);
                        final SearchFragmentBinding binding3 = companion8.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        binding3.iconView.setVisibility(View.VISIBLE);
                        final SearchFragmentBinding binding4 = companion8.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        binding4.footerText.setVisibility(View.VISIBLE);
                        // The tab is read from the view model at this moment, not from the state.
                        final SearchTab tab = companion8.getSearchViewModel().getSelectedTab().getValue();
                        final TextView footerText;
                        final int messageRes;
                        if (tab instanceof SearchTab.Dishes) {
                            final SearchFragmentBinding binding5 = companion8.binding;
                            if (binding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            footerText = binding5.footerText;
                            messageRes = R.string.global_search_dish_not_available;
                        } else if (tab instanceof SearchTab.Categories) {
                            final SearchFragmentBinding binding5 = companion8.binding;
                            if (binding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            footerText = binding5.footerText;
                            messageRes = R.string.global_search_category_not_available;
                        } else {
                            // A tab that is none of the three, including a null value, returns
                            // here. The footer stays visible with whatever text it already had.
                            if (!(tab instanceof SearchTab.Restaurants)) {
                                return;
                            }
                            final SearchFragmentBinding binding5 = companion8.binding;
                            if (binding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            footerText = binding5.footerText;
                            messageRes = R.string.global_search_restaurant_not_available;
                        }
                        footerText.setText(companion8.getString(messageRes));
                    } else if (state instanceof SearchState.Results) {
                        // Results shows the list and hides both the icon and the footer.
                        final SearchFragmentBinding binding = companion8.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        final SearchFragmentBinding binding2 = companion8.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        binding2.iconView.setVisibility(View.GONE);
                        final SearchFragmentBinding binding3 = companion8.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        binding3.footerText.setVisibility(View.GONE);
                        final ListAdapter adapter = companion8.adapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                        final ArrayList<Object> globalSearchItems = ((SearchState.Results) state).items;
                        Intrinsics.checkNotNullParameter(globalSearchItems, "globalSearchItems");
                        // The list is submitted before the decoration step, so a failure in that
                        // step never stops the results from showing.
                        adapter.submitList(globalSearchItems);
                        try {
                            // The Restaurants tab gets no divider; every other tab gets the shared
                            // itemDecoration.
                            if (Intrinsics.areEqual(companion8.getSearchViewModel().getSelectedTab().getValue(), SearchTab.Restaurants.INSTANCE)) {
                                final SearchFragmentBinding binding4 = companion8.binding;
                                if (binding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                final RecyclerView recyclerView = binding4.recyclerView;
                                final DividerItemDecoration itemDecoration = companion8.itemDecoration;
                                if (itemDecoration == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mItemDecoration");
                                    throw null;
                                }
                                recyclerView.removeItemDecoration(itemDecoration);
                            } else {
                                final SearchFragmentBinding binding4 = companion8.binding;
                                if (binding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                // The count is read once, before the loop. With one decoration
                                // present, such as the divider added for an earlier result, index
                                // 0 is removed and the divider is added back below, which leaves
                                // exactly one.
                                final int itemDecorationCount = binding4.recyclerView.getItemDecorationCount();
                                for (int i = 0; i < itemDecorationCount; i++) {
                                    final SearchFragmentBinding binding5 = companion8.binding;
                                    if (binding5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    binding5.recyclerView.removeItemDecorationAt(i);
                                }
                                final SearchFragmentBinding binding5 = companion8.binding;
                                if (binding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                final RecyclerView recyclerView = binding5.recyclerView;
                                final DividerItemDecoration itemDecoration = companion8.itemDecoration;
                                if (itemDecoration == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mItemDecoration");
                                    throw null;
                                }
                                recyclerView.addItemDecoration(itemDecoration);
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
                Intrinsics.checkNotNullParameter(companion7, "this$0");
                // A null value is ignored. Otherwise true or false is passed to
                // AppUtils.showProgress together with the progress layout and an empty string.
                if (loading != null) {
                    // The layout must be present in the activity's view cache, or
                    // NullPointerException is thrown.
                    final CustomProgressLayout customProgressLayout = (CustomProgressLayout) companion7.getCachedView(R.id.customProgressLayout);
                    Intrinsics.checkNotNullExpressionValue(customProgressLayout, "customProgressLayout");
                    AppUtils.showProgress(customProgressLayout, loading, "");
                }
                return;
            }
            case 12: {
                final ChooseLocationActivity companion6 = (ChooseLocationActivity) this.target;
                final ArrayList list = (ArrayList) o;
                final int default_VALUE2 = ChooseLocationActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(companion6, "this$0");
                // The filter row is hidden for a null or empty list and shown otherwise.
                final boolean isEmpty = list == null || list.isEmpty();
                final SearchLayoutBinding mBinding = companion6.mBinding;
                if (isEmpty) {
                    if (mBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    mBinding.filterCategoryRecyclerView.setVisibility(View.GONE);
                } else {
                    if (mBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    mBinding.filterCategoryRecyclerView.setVisibility(View.VISIBLE);
                }
                // The adapter is updated only when bannerAdapter is set. In that case a null list
                // throws NullPointerException here, after the row has already been hidden.
                final SlotBannerAdapter bannerAdapter = companion6.bannerAdapter;
                if (bannerAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    bannerAdapter.setSlotTimes(list);
                    // A full data-set refresh follows setSlotTimes, so the adapter rebinds against
                    // the new list.
                    bannerAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 13: {
                final LoginFragment companion5 = (LoginFragment) this.target;
                final Boolean loading = (Boolean) o;
                final int default_INDEX = LoginFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(companion5, "this$0");
                // Unlike the Wallet branch, a null value is not ignored here; it throws
                // NullPointerException.
                Intrinsics.checkNotNullExpressionValue(loading, "it");
                final boolean booleanValue = loading;
                final LoginBinding mBinding = companion5.mBinding;
                final ProgressBar progressBar;
                // Visibility stays 0 (View.VISIBLE) while loading and becomes 8 (View.GONE)
                // otherwise. A null binding throws on either path.
                int visibility = 0;
                if (booleanValue) {
                    if (mBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    progressBar = mBinding.progressBar;
                } else {
                    if (mBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    progressBar = mBinding.progressBar;
                    visibility = 8;
                }
                progressBar.setVisibility(visibility);
                return;
            }
            case 14: {
                final LoyaltyRewardsActivity companion4 = (LoyaltyRewardsActivity) this.target;
                final Boolean loading = (Boolean) o;
                final int no_RESULT_CODE2 = LoyaltyRewardsActivity.NO_RESULT_CODE;
                Intrinsics.checkNotNullParameter(companion4, "this$0");
                final ProgressBar progressBar = (ProgressBar) companion4.findCachedViewById(R.id.progressBar);
                Intrinsics.checkNotNullExpressionValue(loading, "it");
                // Visible (0) while loading and gone (8) otherwise. A null value or a progress bar
                // missing from the view cache throws NullPointerException.
                progressBar.setVisibility(!loading.booleanValue() ? 8 : 0);
                return;
            }
            case 15: {
                final OffersAndDiscountsActivity companion3 = (OffersAndDiscountsActivity) this.target;
                final AvailableDiscounts discounts = (AvailableDiscounts) o;
                final int no_RESULT_CODE = OffersAndDiscountsActivity.NO_RESULT_CODE;
                Intrinsics.checkNotNullParameter(companion3, "this$0");
                // The value must not be null, because getReferralCode is called on it directly.
                final String referralCode = discounts.getReferralCode();
                // The referral row is shown only when the code is non-blank and the share message
                // is non-empty; every other case hides both the row and the message.
                if (referralCode != null && !StringsKt.isBlank(referralCode)) {
                    final String referralShareMessage = discounts.getReferralShareMessage();
                    if (referralShareMessage != null && referralShareMessage.length() != 0) {
                        ((LinearLayout) companion3.findCachedViewById(R.id.referralCodeLinearLayout)).setVisibility(View.VISIBLE);
                        ((TextView) companion3.findCachedViewById(R.id.referralMessage)).setVisibility(View.VISIBLE);
                        ((TextView) companion3.findCachedViewById(R.id.couponTextView)).setText(discounts.getReferralCode());
                        ((TextView) companion3.findCachedViewById(R.id.referralMessage)).setText(discounts.getReferralMessage());
                        // The text shown comes from getReferralMessage, while the share message
                        // only decides whether the row appears and whether it is clickable.
                        final String shareMessage = discounts.getReferralShareMessage();
                        // The tap handler also needs the share message to be non-blank. A share
                        // message of three spaces passes the length check above, so the row shows
                        // but gets no click listener.
                        if (shareMessage != null && !StringsKt.isBlank(shareMessage)) {
                            ((LinearLayout) companion3.findCachedViewById(R.id.referralCodeLinearLayout))
                                    .setOnClickListener(new ActionClickListener(companion3, discounts, 12));
                        }
                    } else {
                        ((LinearLayout) companion3.findCachedViewById(R.id.referralCodeLinearLayout)).setVisibility(View.GONE);
                        ((TextView) companion3.findCachedViewById(R.id.referralMessage)).setVisibility(View.GONE);
                    }
                } else {
                    ((LinearLayout) companion3.findCachedViewById(R.id.referralCodeLinearLayout)).setVisibility(View.GONE);
                    ((TextView) companion3.findCachedViewById(R.id.referralMessage)).setVisibility(View.GONE);
                }
                final Collection offers = discounts.getOffers();
                // The offer error text is shown when offers are null or empty and hidden
                // otherwise.
                final boolean noOffers = offers == null || offers.isEmpty();
                final TextView textView = (TextView) companion3.findCachedViewById(R.id.offerErrorMessageTextView);
                if (noOffers) {
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
                // Called with false after every referral and offer outcome.
                companion3.updateContentVisibility(false);
                return;
            }
            case 16: {
                final SeatBookingActivity companion2 = (SeatBookingActivity) this.target;
                final ArrayList list = (ArrayList) o;
                final int request_CODE = SeatBookingActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(companion2, "this$0");
                // Cart options are rendered only for a non-empty list; a null or empty list leaves
                // the screen as it is.
                if (list != null && !list.isEmpty()) {
                    companion2.renderCartOptions(list);
                }
                return;
            }
            default: {
                // Every kind without its own case lands here, so target must be a
                // WebAppViewActivity for those values.
                final WebAppViewActivity companion = (WebAppViewActivity) this.target;
                final Boolean loading = (Boolean) o;
                final int default_VALUE = WebAppViewActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(companion, "this$0");
                final WebViewBinding binding = companion.mBinding;
                // Does nothing if the binding or its loader is missing. A null value throws
                // only when the binding exists.
                if (binding != null) {
                    Intrinsics.checkNotNullExpressionValue(loading, "it");
                    final boolean booleanValue = loading;
                    final android.view.View container = binding.progressBar;
                    if (container != null) {
                        container.setVisibility(!booleanValue ? 8 : 0);
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onComplete(final Task job) {
        // The current-location look-up of the address picker: target is a SelectLocationActivity.
        switch (this.kind) {
            // The switch has only this default branch, so kind has no effect in onComplete.
            default: {
                final SelectLocationActivity selectLocationActivity = (SelectLocationActivity) this.target;
                final int default_FLAGS = SelectLocationActivity.defaultFlags;
                Intrinsics.checkNotNullParameter(selectLocationActivity, "this$0");
                Intrinsics.checkNotNullParameter(job, "task");
                // A successful task with a null result requests location settings instead of
                // updating the map. A non-null result must be a Location.
                if (job.isSuccessful()) {
                    if (job.getResult() == null) {
                        selectLocationActivity.requestLocationSettings();
                    } else {
                        // The new position is stored on the activity before updateMap is called.
                        selectLocationActivity.currentLatLng = new LatLng(((Location) job.getResult()).getLatitude(), ((Location) job.getResult()).getLongitude());
                        selectLocationActivity.updateMap();
                    }
                } else {
                    selectLocationActivity.getLocalClassName();
                    selectLocationActivity.getLocalClassName();
                    final Exception error = job.getException();
                    if (error != null) {
                        error.getMessage();
                    }
                    // On failure the map's my-location button is turned off. A map that is still
                    // null throws UninitializedPropertyAccessException, which this method does not
                    // catch.
                    final GoogleMap googleMap = selectLocationActivity.googleMap;
                    if (googleMap == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mMap");
                        throw null;
                    }
                    googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                }
                return;
            }
        }
    }
}
