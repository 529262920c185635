/*
 * Hosts the restaurant menu. onCreate reads the CartManager2 static instance to set the title and
 * the session currency, works out from intent extras and restaurant extras whether quantities can
 * be changed, and places a MenuFragment configured with those flags in the container. Both the
 * system back key and the toolbar home item go through onBackPressed. That method may ask before
 * dropping a non-empty cart; otherwise it clears the cart's menu state, cancels the menu request
 * and returns the selected session to the caller. CartManager2, CartManager and AppSession are
 * static instances shared with other screens, so the resets made here reach them too.
 */
package com.pririnex.daldazo.home.menu;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.AppSession;
import app.AppUtils;

import app.callbacks.LocationObserver;

import app.cart.CartManager;
import app.cart.CartManager2;

import com.pririnex.compass.R;
import com.pririnex.daldazo.activities.BaseAppActivity;
import com.pririnex.daldazo.models.foodcourt.restaurant.Restaurant;
import com.pririnex.daldazo.models.foodcourt.restaurant.RestaurantExtras;
import com.pririnex.daldazo.models.location.Currency;
import com.pririnex.daldazo.models.prebooking.PreBooking;

import app.databinding.ToolbarBinding2;

import app.menu2.DialogCloseListener;

import app.accesscode.ClickDispatcher;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.cart2.DialogClickListener;

import app.menu.MenuViewModel;

import org.json.JSONObject;

public final class MenuActivity extends BaseAppActivity {
    public static final int DEFAULT_STATE = 0;
    public static final int NO_VALUE = 0;

    public ToolbarBinding2 binding;
    public MenuFragment homeFragment;
    /**
     * Read from the is_reorder extra, with false when the extra is absent.
     */
    public boolean isReorder;
    public MenuViewModel viewModel;
    /**
     * Filled lazily by findCachedViewById.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Refreshes the menu for every request and result code. homeFragment is set in onCreate, so a
     * result arriving before then throws, while a null menuAdapter only skips the notify.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MenuFragment menuFragment = this.homeFragment;
        if (menuFragment != null) {
            menuFragment.refreshMenu();
            menuFragment = this.homeFragment;
            if (menuFragment != null) {
                RecyclerView.Adapter adapter2 = menuFragment.menuAdapter;
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("homeFragment");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("homeFragment");
            throw null;
        }
    }

    /**
     * A reorder goes straight back with no prompt and no resets. Every other exit goes through the
     * cart checks below.
     */
    @Override
    public void onBackPressed() {
        if (this.isReorder) {
            super.onBackPressed();
        } else {
            CartManager2 cartInstance = CartManager2.instance;
            // The prompt appears only when autoApply is off and the cart holds items. With
            // autoApply off and 3 items, the dialog shows and nothing is reset here. With 0 items,
            // or with autoApply on at any count, the code below resets the cart and leaves.
            if (!cartInstance.autoApply && cartInstance.getTotalQuantity() > 0) {
                // Ask before leaving the menu while the cart still has items
                final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
                builder.setMessage(this.getString(R.string.clear_all_the_items_in_your_cart));
                final String string = this.getString(R.string.cancel);
                // Cancel uses a shared listener constant, while the clear button uses a
                // DialogClickListener bound to this activity, so what clearing does lives in that
                // class.
                final DialogInterface.OnClickListener kt = DialogCloseListener.MENU;
                builder.setNegativeButton(string, kt);
                String string2 = this.getString(R.string.clear_cart);
                final DialogInterface.OnClickListener cartActivity = new DialogClickListener(this, 7);
                builder.setPositiveButton(string2, cartActivity);
                final AlertDialog create = builder.create();

                // A touch outside the dialog does not dismiss it, so the user has to pick a button
                // or use the back key.
                create.setCanceledOnTouchOutside(false);
                create.show();
            } else {
                // With autoApply on, the pending flag and the CartManager slot are kept, and only
                // the resets that follow apply.
                if (!cartInstance.autoApply) {
                    cartInstance.hasPendingOrder = false;
                    final CartManager instance = CartManager.instance;
                    final JSONObject slot = new JSONObject();
                    // The slot is replaced with an empty JSON object rather than null.
                    instance.slot = slot;
                }

                // These resets run on every non-reorder exit that skips the prompt, so the next
                // menu opened starts without extras, selections, a subscription option or a cached
                // menu response.
                cartInstance.extraOptions = new HashMap<>();
                cartInstance.clearSelections();
                cartInstance.subscriptionOption = null;
                cartInstance.menuResponse = null;
                final Intent intent = this.getIntent();
                final MenuViewModel viewModel = this.viewModel;
                final String s = "viewModel";
                if (viewModel != null) {
                    // -1 is Activity.RESULT_OK. The launching intent is returned carrying the view
                    // model's selectedSession under the same key that onCreate reads the fetch
                    // date from.
                    this.setResult(-1, intent.putExtra("selectedViewOnlyMenuFetchDate", viewModel.selectedSession));
                    AppSession.Companion.getSession();
                    // getSession is called before the static shared instance is read, and the
                    // session currency set in onCreate is cleared on exit.
                    AppSession.sharedInstance.currency = null;
                    final MenuViewModel viewModel2 = this.viewModel;
                    if (viewModel2 != null) {
                        // The in-flight menu request is cancelled before the activity finishes.
                        viewModel2.cancelMenuRequest();
                        super.onBackPressed();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(s);
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(s);
                    throw null;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this activity through the standard ViewModelProvider, so the instance survives
        // configuration changes.
        this.viewModel = (MenuViewModel)new ViewModelProvider((androidx.lifecycle.ViewModelStoreOwner)this).get(MenuViewModel.class);
        final ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_menu);
        Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(this, R.layout.activity_menu)");
        this.binding = (ToolbarBinding2) contentBinding;
        this.isReorder = this.getIntent().getBooleanExtra("is_reorder", false);
        final String appFlavor = AppUtils.getAppFlavor();
        // -1 as a color int is opaque white (0xFFFFFFFF); other flavors keep the toolbar color
        // from the layout.
        if (appFlavor.equals("daldazo")) {
            this.getBinding().toolbar.setBackgroundColor(-1);
        }

        final CartManager2 instance2 = CartManager2.instance;
        final Restaurant restaurant = instance2.restaurant;
        RestaurantExtras restaurantExtras;
        Currency currency;
        // currency stays null when there is no restaurant, no extras or no currency.
        if (restaurant != null && (restaurantExtras = restaurant.getExtras()) != null) {
            currency = restaurantExtras.getCurrency();
        } else {
            currency = null;
        }

        // The session currency changes only when the restaurant has one, and otherwise keeps its
        // earlier value. The chain is read again here, giving the same non-null value as above.
        if (currency != null) {
            AppSession.Companion.getSession();
            final AppSession instance3 = AppSession.sharedInstance;
            final Restaurant currentRestaurant = instance2.restaurant;
            Currency currentCurrency;
            if(currentRestaurant == null)
            {
                currentCurrency = null;
            }
            else
            {
                final RestaurantExtras extras = currentRestaurant.getExtras();
                if(extras == null)
                {
                    currentCurrency = null;
                }
                else
                {
                    currentCurrency = extras.getCurrency();
                }
            }

            instance3.currency = currentCurrency;
        }

        // The title falls back from the restaurant name, to the pre-booking name (which may itself
        // be null), to the home string.
        if (instance2.restaurant != null) {
            this.setTitle((CharSequence)instance2.restaurant.getName());
        } else {
            if (instance2.preBooking != null) {
                final PreBooking preBooking = instance2.preBooking;

                this.setTitle((CharSequence)(preBooking == null ? null : preBooking.getName()));
            }
            else {
                this.setTitle((CharSequence)this.getString(R.string.home));
            }
        }

        // The toolbar is looked up through the view cache before it becomes the action bar.
        this.setSupportActionBar((Toolbar) this.findCachedViewById(R.id.toolbar));
        this.initBackNavigation();
        final boolean viewMenuOnly = this.getIntent().getBooleanExtra("viewMenuOnly", false);
        // Null when the caller passed no date.
        final String orDefault = this.getIntent().getStringExtra("selectedViewOnlyMenuFetchDate");

        // Quantities can only be changed when neither the restaurant nor the caller asks for a view-only menu
        boolean showChangeQuantity = false;
        // break restricted leaves showChangeQuantity false. A menuViewOnly of TRUE gives false
        // even when viewMenuOnly is false, while a null or false menuViewOnly together with a
        // false viewMenuOnly gives true. areEqual keeps a null menuViewOnly from throwing.
        restricted: {
            final Restaurant restaurantInstance = instance2.restaurant;
            if (restaurantInstance != null) {
                final RestaurantExtras extras = restaurantInstance.getExtras();
                if (extras != null ? Intrinsics.areEqual(extras.getMenuViewOnly(), Boolean.TRUE) : false) {
                    break restricted;
                }
            }

            if (!viewMenuOnly) {
                showChangeQuantity = true;
            }
        }

        // String.valueOf on a null String gives the text "null", so a missing extra reaches the
        // fragment as that four-letter string, not as null.
        final String selectedDate = String.valueOf(orDefault);
        final MenuFragment homeFragment = new MenuFragment();
        final Bundle $this$apply = new Bundle();
        $this$apply.putBoolean("showChangeQuantity", showChangeQuantity);
        $this$apply.putBoolean("viewMenuOnly", viewMenuOnly);
        $this$apply.putString("selectedViewOnlyMenuFetchDate", selectedDate);
        homeFragment.setArguments($this$apply);
        this.homeFragment = homeFragment;
        final FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        final FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        final int id = this.getBinding().container.getId();
        final String s3 = "homeFragment";
        final MenuFragment homeFragment2 = this.homeFragment;
        if (homeFragment2 != null) {
            transaction.replace(id, homeFragment2);
            // commit is asynchronous, so the fragment's views do not exist yet when onCreate
            // continues.
            transaction.commit();
            ((TextView)this.findCachedViewById(R.id.foodItemButton)).setOnClickListener(new ClickDispatcher(this,20));

            final MenuViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                // Observed with the activity as owner, so the observer stays active until the
                // activity is destroyed.
                viewModel.getMessage().observe(this, new LocationObserver(this,19));
                try
                {
                    // The food item button is hidden when no restaurant is set or the flavor is
                    // timetoeat. Its click listener stays set either way.
                    if((instance2.restaurant == null) || (Intrinsics.areEqual(AppUtils.getAppFlavor(), "timetoeat")))
                    {
                        final TextView foodItemsButton2 = (TextView)this.findCachedViewById(R.id.foodItemButton);
                        foodItemsButton2.setVisibility(View.GONE);
                    }
                }
                catch (Exception e2)
                {
                    // Hiding the button is best effort only
                }
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(s3);
            throw null;
        }
    }

    /**
     * Looks up a view once and caches it. A missing view is not cached, so later calls search
     * again, and cached views are kept until the map is cleared.
     */
    public View findCachedViewById(int id) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    public final ToolbarBinding2 getBinding() {
        ToolbarBinding2 currentBinding = binding;
        // Throws if called before onCreate assigns the binding, and the exception names mBinding.
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        return currentBinding;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The toolbar home item takes the same path as the back key, so the cart prompt and the
        // resets apply to both.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
