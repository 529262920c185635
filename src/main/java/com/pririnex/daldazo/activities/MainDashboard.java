/*
 * Runs the main tabbed screen for one food court. It reads the cached location reply from the app
 * session, applies that court's extras to the shared CartManager, builds the order-type tabs from
 * them and places a ChooseLocationFragment in a bottom sheet below the pager. The titles in
 * pageTitles drive the rest: DashboardPagerAdapter turns each title into a RestaurantListFragment,
 * and each tab change runs updatePreOrderState and then updateCartVisibility, which may halt the
 * switch with a clear-cart dialog. The sheet height and cart bar height, kept in dp, are
 * multiplied by the screen density and used to slide the sheet into place. Picking another court
 * requests a new location list, and deliver caches that reply in the session, rebuilds the tabs
 * and refreshes the lists; with no usable cached reply, or a session older than 20 minutes, the
 * user is sent back to the splash screen.
 */
package com.pririnex.daldazo.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.accesscode.ClickDispatcher;
import app.AppSession;
import app.AppUtils;
import app.cart.CartManager;
import app.cart.CartManager2;
import app.clicks.ViewClickDispatcher;
import app.customize.AppUpdatePresenter;
import app.customize.BottomSheetLayoutListener;
import app.customize.DashboardTabListener;
import app.customize.CartClearListener;
import app.customize.ViewClickHandler;
import app.databinding.TabbedPagerBinding;
import app.dialogs.PreorderScheduleDialog;
import app.dinein.ChooseLocationFragment;
import app.dinein.RestaurantListFragment;
import app.discount.JsonMapper;
import app.libraries.ApiResponse;
import app.network.RequestCallback;
import app.network.RequestManager;

import com.pririnex.compass.R;
import com.pririnex.daldazo.dialog.AdsWebViewActivity;
import com.pririnex.daldazo.models.AdsExtras;
import com.pririnex.daldazo.models.User;
import com.pririnex.daldazo.views.CustomProgressLayout;
import com.pririnex.daldazo.views.PagerSlidingTabStrip;

import db.ScheduleCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements RequestCallback for server replies (deliver) and ScheduleCallback for the confirm or
 * cancel result of the pre-order schedule dialog.
 */
public final class MainDashboard extends AppCompatActivity implements RequestCallback, ScheduleCallback {

    /**
     * Tab titles in display order. The adapter reads its count, titles, icons and fragments from
     * this list by position, so applyExtras must rebuild it before setupViewPager creates a new
     * adapter.
     */
    public ArrayList<String> pageTitles = new ArrayList<>();
    public TabbedPagerBinding binding;
    /**
     * Parsed location reply holding foodcourtlist, the three per-court hashes and restlist. It
     * stays null when there is no usable reply, and onCreate then opens the splash screen.
     */
    public JSONObject locationJson;
    /**
     * Bottom-sheet fragment holding the court chooser and the cart bar. It is set only when
     * onCreate's JSON parsing gets that far, so most uses check it for null or go through
     * checkNotNull inside a try.
     */
    public ChooseLocationFragment cartFragment;
    /**
     * Heights are kept in dp and become pixels when multiplied by density. bottomBarHeight is 64
     * while the cart has items and 0 otherwise, as set by updateCartBar.
     */
    public float bottomBarHeight;
    public float sheetHeight;
    public float density;
    /**
     * Visible sheet height in dp: 60 normally and 85 when the pre-order slot bar shows.
     * sheetHeight copies it before each relayout.
     */
    public float peekHeight = 60.0F;
    /**
     * Code of the current court. It is the key into foodcourtnamehash and foodcourtextrashash, and
     * showAdsIfNeeded also uses it as the key for the last ad time.
     */
    public String foodCourtCode;
    public String foodCourtName;
    /**
     * True only when the user already had a court that exists in the current reply. The value is
     * handed to ChooseLocationFragment.newInstance.
     */
    public boolean hasSavedLocation;
    public DashboardPagerAdapter pagerAdapter;

    /**
     * The adapter's getItem sets these when it builds each tab. Tabs that were never built leave
     * their field null, so every use checks for null first.
     */
    public RestaurantListFragment dineInFragment;
    public RestaurantListFragment preOrderFragment;
    public RestaurantListFragment deliveryFragment;
    // Set by FavouritesFragment when attached; no page of this dashboard creates one.
    public Fragment favouritesFragment;
    /** Set once the cart was cleared from the order-type dialog (CartClearListener). */
    public boolean cartCleared;

    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_STATE = 0;
    /**
     * Keeps repeated tab changes from stacking copies of the pre-order schedule dialog.
     */
    public boolean canShowScheduleDialog = true;

    public MainDashboard() {
        new LinkedHashMap();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must exist before anything else, because every later view access goes
        // through it.
        this.binding = (TabbedPagerBinding) DataBindingUtil.setContentView(this, R.layout.activity_main_dashboard);
        // Default titles only; applyExtras replaces this list once the court's extras are known.
        this.pageTitles.add(getString(R.string.dine_in));
        this.pageTitles.add(getString(R.string.pre_order));
        this.pageTitles.add(getString(R.string.delivery));
        this.pageTitles.add(getString(R.string.favourites));

        AppSession.Companion.getSession();
        AppSession session = AppSession.sharedInstance;
        if (AppSession.firstRun) {
            AppSession.firstRun = false;
        }
        // locationJson is null on a fresh activity, so the reply that deliver cached in
        // session.label is parsed here. A missing or malformed label leaves it null.
        if (this.locationJson == null) {
            JSONObject cachedLocations;
            try {
                AppSession.Companion.getSession();
                String label = session.label;
                cachedLocations = new JSONObject(label);
            } catch (Exception exception) {
                exception.printStackTrace();
                cachedLocations = null;
            }
            this.locationJson = cachedLocations;
        }

        if (this.locationJson != null) {
            this.density = getResources().getDisplayMetrics().density;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // A single transaction carries the sheet fragment. It is committed after the try block
            // even when parsing failed, in which case nothing was added to it.
            FragmentTransaction foodCourts = supportFragmentManager.beginTransaction();
            this.sheetHeight = peekHeight;
            try {
                AppSession.Companion.getSession();
                AppSession currentSession = AppSession.sharedInstance;
                User user = currentSession.user;
                Intrinsics.checkNotNull(user);
                String selectedfoodcourt = user.getSelectedfoodcourt();
                this.hasSavedLocation = false;
                JSONObject locationJson = this.locationJson;
                Intrinsics.checkNotNull(locationJson);
                // foodcourtlist is passed on as a string. The other three hashes are objects keyed
                // by court code.
                String foodCourtList = locationJson.getJSONArray("foodcourtlist").toString();
                JSONObject locationJson2 = this.locationJson;
                Intrinsics.checkNotNull(locationJson2);
                JSONObject foodCourtNameHash = locationJson2.getJSONObject("foodcourtnamehash");
                JSONObject locationJson3 = this.locationJson;
                Intrinsics.checkNotNull(locationJson3);
                JSONObject foodCourtThumbnailHash = locationJson3.getJSONObject("foodcourtthumbnailhash");
                JSONObject locationJson4 = this.locationJson;
                Intrinsics.checkNotNull(locationJson4);
                JSONObject foodCourtExtrasHash = locationJson4.getJSONObject("foodcourtextrashash");
                AppSession.Companion.getSession();
                User selectedUser = currentSession.user;
                Intrinsics.checkNotNull(selectedUser);
                // "None" means no court has been chosen yet. The first entry of foodcourtlist is
                // taken instead (each entry is an array whose element 0 is the code), and it is
                // saved to the user right away.
                if (Intrinsics.areEqual(selectedUser.getSelectedfoodcourt(), "None")) {
                    JSONObject locationJson5 = this.locationJson;
                    Intrinsics.checkNotNull(locationJson5);
                    JSONArray foodCourtArray = locationJson5.getJSONArray("foodcourtlist");
                    JSONArray firstFoodCourt = foodCourtArray.getJSONArray(0);
                    String code = firstFoodCourt.getString(0);
                    this.foodCourtCode = code;
                    this.foodCourtName = foodCourtNameHash.getString(code);
                    saveSelectedFoodCourt(code, this.foodCourtName);
                } else {
                    this.hasSavedLocation = true;
                    // A saved choice is read as a JSON object with a "code" field, or as the plain
                    // code that saveSelectedFoodCourt and the server's user reply store.
                    String code = selectedfoodcourt.trim().startsWith("{") ? new JSONObject(selectedfoodcourt).getString("code") : selectedfoodcourt;
                    this.foodCourtCode = code;
                    // A saved code that is missing from the name hash opens the splash screen but
                    // does not return. If the code is also missing from the extras hash, the
                    // lookup below throws and the rest of the try block is skipped.
                    if (foodCourtNameHash.has(code)) {
                        this.foodCourtName = foodCourtNameHash.getString(code);
                    } else {
                        this.hasSavedLocation = false;
                        Intent intent = new Intent(this, SplashScreenActivity.class);
                        intent.setFlags(268435456 | 67108864);
                        startActivity(intent);
                    }
                    saveSelectedFoodCourt(code, this.foodCourtName);
                }
                // Extras must be applied before setupViewPager, because applyExtras rebuilds the
                // pageTitles list that the new adapter reads.
                JSONObject foodCourtJson = foodCourtExtrasHash.getJSONObject(this.foodCourtCode);
                JSONObject extras = foodCourtJson.getJSONObject("extras");
                applyExtras(extras);
                setupViewPager();
                // Two titles that include pre order form the pre-order-only layout, as in [pre
                // order, favourites]. Pre-order mode and unavailable items are switched on, and
                // the sheet starts at 85 dp to make room for the slot bar.
                if (this.pageTitles.size() == 2 && this.pageTitles.contains(getString(R.string.pre_order))) {
                    RestaurantListFragment restaurantListFragment = this.preOrderFragment;
                    if (restaurantListFragment != null)
                        restaurantListFragment.isPreorder = true;
                    CartManager.instance.allowUnavailable = true;
                    this.peekHeight = 85.0F;
                    this.sheetHeight = 85.0F;
                }

                // The fragment gets all four court structures as strings, along with whether the
                // user already had a court.
                this.cartFragment = ChooseLocationFragment.newInstance(foodCourtList, foodCourtNameHash.toString(), foodCourtThumbnailHash.toString(), foodCourtExtrasHash.toString(), this.hasSavedLocation);
                foodCourts.replace(R.id.locationSlidUpFrameLayout, this.cartFragment);

            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            foodCourts.commit();
            TabbedPagerBinding tabbedPagerBinding = this.binding;
            Intrinsics.checkNotNull(tabbedPagerBinding);
            // Sheet positions are computed from frameLayout.getHeight(), which stays 0 until
            // layout, so sheet setup waits for a global layout of that view.
            ViewTreeObserver viewTreeObserver = tabbedPagerBinding.frameLayout.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new BottomSheetLayoutListener(this));
            // Returning here skips the splash restart below, which only applies when there is no
            // location reply.
            return;
        }
        Intent intent = new Intent(this, SplashScreenActivity.class);
        intent.setFlags(268435456 | 67108864);
        startActivity(intent);
    }

    /**
     * Creates a fresh adapter each time so the tab strip and pages follow the current pageTitles.
     * onCreate calls it, and deliver calls it again after each new reply.
     */
    public final void setupViewPager() {
        this.pagerAdapter = new MainDashboard.DashboardPagerAdapter(getSupportFragmentManager(), this);
        TabbedPagerBinding tabbedPagerBinding = this.binding;
        Intrinsics.checkNotNull(tabbedPagerBinding);
        tabbedPagerBinding.viewPager.setAdapter(this.pagerAdapter);
        TabbedPagerBinding tabbedPagerBinding2 = this.binding;
        Intrinsics.checkNotNull(tabbedPagerBinding2);
        PagerSlidingTabStrip pagerSlidingTabStrip = tabbedPagerBinding2.tabStrip;
        TabbedPagerBinding tabbedPagerBinding3 = this.binding;
        Intrinsics.checkNotNull(tabbedPagerBinding3);
        pagerSlidingTabStrip.setViewPager(tabbedPagerBinding3.viewPager);
        TabbedPagerBinding tabbedPagerBinding4 = this.binding;
        Intrinsics.checkNotNull(tabbedPagerBinding4);
        tabbedPagerBinding4.tabStrip.setShouldExpand(true);

        TabbedPagerBinding tabbedPagerBinding5 = this.binding;
        Intrinsics.checkNotNull(tabbedPagerBinding5);
        // A page change first applies the order-type rules for the new tab, which may open a
        // clear-cart or schedule dialog. It then resizes the sheet for that tab.
        tabbedPagerBinding5.tabStrip.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                MainDashboard.this.updatePreOrderState(false, position);
                MainDashboard.this.updateCartVisibility(false, position);
            }
        });

    }

    /**
     * Copies a court's extras into the shared CartManager and rebuilds pageTitles from its
     * ordertypes. Example: preorder true, dinein false, delivery false starts from [dine in,
     * delivery, favourites] and becomes [dine in, pre order, delivery, favourites]. Removing index
     * 0 and the delivery title then leaves [pre order, favourites]. Once ordertypes exists, all
     * three booleans must be present, since getBoolean throws otherwise. Any exception leaves
     * pendingOrder empty and pageTitles as far as it was built.
     */
    public final void applyExtras(JSONObject jSONObject) {
        try {
            CartManager cartManager = CartManager.instance;
            // Both flags are reset first, so a court without these keys does not keep the previous
            // court's values.
            cartManager.isTakeaway = false;
            cartManager.isSlotLocked = false;
            if (jSONObject.has("employeeid"))
                cartManager.isSlotLocked = jSONObject.getBoolean("employeeid");
            if (jSONObject.has("enable_multi_rest_orders"))
                cartManager.isTakeaway = jSONObject.getBoolean("enable_multi_rest_orders");
            if (jSONObject.has("other_verification_keys"))
                jSONObject.get("other_verification_keys").toString();
            Objects.requireNonNull(CartManager2.instance);
            if (jSONObject.has("hideSmartCash")) {
                jSONObject.getBoolean("hideSmartCash");
            }

            // note is reset the same way, so it is empty unless this court sends subscriptionurl.
            cartManager.note = "";
            if (jSONObject.has("subscriptionurl"))
                cartManager.note = jSONObject.getString("subscriptionurl");
            this.pageTitles = new ArrayList<>();
            this.pageTitles.add(DEFAULT_INDEX, getString(R.string.dine_in));
            this.pageTitles.add(1, getString(R.string.delivery));
            this.pageTitles.add(2, getString(R.string.favourites));
            if (jSONObject.has("ordertypes")) {
                JSONObject ordType = jSONObject.getJSONObject("ordertypes");
                if (ordType.getBoolean("preorder")) {
                    this.pageTitles.add(1, getString(R.string.pre_order));
                    cartManager.pendingOrder = jSONObject.getJSONObject("preordering");
                }
                // remove(0) drops whatever comes first. At this point that is always the dine-in
                // title, because pre order is inserted at index 1.
                if (!ordType.getBoolean("dinein"))
                    this.pageTitles.remove(0);

                String delivery = getString(R.string.delivery);
                // Removed by value, because its index depends on whether pre order was inserted.
                if (!ordType.getBoolean("delivery"))
                    this.pageTitles.remove(delivery);
            } else {
                // Without ordertypes, all three base tabs stay and no pre-ordering data is kept.
                cartManager.pendingOrder = new JSONObject();
            }
            // Ads are checked only when the extras were read without error. foodCourtCode must
            // already be set, because it is the key of the ad log.
            this.showAdsIfNeeded(jSONObject);
        } catch (Exception exp) {
            CartManager cartManager = CartManager.instance;
            cartManager.pendingOrder = new JSONObject();
        }

    }

    // Opens the ad page when this food court's ad timestamp is newer than the one last shown
    public final void showAdsIfNeeded(JSONObject jObjAdds) {
        try {
            JsonMapper jsonMapper = new JsonMapper();
            // The whole extras object is mapped to AdsExtras, which supplies the ad time and the
            // URL.
            AdsExtras adsExtras = (AdsExtras) jsonMapper.fromJson(jObjAdds.toString(), AdsExtras.class);

            String adsTime = (adsExtras != null) ? adsExtras.getAdsTimestamp() : null;
            String adsWebUrl = adsExtras != null ? adsExtras.getAdsUrl() : null;
            Date adsDate = null;
            Date saveDate = null;

            String checkedTime = adsExtras != null ? adsExtras.getAdsTimestamp() : null;
            boolean validTime = checkedTime != null && !checkedTime.isEmpty();
            String checkedUrl = adsExtras != null ? adsExtras.getAdsUrl() : null;
            boolean validUrl = checkedUrl != null && !checkedUrl.isEmpty();

            // Both a time and a URL are required; otherwise nothing is shown or stored.
            if (validTime && validUrl) {
                SharedPreferences sharedPref = getSharedPreferences("AdTimerLog", MODE_PRIVATE);

                // Ad timestamps last shown, keyed by food court code
                String adStampStr = sharedPref.getString("AdTimerLog", "{}");
                if (TextUtils.isEmpty(adStampStr != null ? adStampStr : "")) {
                    adStampStr = "";
                }

                // The log is one JSON object that maps each court code to its last ad time, so
                // each court is tracked separately.
                JSONObject adStampJObj = new JSONObject(adStampStr);
                String savedAdTime = adStampJObj.has(this.foodCourtCode) ? adStampJObj.getString(this.foodCourtCode) : null;
                boolean isEmpty = savedAdTime == null || savedAdTime.isEmpty();

                if (!isEmpty) {
                    saveDate = AppUtils.parseDate(savedAdTime);
                }
                adsDate = AppUtils.parseDate(adsTime);
                // An ad shows when this court has no recorded time, or when the recorded time
                // parses and is earlier than the new one. An equal or later time, or a saved time
                // that does not parse, shows nothing. The new time is stored before the ad page
                // opens, so each ad opens once per court.
                if (isEmpty || (saveDate != null && saveDate.before(adsDate))) {
                    adStampJObj.put(this.foodCourtCode, adsTime);
                    String adStampJsonString = adStampJObj.toString();

                    SharedPreferences sharedPref1 = getSharedPreferences("AdTimerLog", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref1.edit();
                    editor.putString("AdTimerLog", adStampJsonString);
                    editor.apply();

                    Intent intent = new Intent(this, AdsWebViewActivity.class);
                    intent.putExtra("weburl", adsWebUrl);
                    startActivity(intent);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            ChooseLocationFragment foodCourts = cartFragment;
            // With the court drawer open, back closes the drawer and resizes the sheet using the
            // first tab's rules instead of leaving the screen.
            if (foodCourts != null && foodCourts.drawerOpen) {
                Intrinsics.checkNotNull(foodCourts);
                foodCourts.resetDrawerHint();
                updateCartVisibility(false, DEFAULT_INDEX);

            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns positions in pageTitles into icons, titles and RestaurantListFragments. It reads
     * dashboard.pageTitles on every call rather than keeping a copy.
     */
    public static final class DashboardPagerAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.IconTabProvider {
        public final MainDashboard dashboard;

        @Override
        public int getPageIconResId(int position) {
            String title = this.dashboard.pageTitles.get(position);
            // The hash case only narrows the search; the equals test decides. Any title that
            // matches no literal, including the dine-in one, gets the dine-in icon.
            switch (title.hashCode()) {
                case -959198580:
                    if (title.equals("DELIVERY/TAKE AWAY")) {
                        return R.drawable.titledelivery;
                    }
                    break;
                case 413903697:
                    if (title.equals("PRE ORDER")) {
                        return R.drawable.titlepreorder;
                    }
                    break;
                case 1071145194:
                    if (title.equals("FAVOURITES")) {
                        return R.drawable.titlefavourite;
                    }
            }
            return R.drawable.titledinein;

        }

        @Override
        public int getCount() {
            // Returns 0 if reading the list fails, so the pager shows no pages.
            int count = 0;
            try {
                count = this.dashboard.pageTitles.size();
            } catch (Exception ignored) {
            }

            return count;
        }

        @Override
        public long getItemId(int position) {
            // Fragments are tagged by title, so a rebuilt tab set never reuses a fragment made
            // for a different order type.
            return getPageTitle(position).toString().hashCode();
        }

        @Override
        public Fragment getItem(int position) {
            final String pageTag = getPageTitle(position).toString();
            // Only titles equal to one of these literals get their own branch; any other title
            // uses the delivery fallback below.
            switch (pageTag.hashCode()) {
                case -1910207799:
                    if (pageTag.equals("DINE IN")) {
                        try {
                            JSONObject listLocJsonObject = this.dashboard.locationJson;
                            Intrinsics.checkNotNull(listLocJsonObject);
                            String restListJsonString = listLocJsonObject.getJSONObject("restlist").toString();

                            this.dashboard.dineInFragment = RestaurantListFragment.newInstance(
                                    restListJsonString,
                                    this.dashboard.foodCourtCode,
                                    "dinein",
                                    this.dashboard.foodCourtName
                            );

                            RestaurantListFragment dineInFragment = this.dashboard.dineInFragment;
                            Intrinsics.checkNotNull(dineInFragment);
                            return dineInFragment;
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            return new RestaurantListFragment();
                        }
                    }
                    break;
                case -959198580:
                    if (pageTag.equals("DELIVERY/TAKE AWAY")) {
                        try {
                            JSONObject listLocJsonObject = this.dashboard.locationJson;
                            Intrinsics.checkNotNull(listLocJsonObject);
                            String restListJsonString = listLocJsonObject.getJSONObject("restlist").toString();

                            this.dashboard.deliveryFragment = RestaurantListFragment.newInstance(
                                    restListJsonString,
                                    this.dashboard.foodCourtCode,
                                    "delivery",
                                    this.dashboard.foodCourtName
                            );

                            RestaurantListFragment deliveryFragment = this.dashboard.deliveryFragment;
                            Intrinsics.checkNotNull(deliveryFragment);
                            return deliveryFragment;
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            return new RestaurantListFragment();
                        }
                    }
                    break;
                case 413903697:
                    if (pageTag.equals("PRE ORDER")) {
                        try {
                            JSONObject listLocJsonObject = this.dashboard.locationJson;
                            Intrinsics.checkNotNull(listLocJsonObject);
                            String restListJsonString = listLocJsonObject.getJSONObject("restlist").toString();

                            this.dashboard.preOrderFragment = RestaurantListFragment.newInstance(
                                    restListJsonString,
                                    this.dashboard.foodCourtCode,
                                    "preorder",
                                    this.dashboard.foodCourtName
                            );

                            RestaurantListFragment preOrderFragment = this.dashboard.preOrderFragment;
                            Intrinsics.checkNotNull(preOrderFragment);
                            return preOrderFragment;
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                            return new RestaurantListFragment();
                        }
                    }
                    break;
            }
            try {
                JSONObject listLocJsonObject = this.dashboard.locationJson;
                Intrinsics.checkNotNull(listLocJsonObject);
                String restListJsonString = listLocJsonObject.getJSONObject("restlist").toString();

                // Unknown titles fall back to a delivery list
                RestaurantListFragment restaurantListFragment = RestaurantListFragment.newInstance(
                        restListJsonString,
                        this.dashboard.foodCourtCode,
                        "delivery",
                        this.dashboard.foodCourtName
                );

                return restaurantListFragment;
            } catch (JSONException e2) {
                e2.printStackTrace();
                return new RestaurantListFragment();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Object label = this.dashboard.pageTitles.get(position);
            return (CharSequence) label;
        }

        public DashboardPagerAdapter(FragmentManager manager, MainDashboard dashboard) {
            super(manager);
            // checkNotNull throws a NullPointerException at once when no FragmentManager is given.
            Intrinsics.checkNotNull(manager);
            this.dashboard = dashboard;
        }
    }

    /**
     * Keeps the cart to a single order type when the tab at index is selected. Moving to pre order
     * with dine-in items, or away from pre order with pre-order items, opens showConfirmDialog and
     * returns without changing the mode. Otherwise the pre-order flags follow the tab, and b
     * reaches the schedule dialog as isScheduleSlot.
     */
    public final void updatePreOrderState(boolean b, int index) {
        try {
            RestaurantListFragment restaurantListFragment;
            CartManager cartManager;
            DashboardPagerAdapter adapter = this.pagerAdapter;
            Intrinsics.checkNotNull(adapter);
            if (Intrinsics.areEqual(adapter.getPageTitle(index).toString(), this.getResources().getString(R.string.pre_order))) {
                cartManager = CartManager.instance;

                // The order type is compared ignoring case; an empty cart never blocks the switch.
                if (StringsKt.equals(cartManager.orderType, "dinein", true) && cartManager.getTotalQuantity() > 0) {
                    showConfirmDialog("Clear all the items in your cart to enable pre-ordering..", false, true, b, index);
                    return;
                }

                restaurantListFragment = this.preOrderFragment;
                // allowUnavailable changes only together with the fragment flag, so before the
                // pre-order page exists it keeps its value.
                if (restaurantListFragment != null) {
                    restaurantListFragment.isPreorder = true;
                    cartManager.allowUnavailable = true;
                }

                // The schedule dialog shows once. onScheduleCancelled and onScheduleConfirmed set
                // the flag back to true.
                if (canShowScheduleDialog) {
                    canShowScheduleDialog = false;
                    PreorderScheduleDialog dlg = new PreorderScheduleDialog();
                    // A non-cancelable dialog cannot be closed with back or an outside touch, so
                    // the user must answer it.
                    dlg.setCancelable(false);
                    Bundle args = new Bundle();
                    args.putBoolean("isScheduleSlot", b);
                    dlg.setArguments(args);
                    dlg.show(this.getSupportFragmentManager(), "123");
                }
            } else {
                cartManager = CartManager.instance;

                // allowUnavailable is checked first, so leaving pre order asks for confirmation
                // only while pre-order mode was on.
                if (cartManager.allowUnavailable && StringsKt.equals(cartManager.orderType, "preorder", true) && cartManager.getTotalQuantity() > 0) {
                    showConfirmDialog("Clear all the items in your pre order cart to enable other order type..", true, false, b, index);
                    return;
                }
                restaurantListFragment = preOrderFragment;
                if (restaurantListFragment != null) {
                    restaurantListFragment.isPreorder = false;
                    cartManager.allowUnavailable = false;
                }
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An AppUpdatePresenter task goes to AppUtils.execute on every resume, before the session
        // age is checked.
        AppUtils.execute(new AppUpdatePresenter(this));

        AppSession.Companion.getSession();
        // deliver sets startDate whenever a location reply arrives, so the age counts from the
        // last list load. Example: a list loaded 1300 seconds ago gives 1300 > 1200, so the splash
        // screen opens.
        Date startDateLocal = AppSession.sharedInstance.startDate;

        // 1200 seconds is 20 minutes; a missing start date also counts as expired
        boolean expired = startDateLocal == null
                || (int) ((new Date().getTime() - startDateLocal.getTime()) / 1000) > 1200;
        if (expired) {
            Intent intent = new Intent(this, SplashScreenActivity.class);
            intent.setFlags(268435456 | 67108864);
            startActivity(intent);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        boolean drawerClosed;
        // When the window regains focus with the drawer closed, the court search is reset; with
        // the drawer open, the search is kept.
        if (hasFocus) {
            ChooseLocationFragment fragment = cartFragment;
            if (fragment != null) {
                if (!fragment.drawerOpen) {
                    drawerClosed = true;
                } else {
                    drawerClosed = false;
                }

                if (drawerClosed) {
                    fragment = cartFragment;
                    Intrinsics.checkNotNull(fragment);
                    fragment.resetSearch();
                }
            }
        }

    }

    /**
     * Cancel gets DashboardTabListener with prev and next, and discard gets CartClearListener with
     * prev, toBeScheduleSlot and index. updatePreOrderState passes prev true when entering pre
     * order from a dine-in cart, and next true when leaving a pre-order cart. An outside touch
     * does not dismiss the dialog.
     */
    public final void showConfirmDialog(String message, boolean next, boolean prev, boolean toBeScheduleSlot, int index) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        String cancel = getString(R.string.cancel);
        builder.setNegativeButton(cancel, new DashboardTabListener(this, prev, next));
        String discard = getString(R.string.discard);
        builder.setPositiveButton(discard, new CartClearListener(this, prev, toBeScheduleSlot, index));
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public final void onFoodCourtSelected(String foodCourtCode, String foodCourtName) {
        this.peekHeight = 60.0F;
        // For a new court: save it, drop the chosen slot, lower the sheet to 60 dp and request
        // that court's locations; deliver handles the reply and rebuilds the tabs. Example: with a
        // 2000 px frame and density 3, the list gets 2000 - 60 * 3 = 1820 px.
        if (!Intrinsics.areEqual(this.foodCourtCode, foodCourtCode)) {
            this.foodCourtCode = foodCourtCode;
            this.foodCourtName = foodCourtName;
            saveSelectedFoodCourt(foodCourtCode, foodCourtName);
            CartManager.instance.slot = new JSONObject();
            this.sheetHeight = this.peekHeight;
            TabbedPagerBinding mBinding = this.binding;
            Intrinsics.checkNotNull(mBinding);
            ViewGroup.LayoutParams params = mBinding.linearLayout.getLayoutParams();
            params.height = (int) ((float) mBinding.frameLayout.getHeight() - this.sheetHeight * this.density);
            mBinding.linearLayout.setLayoutParams(params);
            this.updateSheetPosition();
            CustomProgressLayout customProgress = mBinding.progressLayout;
            String progressText = getString(R.string.fetching_resturant_progress);
            AppUtils.showProgress(customProgress, true, progressText);
            AppSession.Companion.getSession();
            RequestManager manager = AppSession.sharedInstance.authManager;
            Intrinsics.checkNotNull(manager);
            manager.listLocations(this, foodCourtCode);
        } else {
            CartManager cartManager;
            // Picking the current court again only resizes. The slot bar and the 85 dp sheet show
            // for four- or two-tab layouts when pre-order mode is on and a slot label exists,
            // whichever tab is selected.
            if ((this.pageTitles.size() == 4 || this.pageTitles.size() == 2)
                    && (cartManager = CartManager.instance).allowUnavailable
                    && !Intrinsics.areEqual(cartManager.getSlotLabel(), "")) {
                this.peekHeight = 85.0F;
                ChooseLocationFragment fragment = this.cartFragment;
                if (fragment != null) {
                    fragment.setButtonVisibility(0);
                    fragment.setLastUpdatedText();
                }
            } else {
                ChooseLocationFragment fragment = this.cartFragment;
                if (fragment != null) {
                    fragment.setButtonVisibility(8);
                }
            }
            this.sheetHeight = this.peekHeight;
            TabbedPagerBinding mBinding = this.binding;
            Intrinsics.checkNotNull(mBinding);
            ViewGroup.LayoutParams params = mBinding.linearLayout.getLayoutParams();
            params.height = (int) ((float) mBinding.frameLayout.getHeight() - this.sheetHeight * this.density);
            mBinding.linearLayout.setLayoutParams(params);
            this.updateSheetPosition();
        }
    }

    /**
     * Sets the sheet height for the tab at index. It is 85 dp with the slot bar when xpanded is
     * true, or on the pre order tab in pre-order mode once a slot is chosen, and 60 dp without the
     * bar otherwise. The list is then shrunk to the frame height minus the sheet, and
     * updateSheetPosition slides the sheet. An index outside pageTitles throws and is caught after
     * peekHeight was already reset to 60.
     */
    public final void updateCartVisibility(boolean xpanded, int index) {
        try {
            this.peekHeight = 60.0F;
            CartManager cartManager;
            // The slot bar shows when asked for, or on the pre-order tab once a slot is chosen
            if ((!Intrinsics.areEqual(this.pageTitles.get(index), getString(R.string.pre_order))
                    || !(cartManager = CartManager.instance).allowUnavailable
                    || Intrinsics.areEqual(cartManager.getSlotLabel(), "")) && !xpanded) {
                ChooseLocationFragment fragment = this.cartFragment;
                if (fragment != null) {
                    fragment.setButtonVisibility(8);
                }
            } else {
                this.peekHeight = 85.0F;
                ChooseLocationFragment fragment = this.cartFragment;
                if (fragment != null) {
                    fragment.setButtonVisibility(0);
                    fragment.setLastUpdatedText();
                }
            }
            this.sheetHeight = this.peekHeight;
            TabbedPagerBinding mBinding = this.binding;
            Intrinsics.checkNotNull(mBinding);
            ViewGroup.LayoutParams params = mBinding.linearLayout.getLayoutParams();
            TabbedPagerBinding frameBinding = this.binding;
            Intrinsics.checkNotNull(frameBinding);
            params.height = (int) ((float) frameBinding.frameLayout.getHeight() - this.sheetHeight * this.density);
            TabbedPagerBinding layoutBinding = this.binding;
            Intrinsics.checkNotNull(layoutBinding);
            layoutBinding.linearLayout.setLayoutParams(params);
            this.updateSheetPosition();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Fills the cart bar from CartManager and sets bottomBarHeight, which updateSheetPosition adds
     * to the sheet height. If cartFragment is null, checkNotNull throws and the catch keeps
     * whatever bottomBarHeight was just set.
     */
    public final void updateCartBar() {
        try {
            CartManager cartManager = CartManager.instance;
            Objects.requireNonNull(cartManager);
            int totalItem = cartManager.getTotalQuantity();
            if (totalItem > 0) {
                this.bottomBarHeight = 64.0F;
                ChooseLocationFragment cartFrag = this.cartFragment;
                Intrinsics.checkNotNull(cartFrag);
                cartFrag.binding.cartBarBinding.hint.setVisibility(View.GONE);
                cartFrag = this.cartFragment;
                Intrinsics.checkNotNull(cartFrag);
                TextView total = cartFrag.binding.cartBarBinding.total;

                AppSession.Companion.getSession();
                // The total reads as the session currency symbol, a space, and
                // AppUtils.formatPrice of the cart total.
                String finalPriceDisplay = AppSession.sharedInstance.getCurrencySymbol() + " " + AppUtils.formatPrice(cartManager.totalPrice());
                total.setText(finalPriceDisplay);
                // Example: 1 gives "1 Item" and 3 gives "3 Items".
                if (totalItem == 1) {
                    cartFrag = this.cartFragment;
                    Intrinsics.checkNotNull(cartFrag);
                    cartFrag.binding.cartBarBinding.itemCount.setText(totalItem + " Item");
                } else {
                    cartFrag = this.cartFragment;
                    Intrinsics.checkNotNull(cartFrag);
                    cartFrag.binding.cartBarBinding.itemCount.setText(totalItem + " Items");
                }
                cartFrag = this.cartFragment;
                Intrinsics.checkNotNull(cartFrag);
                cartFrag.binding.cartBarBinding.container.setVisibility(View.VISIBLE);
                cartFrag = this.cartFragment;
                Intrinsics.checkNotNull(cartFrag);
                cartFrag.binding.cartBarBinding.checkout.setVisibility(View.VISIBLE);
                cartFrag = this.cartFragment;
                Intrinsics.checkNotNull(cartFrag);
                // Click handlers are set again on every refresh. The container click is the one
                // that onActivityResult replays for a proceed result.
                cartFrag.binding.cartBarBinding.checkout.setOnClickListener(new ViewClickDispatcher(this, 2));
                cartFrag = this.cartFragment;
                Intrinsics.checkNotNull(cartFrag);
                cartFrag.binding.cartBarBinding.container.setOnClickListener(new ClickDispatcher(this, 1));
                cartFrag = this.cartFragment;
                Intrinsics.checkNotNull(cartFrag);
                cartFrag.binding.cartBarBinding.details.setOnClickListener(new ViewClickHandler(this, 1));
            } else {
                this.bottomBarHeight = 0.0F;
                ChooseLocationFragment cartFrag = this.cartFragment;
                Intrinsics.checkNotNull(cartFrag);
                cartFrag.binding.cartBarBinding.container.setVisibility(View.GONE);
            }
            ChooseLocationFragment fragment = this.cartFragment;
            Intrinsics.checkNotNull(fragment);
            // The total is hidden whenever CartManager2 has sodexoEnabled, whether or not the cart
            // is empty.
            fragment.binding.cartBarBinding.total.setVisibility(CartManager2.instance.sodexoEnabled ? View.GONE : View.VISIBLE);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /** After the cart was cleared: the cart bar and the sheet follow the empty cart. */
    public final void refreshCart() {
        updateSheetPosition();
    }

    /** Applies the order type of the tab at index once the cart allows it (see updatePreOrderState). */
    public final void selectTab(boolean scheduleSlot, int index) {
        updatePreOrderState(scheduleSlot, index);
    }

    /** The tab titles; the location header counts them (two means a pre-order-only court). */
    public final ArrayList<String> getLocations() {
        return pageTitles;
    }

    /**
     * The pre-order button of the location header (SwitchClickListener 16): asks for a pre-order
     * slot again. With other tabs present the pager first moves to the pre order tab.
     */
    public final void showLocationSelection(boolean scheduleSlot, boolean hasOtherTabs) {
        int index = pageTitles.indexOf(getString(R.string.pre_order));
        if (index < 0) return;
        if (hasOtherTabs && binding != null) binding.viewPager.setCurrentItem(index);
        canShowScheduleDialog = true;
        selectTab(scheduleSlot, index);
    }

    /**
     * Refreshes the cart bar first so that bottomBarHeight matches the cart, then slides
     * frameContainer down until only the sheet and the cart bar show. Example: frame 2000 px,
     * density 3, a 60 dp sheet and a non-empty cart give 2000 - (60 + 64) * 3 = 1628 px.
     */
    public final void updateSheetPosition() {
        this.updateCartBar();
        int duration = this.getResources().getInteger(android.R.integer.config_shortAnimTime);
        TabbedPagerBinding mLocatioParent = this.binding;
        Intrinsics.checkNotNull(mLocatioParent);
        float offset = (float) mLocatioParent.frameLayout.getHeight() - (this.sheetHeight + this.bottomBarHeight) * this.density;
        TabbedPagerBinding containerBinding = this.binding;
        Intrinsics.checkNotNull(containerBinding);
        containerBinding.frameContainer.animate().setInterpolator(new AccelerateInterpolator()).setDuration((long) duration).translationY(offset).start();
    }

    /**
     * A translation of 0 returns the frame container to its laid-out place, showing the whole
     * sheet; deliver uses this after an error reply.
     */
    public final void expandSheet() {
        int duration = this.getResources().getInteger(android.R.integer.config_shortAnimTime);
        TabbedPagerBinding mBinding = this.binding;
        Intrinsics.checkNotNull(mBinding);
        mBinding.frameContainer.animate().setInterpolator(new AccelerateInterpolator()).setDuration((long) duration).translationY(0.0F).start();
    }

    @Override
    public void onScheduleCancelled(String value) {
        // Two titles means a pre-order-only court with no other tab to fall back to, so the sheet
        // is just laid out again with the slot bar forced on. Otherwise the slot is cleared, the
        // pager returns to the first tab and the dine-in list is refreshed if it exists.
        if (this.pageTitles.size() != 2) {
            try {
                CartManager cartManager = CartManager.instance;
                cartManager.slot = new JSONObject();
                TabbedPagerBinding dashboardBinding = this.binding;
                Intrinsics.checkNotNull(dashboardBinding);
                dashboardBinding.viewPager.setCurrentItem(DEFAULT_INDEX);
                RestaurantListFragment restListFrag = this.dineInFragment;
                if (restListFrag != null) {
                    JSONObject locationJson = this.locationJson;
                    Intrinsics.checkNotNull(locationJson);
                    restListFrag.updateRestaurants(locationJson.getJSONObject("restlist"), this.foodCourtCode, this.foodCourtName, false);
                }
            } catch (JSONException eva) {
                eva.printStackTrace();
            }
        } else {
            this.updateCartVisibility(true, DEFAULT_INDEX);
        }

        this.canShowScheduleDialog = true;
    }

    /**
     * Writes into the in-memory session user. onCreate reads getSelectedfoodcourt back, and
     * reloadFoodCourts sends it. A null user makes checkNotNull throw a NullPointerException.
     */
    public final void saveSelectedFoodCourt(String foodCourtCode, String foodCourtName) {
        AppSession.Companion.getSession();
        AppSession session = AppSession.sharedInstance;
        User user = session.user;
        Intrinsics.checkNotNull(user);
        user.setSelectedfoodcourt(foodCourtCode);
        AppSession.Companion.getSession();
        User foodUser = session.user;
        Intrinsics.checkNotNull(foodUser);
        foodUser.setSelectedfoodcourtname(foodCourtName);
    }

    /**
     * Shows the progress overlay and requests the saved court's locations again. deliver hides the
     * overlay for every reply, whatever its status.
     */
    public final void reloadFoodCourts() {
        try {
            TabbedPagerBinding mBinding = this.binding;
            Intrinsics.checkNotNull(mBinding);
            CustomProgressLayout customProgress = mBinding.progressLayout;
            String progressText = getString(R.string.fetching_resturant_progress);
            AppUtils.showProgress(customProgress, true, progressText);
            AppSession.Companion.getSession();
            AppSession session = AppSession.sharedInstance;
            RequestManager manager = session.authManager;
            Intrinsics.checkNotNull(manager);
            AppSession.Companion.getSession();
            User user = session.user;
            Intrinsics.checkNotNull(user);
            manager.listLocations(this, user.getSelectedfoodcourt());
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    @Override
    public void onScheduleConfirmed(String value) {
        // Reloads the pre-order list with its pre-order flag set and sizes the sheet for the pre
        // order tab. If that title is absent, indexOf returns -1 and updateCartVisibility's catch
        // absorbs the lookup error.
        try {
            RestaurantListFragment fragment = this.preOrderFragment;
            if (fragment != null) {
                JSONObject listLocJsonObject = this.locationJson;
                Intrinsics.checkNotNull(listLocJsonObject);
                fragment.updateRestaurants(listLocJsonObject.getJSONObject("restlist"), this.foodCourtCode, this.foodCourtName, true);
            }
            this.updateCartVisibility(false, this.pageTitles.indexOf(this.getString(R.string.pre_order)));
            this.canShowScheduleDialog = true;
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, before the request code is checked.
        this.updateSheetPosition();
        // Request 1000 with a true proceed extra replays a tap on the cart bar container. That
        // container has a click listener only while the cart has items (see updateCartBar).
        if (requestCode == 1000 && data != null) {
            try {
                if (data.getExtras() != null) {
                    Bundle extras = data.getExtras();
                    Intrinsics.checkNotNull(extras);
                    if (extras.getBoolean("proceed", false)) {
                        ChooseLocationFragment fragment = this.cartFragment;
                        Intrinsics.checkNotNull(fragment);
                        fragment.binding.cartBarBinding.container.performClick();
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item is consumed without any action; every other item goes to the default
        // handling.
        return item.getItemId() == R.id.action_settings ? true : super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();
        AppSession.Companion.getSession();
        RequestManager manager = AppSession.sharedInstance.authManager;
        Intrinsics.checkNotNull(manager);
        // Unregisters this activity from the shared RequestManager each time the screen stops.
        manager.removeRequester(this);
    }

    /**
     * The progress overlay is hidden for every reply first. Status 1 or 2 shows jsonStr as an
     * error message and expands the sheet; other non-zero statuses do nothing more. Status 0 with
     * LOGINANDLISTLOCATION runs the reload below; any other type is ignored.
     */
    @Override
    public void deliver(String type, int status, String jsonStr, ApiResponse apiResponse) {
        TabbedPagerBinding mBinding = this.binding;
        Intrinsics.checkNotNull(mBinding);
        CustomProgressLayout mProgressLayout = mBinding.progressLayout;
        AppUtils.showProgress(mProgressLayout, false, "");
        if (status != 0) {
            if (status == 1 || status == 2) {
                AlertDialog errorDialog = AppUtils.createAlertDialog(this);
                errorDialog.setMessage(jsonStr);
                errorDialog.show();
                this.expandSheet();
            }
        } else if (Intrinsics.areEqual(type, "LOGINANDLISTLOCATION")) {
            AppSession.Companion.getSession();
            AppSession session = AppSession.sharedInstance;
            // The raw reply becomes the cached label that onCreate parses, and startDate restarts
            // the age that onResume checks.
            session.label = jsonStr;
            session.startDate = new Date();
            JSONArray foodCourts;
            JSONObject foodCourtNameHash;
            JSONObject foodCourtThumbnailHash;
            JSONObject foodCourtExtrasHash;
            ChooseLocationFragment cartFrag;
            try {
                this.locationJson = new JSONObject(jsonStr);
                foodCourts = this.locationJson.getJSONArray("foodcourtlist");
                JSONObject locationJson = this.locationJson;
                Intrinsics.checkNotNull(locationJson);
                foodCourtNameHash = locationJson.getJSONObject("foodcourtnamehash");
                locationJson = this.locationJson;
                Intrinsics.checkNotNull(locationJson);
                foodCourtThumbnailHash = locationJson.getJSONObject("foodcourtthumbnailhash");
                locationJson = this.locationJson;
                Intrinsics.checkNotNull(locationJson);
                foodCourtExtrasHash = locationJson.getJSONObject("foodcourtextrashash");
                // foodCourtCode must already name the chosen court, as set by onFoodCourtSelected
                // or onCreate; otherwise getJSONObject throws and the whole reload stops.
                JSONObject foodCourtJson = foodCourtExtrasHash.getJSONObject(this.foodCourtCode);
                JSONObject extras = foodCourtJson.getJSONObject("extras");
                applyExtras(extras);
                setupViewPager();
                // Lists that were already built get the new restlist; only the pre-order list is
                // refreshed with true.
                if (this.dineInFragment != null) {
                    RestaurantListFragment restaurantListFragment = this.dineInFragment;
                    Intrinsics.checkNotNull(restaurantListFragment);
                    JSONObject restLocationJson = this.locationJson;
                    Intrinsics.checkNotNull(restLocationJson);
                    restaurantListFragment.updateRestaurants(restLocationJson.getJSONObject("restlist"), this.foodCourtCode, this.foodCourtName, false);
                }

                if (this.preOrderFragment != null) {
                    RestaurantListFragment restaurantListFragment = this.preOrderFragment;
                    Intrinsics.checkNotNull(restaurantListFragment);
                    JSONObject restLocationJson = this.locationJson;
                    Intrinsics.checkNotNull(restLocationJson);
                    restaurantListFragment.updateRestaurants(restLocationJson.getJSONObject("restlist"), this.foodCourtCode, this.foodCourtName, true);
                }

                if (this.deliveryFragment != null) {
                    RestaurantListFragment restaurantListFragment = this.deliveryFragment;
                    Intrinsics.checkNotNull(restaurantListFragment);
                    JSONObject restLocationJson = this.locationJson;
                    Intrinsics.checkNotNull(restLocationJson);
                    restaurantListFragment.updateRestaurants(restLocationJson.getJSONObject("restlist"), this.foodCourtCode, this.foodCourtName, false);
                }

                boolean preOrderOnly;
                // The same pre-order-only test as onCreate, except this one also requires the
                // pre-order page to exist. Its result is passed as xpanded, which forces the slot
                // bar on.
                if (this.pageTitles.size() == 2 && this.preOrderFragment != null && this.pageTitles.contains(this.getString(R.string.pre_order))) {
                    RestaurantListFragment restaurantListFragment = this.preOrderFragment;
                    Intrinsics.checkNotNull(restaurantListFragment);
                    restaurantListFragment.isPreorder = true;
                    CartManager.instance.allowUnavailable = true;
                    preOrderOnly = true;
                } else {
                    preOrderOnly = false;
                }

                this.updateCartVisibility(preOrderOnly, 0);
                JSONObject restLocationJson = this.locationJson;
                Intrinsics.checkNotNull(restLocationJson);
                JSONObject listLocJsonObject = restLocationJson.getJSONObject("restlist");
                // restlist.rlist is a table: headers names the columns, and each row in values is
                // an array in that column order, so hasdinein is found by its header index. A
                // missing hasdinein header gives -1, whose getBoolean throws and ends the reload.
                JSONArray values = listLocJsonObject.getJSONObject("rlist").getJSONArray("values");
                JSONArray headerArray = listLocJsonObject.getJSONObject("rlist").getJSONArray("headers");
                ArrayList<String> headers = new ArrayList<>();
                for (int i = 0; i < headerArray.length(); i++) {
                    headers.add(headerArray.getString(i));
                }

                boolean hasDineIn = false;
                for (int i = 0; i < values.length(); i++) {
                    if (values.getJSONArray(i).getBoolean(headers.indexOf("hasdinein"))) {
                        hasDineIn = true;
                        break;
                    }
                }

                // Without any dine-in restaurant, start on the delivery tab
                if (!hasDineIn) {
                    // With four titles the delivery tab sits at position 2, as in [dine in, pre
                    // order, delivery, favourites]. Otherwise position 1 is taken, which is
                    // delivery in [dine in, delivery, favourites].
                    if (this.pageTitles.size() == 4) {
                        TabbedPagerBinding pagerBinding = this.binding;
                        Intrinsics.checkNotNull(pagerBinding);
                        pagerBinding.viewPager.setCurrentItem(2);
                    } else {
                        TabbedPagerBinding pagerBinding = this.binding;
                        Intrinsics.checkNotNull(pagerBinding);
                        pagerBinding.viewPager.setCurrentItem(1);
                    }
                } else {
                    TabbedPagerBinding pagerBinding = this.binding;
                    Intrinsics.checkNotNull(pagerBinding);
                    pagerBinding.viewPager.setCurrentItem(DEFAULT_INDEX);
                }

                // Without the sheet fragment there is no court list to update, so the reply
                // handling ends here.
                cartFrag = this.cartFragment;
                if (cartFrag == null) {
                    return;
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
                return;
            }

            try {
                // The sheet's court list receives the new hashes. Errors here are logged without
                // undoing the reload above.
                if (cartFrag.adapter != null) {
                    cartFrag.adapter.setData(foodCourts, foodCourtNameHash, foodCourtThumbnailHash, foodCourtExtrasHash, true);
                }
                cartFrag.resetSearch();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
