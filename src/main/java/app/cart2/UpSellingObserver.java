/*
 * LiveData observer on the cart summary screen that acts by an int code: it reloads the cart when
 * a flag turns true, refreshes the summary on any change, or shows upsell suggestions. The upsell
 * branch builds an UpSellingAdapter for the response items. It themes the upsell container from
 * AppSession settings and shows or hides it. It then records each item by food id, along with the
 * response's sub-menus, in the CartManager2 singleton. Checked exceptions, such as JSONException
 * from sub-menu parsing, are rethrown unchecked through sneakyThrow.
 */
package app.cart2;

import android.view.View;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.pririnex.daldazo.chekout.CartSummaryActivity;
import com.pririnex.daldazo.models.dynamiclanding.Flow;
import com.pririnex.daldazo.models.dynamiclanding.FrontendExtras;
import com.pririnex.daldazo.models.location.LocationDTO;
import com.pririnex.daldazo.models.location.Theme;
import com.pririnex.daldazo.models.menu.FoodItem;
import com.pririnex.daldazo.models.menu.UpSellingItemsResponse;

import app.AppSession;
import app.cart.CartManager2;
import app.databinding.ItemDetailBaseBinding;
import app.menu2.UpSellingAdapter;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.json.JSONObject;

public final class UpSellingObserver implements Observer {
    /**
     * 0 handles the cart refresh flag, 1 the summary trigger, and any other value an
     * UpSellingItemsResponse.
     */
    public final int type;
    public final CartSummaryActivity activity;

    public UpSellingObserver(CartSummaryActivity cartSummaryActivity, int i) {
        this.type = i;
        this.activity = cartSummaryActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        try {
            int i = this.type;
            CartSummaryActivity cartSummaryActivity = this.activity;
            switch (i) {
                case 0:
                    Boolean bool = (Boolean) obj;
                    int unusedOnRefresh = CartSummaryActivity.MAX_ITEMS_UNUSED;
                    Intrinsics.checkNotNullParameter(cartSummaryActivity, "this$0");
                    Intrinsics.checkNotNullExpressionValue(bool, "it");
                    // A true value reloads the cart and then sets the view model's cartEnabled to
                    // false; a false value does nothing. viewModel must be initialised or
                    // UninitializedPropertyAccessException is thrown.
                    if (bool.booleanValue()) {
                        cartSummaryActivity.reloadCart();
                        CartSummaryViewModel cartSummaryViewModel = cartSummaryActivity.viewModel;
                        if (cartSummaryViewModel != null) {
                            cartSummaryViewModel.getCartEnabled().setValue(Boolean.FALSE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                    return;
                case 1:
                    // The posted value is never read; any emission, including null, triggers
                    // refreshSummary.
                    Object str = obj;
                    int unusedOnSummary = CartSummaryActivity.MAX_ITEMS_UNUSED;
                    Intrinsics.checkNotNullParameter(cartSummaryActivity, "this$0");
                    cartSummaryActivity.refreshSummary();
                    return;
                default:
                    UpSellingItemsResponse upSellingItemsResponse = (UpSellingItemsResponse) obj;
                    int unusedOnUpSelling = CartSummaryActivity.MAX_ITEMS_UNUSED;
                    Intrinsics.checkNotNullParameter(cartSummaryActivity, "this$0");
                    Collection items;
                    // A null response, null items or an empty list hides the upsell recycler and
                    // skips everything else in this branch.
                    if (!((upSellingItemsResponse == null || (items = upSellingItemsResponse.getItems()) == null) ? true : items.isEmpty())) {
                        ItemDetailBaseBinding itemDetailBaseBinding = cartSummaryActivity.paymentSummaryBinding;
                        if (itemDetailBaseBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("paymentSummaryBinding");
                            throw null;
                        }
                        ViewGroup viewGroup = itemDetailBaseBinding.upsellingContainer;
                        AppSession.Companion companion = AppSession.Companion;
                        companion.getSession();
                        AppSession appSession = AppSession.sharedInstance;
                        LocationDTO locationDTO = appSession.location;
                        Theme theme;
                        String buttonbackground;
                        // The container takes the location theme's button background colour. It
                        // falls back to a fixed colour when the location, theme or value is
                        // missing. Color.parseColor throws IllegalArgumentException for a
                        // malformed theme value, which propagates out of onChanged.
                        viewGroup.setBackgroundColor(Color.parseColor((locationDTO == null || (theme = locationDTO.getTheme()) == null || (buttonbackground = theme.getButtonbackground()) == null) ? "#fffebf34" : buttonbackground));
                        ArrayList<FoodItem> itemList;
                        if (upSellingItemsResponse == null || (itemList = upSellingItemsResponse.getItems()) == null) {
                            itemList = new ArrayList<>();
                        }
                        // The new adapter replaces any adapter previously stored on the activity
                        // and is attached to the recycler below.
                        UpSellingAdapter upSellingAdapter = new UpSellingAdapter(itemList, cartSummaryActivity);
                        cartSummaryActivity.upSellingAdapter = upSellingAdapter;
                        ItemDetailBaseBinding listVisibilityBinding = cartSummaryActivity.paymentSummaryBinding;
                        if (listVisibilityBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("paymentSummaryBinding");
                            throw null;
                        }
                        listVisibilityBinding.upsellingRecycler.setVisibility(View.VISIBLE);
                        ItemDetailBaseBinding listAdapterBinding = cartSummaryActivity.paymentSummaryBinding;
                        if (listAdapterBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("paymentSummaryBinding");
                            throw null;
                        }
                        listAdapterBinding.upsellingRecycler.setAdapter(upSellingAdapter);
                        companion.getSession();
                        Flow flow = appSession.flow;
                        FrontendExtras frontendExtras;
                        // Only a hideUpselling value of exactly true hides the container. A
                        // missing flow, missing extras or a null flag leave it visible. The
                        // recycler itself was made visible above in either case.
                        boolean areEqual = Intrinsics.areEqual((flow == null || (frontendExtras = flow.getFrontendExtras()) == null) ? null : frontendExtras.getHideUpselling(), Boolean.TRUE);
                        ItemDetailBaseBinding containerBinding = cartSummaryActivity.paymentSummaryBinding;
                        if (areEqual) {
                            if (containerBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("paymentSummaryBinding");
                                throw null;
                            }
                            containerBinding.upsellingContainer.setVisibility(View.GONE);
                        } else {
                            if (containerBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("paymentSummaryBinding");
                                throw null;
                            }
                            containerBinding.upsellingContainer.setVisibility(View.VISIBLE);
                        }
                        Iterable<FoodItem> upSellingItems;
                        if (upSellingItemsResponse != null && (upSellingItems = upSellingItemsResponse.getItems()) != null) {
                            // Each item is marked as an upsell item and stored in foodItemsById
                            // under its food id, replacing any entry with the same id. An item
                            // with no food id makes checkNotNull throw after the adapter is
                            // already attached, so the sub-menus below are then skipped.
                            for (FoodItem foodItem : upSellingItems) {
                                foodItem.setUpSellingItem(Boolean.TRUE);
                                CartManager2.Companion cartManagerCompanion = CartManager2.companion;
                                Map<String, FoodItem> map = CartManager2.instance.foodItemsById;
                                String foodid = foodItem.getFoodid();
                                Intrinsics.checkNotNull(foodid);
                                map.put(foodid, foodItem);
                            }
                        }
                        Map<?, ?> currentMenuData;
                        Map<?, ?> menuData;
                        // Sub-menus are copied only when menuData is non-empty. Each value is
                        // serialised to JSON with Gson, parsed into a JSONObject and stored with
                        // putSubMenu under its map key. For example, an entry keyed "a" holding a
                        // map is stored as that map's JSONObject under "a".
                        if (!((upSellingItemsResponse == null || (currentMenuData = upSellingItemsResponse.getMenuData()) == null) ? true : currentMenuData.isEmpty())) {
                            if (upSellingItemsResponse == null || (menuData = upSellingItemsResponse.getMenuData()) == null) {
                                menuData = null;
                            }
                            Intrinsics.checkNotNull(menuData);
                            for (Map.Entry entry : menuData.entrySet()) {
                                CartManager2.Companion cartManagerCompanion = CartManager2.companion;
                                CartManager2.instance.putSubMenu(new JSONObject(new com.google.gson.Gson().toJson(entry.getValue())), (String) entry.getKey());
                            }
                            return;
                        }
                        return;
                    }
                    ItemDetailBaseBinding hiddenListBinding = cartSummaryActivity.paymentSummaryBinding;
                    if (hiddenListBinding != null) {
                        hiddenListBinding.upsellingRecycler.setVisibility(View.GONE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentSummaryBinding");
                        throw null;
                    }
            }
        } catch (Throwable thrown) {
            // Every exception from onChanged leaves here with its type unchanged, including
            // UninitializedPropertyAccessException and JSONException; sneakyThrow lets checked
            // ones escape a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
