/*
 * Builds and runs the account menu screen: a list of account actions, a greeting with the user's
 * name or number, and the handling of each tapped action. onCreateView takes the list from the
 * session location's account settings, or builds a default list when there is none, and hands it
 * to AccountMoreAdapter with this fragment as the click listener. onItemClick either starts an
 * activity, opens a web page, shares a text, shows a logout dialog, or posts a request through the
 * session's RequestManager. For posted requests it stores pageTitle and shows the progress bar,
 * and deliver later hides the bar and opens the returned url with that title. mBinding is created
 * in onCreateView and is read by deliver, onItemClick and onResume, so those need the view to
 * exist.
 */
package com.pririnex.daldazo.home.account;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.menu2.AccountMoreAdapter;

import app.libraries.ApiResponse;


import com.pririnex.compass.R;
import com.pririnex.daldazo.address_management.views.AddressManagementActivity;
import com.pririnex.daldazo.home.account.preferences.ManagePreferencesActivity;
import com.pririnex.daldazo.home.account.profile.ProfileActivity;
import com.pririnex.daldazo.home.history.OrderHistoryActivity;
import com.pririnex.daldazo.models.User;
import com.pririnex.daldazo.models.account.GenericAppControllerDTO;
import com.pririnex.daldazo.models.dynamiclanding.AccountItem;
import com.pririnex.daldazo.models.dynamiclanding.AccountSettings;
import com.pririnex.daldazo.models.dynamiclanding.GeneralSettings;
import com.pririnex.daldazo.models.location.LocationDTO;
import com.pririnex.daldazo.offers_loyalty.LoyaltyRewardsActivity;
import com.pririnex.daldazo.offers_loyalty.OffersAndDiscountsActivity;

import androidx.core.content.res.ResourcesCompat;

import config.AppConfig;

import app.AppSession;
import app.AppUtils;

import app.databinding.RecyclerListBindingBase;

import db.DeliveryCallback;


import app.customize.ActionClickListener;
import app.customize.DismissClickListener;

import kotlin.jvm.functions.Function0;


import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import db.AccountItemListener;
import app.network.RequestManager;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.StringsKt;

import ui.wallet.WalletViewModel;

/**
 * Acts as the delivery target for RequestManager calls (deliver) and as the item listener for the
 * adapter (onItemClick).
 */
public final class AccountMoreFragment extends Fragment implements DeliveryCallback, AccountItemListener {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Resolved on first getValue by ViewModelInitializer, which needs the fragment attached to an
     * activity.
     */
    public final Lazy pViewModelLazy = LazyKt.lazy(new ViewModelInitializer());
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    /**
     * Written by onItemClick just before a request is posted and read by deliver when the reply
     * arrives, so the page that opens gets the title of the item tapped last.
     */
    public String pageTitle = "";
    /**
     * Assigned in onCreateView; every other method that touches views reads it and assumes that
     * ran first.
     */
    public RecyclerListBindingBase mBinding;

    /**
     * Hides the progress bar and, for a successful feedback endpoint check, opens the returned url.
     */
    @Override
    public void deliver(String method, int status, String description, ApiResponse response) {
        // The bar is hidden for every delivered reply, whatever the method or status, before any
        // status check.
        mBinding.progressBar.setVisibility(View.GONE);
        if (status == 0) {
            // Only a status of 0 with this exact method name opens a page; other replies just end
            // the loading state.
            if ("FEEDBACKEENDPOINTCHECK".equals(method)) {
                try {
                    // The response payload is cast to a String and parsed as JSON, and a missing
                    // "url" key or bad JSON lands in the catch below.
                    JSONObject data = new JSONObject(response != null ? (String) response.data : null);
                    // pageTitle is the title stored by the click that started this request.
                    AppUtils.openWebPage(
                            getActivity(),
                            data.getString("url"),
                            pageTitle,
                            false,
                            true,
                            null,
                            32);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must be set first because the rest of this method and later callbacks read
        // its views through it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_more, container, false);

        // Reading the lazy value here creates or fetches the activity-scoped view model while the
        // fragment is attached.
        WalletViewModel viewModel = (WalletViewModel) pViewModelLazy.getValue();
        Context context = requireContext();
        Objects.requireNonNull(viewModel);
        AppSession.Companion.getSession();
        AppSession session = AppSession.sharedInstance;
        LocationDTO locationDto = session.location;
        GeneralSettings generalSettings;
        AccountSettings accountSettings;
        Iterable<AccountItem> accountItems;
        // Each link in the chain may be null, and a null at any step selects the default menu
        // below instead of the remote list.
        if (locationDto != null && (generalSettings = locationDto.getGeneralsettings()) != null
                && (accountSettings = generalSettings.getAccountSettings()) != null) {
            accountItems = accountSettings.getAccountDynamicList();
        } else {
            accountItems = null;
        }
        ArrayList<AccountItem> items = null;
        if(accountItems == null) {
            // Default menu when the location defines no account items
            ArrayList<AccountItem> accountItemsList = new ArrayList<>();

            AppSession.Companion.getSession();
            LocationDTO locationDTO = session.location;

            // With no location at all the wallet entry is left out; the other default entries do
            // not depend on the location.
            if(locationDTO != null) {
                if(Objects.equals(locationDTO.getShowewallet(), Boolean.TRUE)) {
                    SharedPreferences walletNameSharedPrefs = context.getSharedPreferences("walletName", Context.MODE_PRIVATE);
                    String walletName = walletNameSharedPrefs.getString("walletName", null);
                    // A stored name that trims to empty, such as "  ", counts as missing, so the
                    // localized wallet string is used.
                    if(walletName == null || StringsKt.trim((CharSequence) walletName).toString().length() == 0) {
                        walletName = context.getString(R.string.wallet);
                    }
                    Drawable walletIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_wallet, null);
                    // Default entries carry an empty icon string and no web url; only the local
                    // drawable is used for the icon.
                    accountItemsList.add(new AccountItem(walletName, null, "ewallet", "", walletIcon, null));
                }
            }

            String myProfile = context.getString(R.string.my_profile);
            Drawable myProfileIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_profile, null);
            accountItemsList.add(new AccountItem(myProfile, null, "my_profile", "", myProfileIcon, null));

            String myPreferences = context.getString(R.string.my_preferences);
            Drawable myPreferencesIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_preferences, null);
            accountItemsList.add(new AccountItem(myPreferences, null, "my_preferences", "", myPreferencesIcon, null));

            String notifications = context.getString(R.string.notifications);
            Drawable notificationsIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_notification, null);
            accountItemsList.add(new AccountItem(notifications, null, "notifications", "", notificationsIcon, null));

            String orderHistory = context.getString(R.string.order_history);
            Drawable orderHistoryIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_orders, null);
            accountItemsList.add(new AccountItem(orderHistory, null, "order_history", "", orderHistoryIcon, null));

            // Offers and loyalty entries appear only for this one app type, and feedback is
            // dropped only for the type checked next. With the wallet on, the default list has 9
            // entries for most app types, 11 for the first type and 8 for the second.
            if(Objects.equals(AppUtils.getAppType(), "timetoeat")) {
                String offersAndDiscounts = context.getString(R.string.offers_and_discounts);
                Drawable offersAndDiscountsIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_offers, null);
                accountItemsList.add(new AccountItem(offersAndDiscounts, null, "offers_and_discounts", "", offersAndDiscountsIcon, null));

                String loyaltyRewards = context.getString(R.string.loyalty_rewards);
                Drawable loyaltyRewardsIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.account_loyalty_rewards, null);
                accountItemsList.add(new AccountItem(loyaltyRewards, null, "loyalty_rewards", "", loyaltyRewardsIcon, null));
            }

            if (!Objects.equals(AppUtils.getAppType(), "jumpr")) {
                String feedback = context.getString(R.string.feedback);
                Drawable feedbackIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_feedback, null);
                accountItemsList.add(new AccountItem(feedback, null, "feedback", "", feedbackIcon, null));
            }

            String support = context.getString(R.string.support);
            Drawable supportIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_support, null);
            accountItemsList.add(new AccountItem(support, null, "support", "", supportIcon, null));

            String shareApp = context.getString(R.string.share_app);
            Drawable shareAppIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_share, null);
            accountItemsList.add(new AccountItem(shareApp, null, "share_app", "", shareAppIcon, null));

            String logout = context.getString(R.string.logout);
            Drawable logoutIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_logout, null);
            accountItemsList.add(new AccountItem(logout, null, "logout", "", logoutIcon, null));

            // The default list has no entries for addresses, about us, privacy policy or terms,
            // though onItemClick handles those actions when a remote list supplies them.
            items = accountItemsList;
        } else {
            int ten = 10;
            // Capacity matches the source size when it is a Collection and falls back to 10
            // otherwise; this only sizes the list, it does not cap it.
            ArrayList<AccountItem> itemsList = new ArrayList<>(accountItems instanceof Collection ? ((Collection<?>) accountItems).size() : ten);
            for (AccountItem item : accountItems) {
                String title = item.getTitle();
                String action = item.getAction();
                String icon = item.getIcon();
                int id;
                // Local icons are picked by action string, so a remote entry needs a matching
                // action here to get its own drawable.
                switch (item.getAction()) {
                    case "ewallet":
                        id = R.drawable.ic_wallet;
                        break;
                    case "my_profile":
                        id = R.drawable.ic_profile;
                        break;
                    case "my_addresses":
                        id = R.drawable.ic_location_24dp;
                        break;
                    case "my_preferences":
                        id = R.drawable.ic_preferences;
                        break;
                    case "notifications":
                        id = R.drawable.ic_notification;
                        break;
                    case "order_history":
                        id = R.drawable.ic_orders;
                        break;
                    case "offers_and_discounts":
                        id = R.drawable.ic_offers;
                        break;
                    case "loyalty_rewards":
                        id = R.drawable.account_loyalty_rewards;
                        break;
                    case "feedback":
                        id = R.drawable.ic_feedback;
                        break;
                    case "about_us":
                        id = R.drawable.ic_about_us;
                        break;
                    case "privacy_policy":
                        id = R.drawable.ic_privacy_policy;
                        break;
                    case "terms_and_conditions":
                        id = R.drawable.ic_account_terms_conditions;
                        break;
                    case "support":
                        id = R.drawable.ic_support;
                        break;
                    case "share_app":
                        id = R.drawable.ic_share;
                        break;
                    case "logout":
                        id = R.drawable.ic_logout;
                        break;
                    // Any other action, for example "web" or "subscription", gets the preferences
                    // icon.
                    default:
                        id = R.drawable.ic_preferences;
                        break;
                }
                Drawable iconDrawable = ResourcesCompat.getDrawable(context.getResources(), id, null);
                // The remote icon string (empty when absent) and web url are kept; "web" clicks read
                // the url back from the item.
                itemsList.add(new AccountItem(title, null, action, icon != null ? icon : "", iconDrawable, item.getWebUrl()));
            }
            items = itemsList;
        }

        // The list's own size does not change with its content, so the layout can skip
        // re-measuring it when items change.
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView recyclerView = mBinding.recyclerView;
        FragmentActivity requiredActivity = requireActivity();
        // Passing this as the listener routes every row tap to onItemClick.
        recyclerView.setAdapter(new AccountMoreAdapter(requiredActivity, items, this));

        View root = mBinding.getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the view cache so no View from the destroyed layout is kept past onDestroyView.
        _$_findViewCache.clear();
    }

    @Override
    public void onItemClick(AccountItem item) {
        Intent intent;
        GenericAppControllerDTO dto;
        String action = item.getAction();
        // Cases that break set an intent that is started after the switch; cases that return
        // handle the tap themselves, and any unknown action does nothing.
        switch (action) {
            case "ewallet":
                intent = new Intent(getActivity(), WalletActivity.class);
                break;
            case "my_profile":
                intent = new Intent(getActivity(), ProfileActivity.class);
                break;
            case "my_addresses":
                intent = new Intent(getActivity(), AddressManagementActivity.class);
                break;
            // Support, feedback, terms, privacy and about us all follow the same steps: show the
            // bar, set the request action and pageTitle, then post to the session's RequestManager
            // with this fragment as the callback for deliver.
            case "support": {
                mBinding.progressBar.setVisibility(View.VISIBLE);
                dto = new GenericAppControllerDTO();
                dto.setAction("support");
                String support = getString(R.string.support);
                pageTitle = support;
                AppSession.Companion.getSession();
                RequestManager requestManager = AppSession.sharedInstance.authManager;
                // With no RequestManager in the session nothing is posted.
                if (requestManager != null) {
                    requestManager.postGenericAppController(this, dto);
                    return;
                }
                return;
            }
            case "offers_and_discounts":
                intent = new Intent(getActivity(), OffersAndDiscountsActivity.class);
                // This boolean extra is read by OffersAndDiscountsActivity, whose code is not part
                // of this file.
                intent.putExtra("checkForAvailableOffer", true);
                break;
            case "share_app": {
                String appType = AppUtils.getAppType();
                FragmentActivity requiredActivity;
                String str;
                // The share text is chosen by app type; any type not listed gets the default text.
                switch (appType) {
                    case "bonappetit":
                        requiredActivity = requireActivity();
                        str = "BistroGo 2.0 App link  \n http://applink.example/bistrogo";
                        break;
                    case "foodforme":
                        requiredActivity = requireActivity();
                        str = "MealMate - Food App link  \n http://applink.example/mealmate";
                        break;
                    case "jumpr":
                        requiredActivity = requireActivity();
                        str = "Hopper+ App link  \n http://applink.example/hopper";
                        break;
                    case "timetoeat":
                        requiredActivity = requireActivity();
                        str = "EatNow by Sample Digital App link  \n http://applink.example/eatnow";
                        break;
                    default:
                        requiredActivity = requireActivity();
                        str = "QueueApp App link  \n http://applink.example/queueapp";
                        break;
                }
                // The text goes through AppUtils.share from the host activity rather than through
                // a started intent.
                AppUtils.share(requiredActivity, str);
                return;
            }
            case "logout": {
                FragmentActivity requireActivity = requireActivity();
                // Logging out is not done here; it only happens from the dialog's positive button.
                final AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity, R.style.AlertDialogTheme);
                builder.setMessage(getResources().getString(R.string.log_out_msg));
                final String no = getResources().getString(R.string.no);
                final DismissClickListener noListener = DismissClickListener.accountAction;
                builder.setNegativeButton(no, noListener);
                final String yes = getResources().getString(R.string.yes);
                // The positive listener holds this fragment and the constant 5, which selects what
                // it does when "yes" is tapped.
                ActionClickListener yesListener = new ActionClickListener(this, 5);
                builder.setPositiveButton(yes, yesListener);
                final AlertDialog dialog = builder.create();
                // A tap outside the dialog does not close it, so it is closed by one of the two
                // buttons.
                dialog.setCanceledOnTouchOutside(false);

                dialog.show();
                return;
            }
            case "terms_and_conditions": {
                mBinding.progressBar.setVisibility(View.VISIBLE);
                dto = new GenericAppControllerDTO();
                dto.setAction("termsandconditions");
                // Unlike support and feedback, which use fixed string resources, these titles come
                // from the tapped item, so a remote list can rename the page.
                pageTitle = item.getTitle();
                AppSession.Companion.getSession();
                RequestManager requestManager = AppSession.sharedInstance.authManager;
                if (requestManager != null) {
                    requestManager.postGenericAppController(this, dto);
                    return;
                }
                return;
            }
            case "loyalty_rewards":
                intent = new Intent(getActivity(), LoyaltyRewardsActivity.class);
                break;
            case "feedback": {
                mBinding.progressBar.setVisibility(View.VISIBLE);
                dto = new GenericAppControllerDTO();
                dto.setAction("feedback");
                String feedback = getString(R.string.feedback);
                pageTitle = feedback;
                AppSession.Companion.getSession();
                RequestManager requestManager = AppSession.sharedInstance.authManager;
                if (requestManager != null) {
                    requestManager.postGenericAppController(this, dto);
                    return;
                }
                return;
            }
            // The url is the web url kept from the remote entry in onCreateView; default entries
            // never have this action.
            case "web":
                AppUtils.openWebPage(requireContext(), item.getWebUrl(), item.getTitle(), false, false, null, 48);
                return;
            case "subscription":
                // The address is the host url from AppUtils.getHostUrl, given the literal as its
                // argument, followed by the configured subscription path.
                AppUtils.openWebPage(getActivity(),
                        new StringBuilder(AppUtils.getHostUrl("https://subscriptions.example/")).append(AppConfig.instance.subscriptionPath).toString(),
                        "Subscription", false, false, null, 48);
                return;
            case "order_history":
                intent = new Intent(getActivity(), OrderHistoryActivity.class);
                break;
            case "privacy_policy": {
                mBinding.progressBar.setVisibility(View.VISIBLE);
                dto = new GenericAppControllerDTO();
                dto.setAction("privacypolicy");
                pageTitle = item.getTitle();
                AppSession.Companion.getSession();
                RequestManager requestManager = AppSession.sharedInstance.authManager;
                if (requestManager != null) {
                    requestManager.postGenericAppController(this, dto);
                    return;
                }
                return;
            }
            case "my_preferences":
                intent = new Intent(getActivity(), ManagePreferencesActivity.class);
                break;
            case "notifications":
                intent = new Intent(getActivity(), NotificationActivity.class);
                break;
            case "about_us": {
                mBinding.progressBar.setVisibility(View.VISIBLE);
                dto = new GenericAppControllerDTO();
                dto.setAction("about_us");
                pageTitle = item.getTitle();
                AppSession.Companion.getSession();
                RequestManager requestManager = AppSession.sharedInstance.authManager;
                if (requestManager != null) {
                    requestManager.postGenericAppController(this, dto);
                    return;
                }
                return;
            }
            default:
                return;
        }
        // Reached only by the cases that break out of the switch, each of which has set intent.
        startActivity(intent);

    }

    @Override
    public void onResume() {
        String str = "";
        super.onResume();
        try {
            // The greeting is the localized hello string with "!" appended, set again on every
            // resume.
            mBinding.emptyText.setText(getString(R.string.hello) + "!");
            AppSession.Companion.getSession();
            AppSession session = AppSession.sharedInstance;
            User user = session.user;
            String mobileNumber = user != null ? user.getMobilenumber() : null;
            // A missing number becomes "" so the length check below can run without a null test.
            if (mobileNumber == null) {
                mobileNumber = str;
            }
            AppSession.Companion.getSession();
            String displayName = null;
            User user2 = session.user;
            if (user2 != null) {
                displayName = user2.getDisplayName();
            }
            mBinding.statusText.setVisibility(View.VISIBLE);
            // The display name wins when it is not empty; otherwise the number is shown, and with
            // neither the status line is hidden. For example, name "" and number "555" shows
            // "555".
            if (displayName == null || displayName.length() == 0) {
                if (mobileNumber.length() > 0) {
                    mBinding.statusText.setText(mobileNumber);
                } else {
                    mBinding.statusText.setVisibility(View.GONE);
                }
            } else {
                mBinding.statusText.setText(displayName);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // Lazily obtains the activity-scoped view model
    private final class ViewModelInitializer extends Lambda implements Function0 {
        /**
         * Zero arity, matching Function0.
         */
        ViewModelInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Scoping to the activity makes every fragment of the same activity get the same
            // WalletViewModel instance.
            FragmentActivity activity = AccountMoreFragment.this.requireActivity();
            return (WalletViewModel) new ViewModelProvider(activity).get(WalletViewModel.class);
        }
    }
}
