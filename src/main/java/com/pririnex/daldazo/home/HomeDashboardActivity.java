/*
 * Hosts the bottom-navigation home screen. onCreate links the nav bar and the navigation
 * controller in both directions and tints the bar's items from the session theme, with fixed
 * defaults. It then registers the status receiver and jumps to the orders tab once when the
 * session flag is set. Push data arriving through onStatusReceived marks the session enabled and
 * reloads the order and slot history when that screen is showing. onAppUpdateChecked pairs a
 * stored update record with the Play Core update info, and the receiver registered in onCreate is
 * unregistered in onDestroy.
 */
package com.pririnex.daldazo.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.AppSession;
import app.callbacks.LocationObserver;
import app.discount.JsonMapper;
import app.foodcourt.listeners.AppUpdateDialogFragment;
import app.foodcourt.listeners.AppUpdateListener;
import app.foodcourt.listeners.FoodCourtViewModel;
import app.databinding.BottomNavBinding;
import app.daldazo.callbacks.CallbackDispatcher;
import app.daldazo.callbacks.NavBarDestinationSync;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.pririnex.compass.R;
import com.pririnex.daldazo.activities.BaseAppActivity;
import com.pririnex.daldazo.home.history.OrderAndSlotHistoryFragment;
import com.pririnex.daldazo.models.AppUpdate;
import com.pririnex.daldazo.models.fcm.NotifyOrder;
import com.pririnex.daldazo.models.location.LocationDTO;
import com.pririnex.daldazo.models.location.Theme;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Ref;

import ui.foodcourt.AppUpdateObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class HomeDashboardActivity extends BaseAppActivity implements AppUpdateListener {
    public static final int STATE = 0;
    public static final int NONE = STATE;
    public BottomNavBinding binding;
    public final Lazy viewModel;

    /**
     * Holds the single LiveData instance that is also exposed as messages, so both names refer to
     * the same object.
     */
    public static final class Companion {
        public static final Companion INSTANCE = null;
        public static final MutableLiveData<String> liveData = new MutableLiveData<>();
    }

    /** Unread notification count (as text), posted by the home tab. */
    public static final MutableLiveData<String> messages = Companion.liveData;

    public HomeDashboardActivity() {
        new LinkedHashMap<>();
        // The view model is created on the first getViewModel call rather than in the constructor,
        // because the activity is not yet attached when it is constructed; ViewModelProvider
        // scopes it to this activity so it survives configuration changes.
        this.viewModel = LazyKt.lazy(() -> (FoodCourtViewModel) new ViewModelProvider(HomeDashboardActivity.this).get(FoodCourtViewModel.class));
    }

    public final FoodCourtViewModel getViewModel() {
        return (FoodCourtViewModel) this.viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LocationDTO locationDTO;
        Theme theme;
        LocationDTO locationDTO2;
        Theme theme2;
        super.onCreate(savedInstanceState);
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_home_dashboard);

        this.binding = (BottomNavBinding) viewDataBinding;
        NavController findNavController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationBarView setupWithNavController = this.binding.navView;
        // Taps navigate through NavigationUI, and its boolean result tells the bar whether to mark
        // the tapped item selected, so an item with no matching destination stays unselected.
        setupWithNavController.setOnItemSelectedListener(item -> NavigationUI.onNavDestinationSelected(item, findNavController));
        NavController nav = findNavController;
        WeakReference weakReference = new WeakReference<>(setupWithNavController);
        // The nav view is held through a WeakReference so the listener kept by the controller does
        // not keep the view alive after it is gone.
        NavBarDestinationSync navBarDestinationSync = new NavBarDestinationSync(weakReference, nav);
        NavController navController = nav;
        // The controller may already be at a destination before the listener is added; adding it
        // replays the current destination, which selects the matching item right away.
        navController.addOnDestinationChangedListener(navBarDestinationSync);
        try {
            AppSession.Companion companion = AppSession.Companion;
            companion.getSession();
            AppSession session = AppSession.sharedInstance;
            locationDTO = session.location;
            String str;
            // A missing link anywhere in the chain (no location, no theme or no colour) falls back
            // to the default, and the assignments inside the condition fill theme and str as the
            // checks pass.
            if (locationDTO == null || (theme = locationDTO.getTheme()) == null
                    || (str = theme.getButtonbackground()) == null) {
                str = "#00B4B4";
            }
            companion.getSession();
            locationDTO2 = session.location;
            String str2;
            // The same fallback chain applies to the unchecked colour, with its own default.
            if (locationDTO2 == null || (theme2 = locationDTO2.getTheme()) == null
                    || (str2 = theme2.getButton_unchecked_background()) == null) {
                str2 = "#717171";
            }
            // A leading minus on the attribute means "not checked". The two colours match the
            // states by index: unchecked gets str2 and checked gets str.
            // A malformed theme string falls back to the default colour, so the receiver
            // registration and the orders navigation still run.
            int uncheckedColor = parseColorOr(str2, "#717171");
            int checkedColor = parseColorOr(str, "#00B4B4");
            // Icons and text get separate but identical state lists; for example, with no theme at
            // all, checked items use #00B4B4 and unchecked ones #717171.
            ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}}, new int[]{uncheckedColor, checkedColor});
            this.binding.navView.setItemIconTintList(colorStateList);
            ColorStateList colorStateList2 = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}}, new int[]{uncheckedColor, checkedColor});
            this.binding.navView.setItemTextColor(colorStateList2);
            // Registered here and unregistered in onDestroy, so the receiver lives as long as the
            // activity.
            registerStatusReceiver();
            companion.getSession();
            // The flag is cleared before navigating so the jump to the orders tab happens once
            // rather than on every later onCreate.
            if (session.flag) {
                companion.getSession();
                session.flag = false;
                Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.navigation_orders, null, null);
            }
        } catch (Exception e) {
            // An exception anywhere in the block skips the steps after it, such as registering the
            // receiver, but the observers below are still attached.
            e.getMessage();
        }
        // Both observers are bound to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        getViewModel().feedbackSubmitted.observe(this, new LocationObserver(this, 14));
        getViewModel().adsUrl.observe(this, new CallbackDispatcher(this, 11));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterStatusReceiver();
    }

    @Override
    public void onStatusReceived(HashMap<?, ?> data) {
        try {
            // Serialising the untyped map and reading it back converts it into a NotifyOrder; a
            // map that does not fit throws, and the catch below ignores it.
            NotifyOrder notifyOrder = new JsonMapper().fromJson(new JsonMapper().toJson(data), NotifyOrder.class);
            if ("order".equals(notifyOrder.getPushtype()) || "slot".equals(notifyOrder.getPushtype())) {
                AppSession.Companion companion = AppSession.Companion;
                companion.getSession();
                AppSession session = AppSession.sharedInstance;
                // Enabled is set for every order or slot push, even when the history screen is not
                // the one showing.
                Boolean enabled = session.enabled = Boolean.TRUE;
                Fragment F = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
                if (F != null) {
                    // The primary navigation fragment of the nav host is the destination currently
                    // shown, so only a visible history screen is reloaded.
                    Fragment fragment = F.getChildFragmentManager().getPrimaryNavigationFragment();
                    if (fragment != null && (fragment instanceof OrderAndSlotHistoryFragment)) {
                        OrderAndSlotHistoryFragment orderAndSlotHistoryFragment = (OrderAndSlotHistoryFragment) fragment;
                        if ("order".equals(notifyOrder.getPushtype())) {
                            // Only order pushes clear disableBookmarking; slot pushes reload the
                            // history without changing it.
                            orderAndSlotHistoryFragment.disableBookmarking = false;
                        }
                        companion.getSession();
                        session.enabled = enabled;
                        orderAndSlotHistoryFragment.loadHistory();
                    }
                }
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public void onAppUpdateChecked(final AppUpdate update) {
        try {
            final AppUpdateDialogFragment appUpdateDialogFragment = new AppUpdateDialogFragment();
            // Mode 0 is private mode, and the stored record, if any, is JSON under the "appUpdate"
            // key.
            SharedPreferences sharedPreferences = getSharedPreferences("appUpdate", 0);
            AppUpdate appUpdate2;
            try {
                String string = sharedPreferences.getString("appUpdate", null);
                // A missing, empty or unparseable record yields null, which is passed on to the
                // observer as is.
                if (string != null && string.length() != 0) {
                    appUpdate2 = new JsonMapper().fromJson(string, AppUpdate.class);
                } else {
                    appUpdate2 = null;
                }
            } catch (Exception unused) {
                appUpdate2 = null;
            }
            // Boolean.TRUE.equals treats a null availability as no update.
            if (Boolean.TRUE.equals(update.isUpdateAvailable()) && Build.VERSION.SDK_INT >= 21) {
                String str = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                Ref.ObjectRef<Object> ref = new Ref.ObjectRef<>();
                System.out.print((Object) ("Current version is: " + str));
                Context applicationContext;
                // The application context is preferred so the manager does not retain this
                // activity. The activity is used only if that context is null.
                AppUpdateManager manager = AppUpdateManagerFactory.create((applicationContext = getApplicationContext()) == null ? this
                        : applicationContext);
                Task<AppUpdateInfo> appUpdateInfo = manager.getAppUpdateInfo();
                // The observer runs only when the update-info task succeeds, and it receives the
                // stored record, the new one, the dialog to show and an empty holder.
                appUpdateInfo.addOnSuccessListener(new AppUpdateObserver(ref, this, appUpdate2, update, appUpdateDialogFragment));
            }
        } catch (Throwable th2) {
            // Checked exceptions, such as the one getPackageInfo declares, are rethrown unchanged;
            // the helper's return type only lets the call stand after throw.
            throw sneakyThrow(th2);
        }
    }

    // Parses a colour string, using the fallback when the value is malformed
    private static int parseColorOr(String value, String fallback) {
        try {
            return Color.parseColor(value);
        } catch (RuntimeException e) {
            // The fallback strings passed in are fixed hex colours, so this second parse succeeds.
            return Color.parseColor(fallback);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
