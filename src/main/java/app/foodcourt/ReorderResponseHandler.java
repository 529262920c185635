/*
 * Handles the menu reply for a reorder and decides whether every item of the old order can be
 * ordered again. On code 0 the reply is loaded into the shared CartManager2 instance and the
 * session: menu, labels, hide-price flag, items by food id, sub menu, cart options and kitchen
 * note slot. Each reorder item is then checked against that menu, and the task's callback gets
 * onSuccess, or onItemUnavailable for the first item that fails. Codes 1 and 2 clear the session's
 * cached menu and report onFailure, while any other code gets no callback. Any throwable raised
 * inside is rethrown unchanged through rethrow.
 */
package app.foodcourt;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.account.ComboItemDetails;
import com.pririnex.daldazo.models.account.Foodorderlist;
import com.pririnex.daldazo.models.foodcourt.restaurant.Restaurant;
import com.pririnex.daldazo.models.foodcourt.restaurant.RestaurantExtras;
import com.pririnex.daldazo.models.menu.Extras;
import com.pririnex.daldazo.models.menu.FoodItem;
import com.pririnex.daldazo.models.menu.LinkedSubItems;
import com.pririnex.daldazo.models.menu.MenuItemResponse;
import com.pririnex.daldazo.models.menu.Options;
import com.pririnex.daldazo.models.menu.SubMenu;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.AppSession;
import app.cart.CartManager2;
import app.discount.JsonMapper;
import app.libraries.ApiResponse;
import app.network.RequestCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONObject;

public final class ReorderResponseHandler implements RequestCallback {
    /**
     * The task supplies the context, items, restaurant and callback, and it receives the parsed
     * menu reply in its menuResponse field.
     */
    public final ReorderTask task;

    @Override
    public void deliver(String tag, int errorCode, String message, ApiResponse response) {
        try {
            switch (errorCode) {
                case 0:
                    ReorderTask reorderTask = this.task;
                    // A payload that is not a MenuItemResponse throws ClassCastException here, and
                    // the catch block rethrows it.
                    MenuItemResponse menuResponse = (MenuItemResponse) (response != null ? response.data : null);
                    // The reply is stored even when null, because the empty-menu check below reads
                    // it back from the task.
                    reorderTask.menuResponse = menuResponse;
                    if (menuResponse != null) {
                        CartManager2 cartManager = CartManager2.instance;
                        cartManager.menuResponse = menuResponse;
                        AppSession.Companion.getSession();
                        AppSession.sharedInstance.user = menuResponse.getUser();
                        cartManager.labels = menuResponse.getLabels();
                        Extras extras = menuResponse.getExtras();
                        RestaurantExtras restaurantExtras;
                        Boolean hidePrice;
                        // hidePrice takes the restaurant extras flag only when extras, restextras
                        // and the flag are all present. Any missing link makes it false.
                        if (extras != null && (restaurantExtras = extras.getRestextras()) != null
                                && (hidePrice = restaurantExtras.getHidePrice()) != null) {
                            cartManager.hidePrice = hidePrice;
                        } else {
                            cartManager.hidePrice = false;
                        }

                        Iterable<FoodItem> menuItems = menuResponse.getMenu();
                        if (menuItems != null) {
                            // Items are keyed by food id, so a later item with the same id
                            // replaces an earlier one. An item without an id fails checkNotNull
                            // with a NullPointerException.
                            for (FoodItem foodItem : menuItems) {
                                String foodId = foodItem.getFoodid();
                                Intrinsics.checkNotNull(foodId);
                                cartManager.foodItemsById.put(foodId, foodItem);
                            }
                        }

                        MenuItemResponse storedResponse = cartManager.menuResponse;
                        // This check cannot fail, since the same response was assigned to
                        // cartManager.menuResponse above.
                        Intrinsics.checkNotNull(storedResponse);
                        SubMenu subMenu = storedResponse.getSubmenu();
                        // the cart receives its own copy of the sub menu as JSON
                        SubMenu subMenuCopy = subMenu != null ? subMenu.clone() : null;
                        JSONObject subMenuJson = new JSONObject(new JsonMapper().toJson(subMenuCopy));
                        Restaurant restaurant = reorderTask.restaurant;
                        // The copy is filed under the task restaurant's uniqid, or under null when
                        // the task has no restaurant.
                        cartManager.putSubMenu(subMenuJson, restaurant != null ? restaurant.getUniqid() : null);
                        cartManager.cartOptions = menuResponse.getCartOptions();

                        Restaurant noteRestaurant = reorderTask.restaurant;
                        RestaurantExtras noteExtras;
                        boolean kitchenNoteEnabled;
                        if (noteRestaurant != null && (noteExtras = noteRestaurant.getExtras()) != null) {
                            // Kitchen notes count as enabled only when hidenotetokitchen is
                            // exactly Boolean.FALSE. A null or TRUE flag, or a missing restaurant
                            // or extras, leaves them off.
                            kitchenNoteEnabled = Intrinsics.areEqual(noteExtras.getHidenotetokitchen(), Boolean.FALSE);
                        } else {
                            kitchenNoteEnabled = false;
                        }

                        if (kitchenNoteEnabled) {
                            Restaurant currentRestaurant = reorderTask.restaurant;
                            // An existing note for this restaurant is kept; an empty note is added
                            // only when none is stored yet.
                            if (!cartManager.kitchenNotes.containsKey(currentRestaurant != null ? currentRestaurant.getUniqid() : null)) {
                                Restaurant noteTarget = reorderTask.restaurant;
                                if (noteTarget != null) {
                                    String uniqid = noteTarget.getUniqid();
                                    if (uniqid != null) {
                                        cartManager.kitchenNotes.put(uniqid, "");
                                    }
                                }
                            }
                        }
                    }

                    MenuItemResponse loadedResponse = reorderTask.menuResponse;
                    Collection<FoodItem> loadedMenu = loadedResponse != null ? loadedResponse.getMenu() : null;
                    // A missing or empty menu is reported as the first reorder item being
                    // unavailable. reOrderItems must therefore not be empty here, since first()
                    // throws on an empty list. The break that follows skips onSuccess.
                    if (loadedMenu == null || loadedMenu.isEmpty()) {
                        reorderTask.callback.onItemUnavailable(reorderTask.context.getString(R.string.reorder_item_unavailable, CollectionsKt.first(reorderTask.reOrderItems).getFoodname()));
                        break;
                    }

                    // Items are checked in order, and the first failure reports that item and
                    // returns, so onSuccess is reached only when every item passes.
                    for (Foodorderlist reOrderItem : reorderTask.reOrderItems) {
                        if (reOrderItem.getComboItemDetails() == null) {
                            FoodItem foodItem = CartManager2.instance.foodItemsById.get(reOrderItem.getFoodid());
                            // Availability must be exactly Boolean.TRUE. A null flag, or a food id
                            // missing from the loaded items, counts as unavailable.
                            if (foodItem == null || !Intrinsics.areEqual(foodItem.isAvailable(), Boolean.TRUE)) {
                                reorderTask.callback.onItemUnavailable(reorderTask.context.getString(R.string.reorder_item_unavailable, reOrderItem.getFoodname()));
                                return;
                            }
                        } else {
                            if (reOrderItem.getComboItemDetails() != null) {
                                HashMap<String, FoodItem> foodItemsById = CartManager2.instance.foodItemsById;
                                ComboItemDetails comboItemDetails = reOrderItem.getComboItemDetails();
                                Intrinsics.checkNotNull(comboItemDetails);
                                // For a combo, the combo's own food id must be in the loaded items
                                // and available. The failure message then names the combo rather
                                // than the ordered choice.
                                FoodItem comboFoodItem = foodItemsById.get(comboItemDetails.getFoodId());
                                if (comboFoodItem == null || !Intrinsics.areEqual(comboFoodItem.isAvailable(), Boolean.TRUE)) {
                                    ComboItemDetails unavailableCombo = reOrderItem.getComboItemDetails();
                                    Intrinsics.checkNotNull(unavailableCombo);
                                    reorderTask.callback.onItemUnavailable(reorderTask.context.getString(R.string.reorder_item_unavailable, unavailableCombo.getFoodName()));
                                    return;
                                }
                            }

                            // the combo's choice must still be offered in its sub item category
                            MenuItemResponse cartResponse = CartManager2.instance.menuResponse;
                            Options options = null;
                            if (cartResponse != null) {
                                SubMenu cartSubMenu = cartResponse.getSubmenu();
                                if (cartSubMenu != null) {
                                    HashMap<String, TreeMap<String, Options>> subMenuExtras = cartSubMenu.getExtras();
                                    if (subMenuExtras != null) {
                                        ComboItemDetails details = reOrderItem.getComboItemDetails();
                                        // The lookup goes from the sub menu extras to the combo's
                                        // sub item category, then to the option named by the
                                        // ordered item's food name. Any missing step leaves
                                        // options null.
                                        TreeMap<String, Options> categoryOptions = subMenuExtras.get(details != null ? details.getSubItemCategory() : null);
                                        if (categoryOptions != null) {
                                            options = categoryOptions.get(reOrderItem.getFoodname());
                                        }
                                    }
                                }
                            }

                            String optionFoodId = options != null ? options.getFoodid() : null;
                            // A null or empty option food id fails the item, and this also covers
                            // every case where no option was found.
                            if (optionFoodId == null || optionFoodId.length() == 0) {
                                reorderTask.callback.onItemUnavailable(reorderTask.context.getString(R.string.reorder_item_unavailable, reOrderItem.getFoodname()));
                                return;
                            }
                        }

                        // Linked sub items are checked for both plain and combo items, once the
                        // item itself has passed.
                        Map linkedSubItems = reOrderItem.getLinkedsubitems();
                        if (linkedSubItems != null && !linkedSubItems.isEmpty()) {
                            Map currentLinkedSubItems = reOrderItem.getLinkedsubitems();
                            boolean subItemsAvailable;
                            // The labeled block sets subItemsAvailable. Every failed check breaks
                            // out with false, and only running through all categories sets it
                            // true.
                            checkSubItems:
                            {
                                if (currentLinkedSubItems != null) {
                                    for (Map.Entry entry : (Set<Map.Entry>) currentLinkedSubItems.entrySet()) {
                                        String category = (String) entry.getKey();
                                        Iterable<LinkedSubItems> selectedSubItems = (ArrayList<LinkedSubItems>) entry.getValue();

                                        MenuItemResponse listResponse = reorderTask.menuResponse;
                                        SubMenu listSubMenu;
                                        ArrayList<String> categoryList;
                                        // A category counts as missing only when the sub menu list
                                        // exists and lacks it. With no response, sub menu or list,
                                        // this check passes.
                                        boolean missingFromList = listResponse != null && (listSubMenu = listResponse.getSubmenu()) != null
                                                && (categoryList = listSubMenu.getList()) != null && !categoryList.contains(category);
                                        if (!missingFromList) {
                                            MenuItemResponse extrasResponse = reorderTask.menuResponse;
                                            SubMenu extrasSubMenu;
                                            HashMap<String, TreeMap<String, Options>> categoryExtras;
                                            // The same rule applies to the sub menu extras map: an
                                            // absent map passes, and a present map must contain
                                            // the category.
                                            boolean missingFromExtras = extrasResponse != null && (extrasSubMenu = extrasResponse.getSubmenu()) != null
                                                    && (categoryExtras = extrasSubMenu.getExtras()) != null && !categoryExtras.containsKey(category);
                                            if (!missingFromExtras) {
                                                MenuItemResponse optionsResponse = reorderTask.menuResponse;
                                                SubMenu optionsSubMenu;
                                                HashMap<String, TreeMap<String, Options>> optionsExtras;
                                                TreeMap<String, Options> categoryOptions;
                                                // When the category has no options map,
                                                // categoryOptions stays null and none of the name
                                                // checks below can fail.
                                                if (optionsResponse != null && (optionsSubMenu = optionsResponse.getSubmenu()) != null
                                                        && (optionsExtras = optionsSubMenu.getExtras()) != null) {
                                                    categoryOptions = optionsExtras.get(category);
                                                } else {
                                                    categoryOptions = null;
                                                }

                                                for (LinkedSubItems subItem : selectedSubItems) {
                                                    // A group entry must name an option in the category,
                                                    // and each of its inner items must name an entry in
                                                    // that option's items map. For example, category
                                                    // Sauces holding group Dips with item Garlic passes
                                                    // only if the list holds Sauces, the extras map
                                                    // Sauces to a map with key Dips, and the items of
                                                    // Dips contain Garlic.
                                                    if (Intrinsics.areEqual(subItem.getType(), "group")) {
                                                        if (categoryOptions != null && !categoryOptions.containsKey(subItem.getName())) {
                                                            subItemsAvailable = false;
                                                            break checkSubItems;
                                                        }
                                                        Options groupOptions = categoryOptions != null ? categoryOptions.get(subItem.getName()) : null;
                                                        TreeMap<String, Options> groupChoices = groupOptions != null ? groupOptions.getItems() : null;
                                                        Iterable<LinkedSubItems> groupItems = subItem.getItems();
                                                        if (groupItems != null) {
                                                            for (LinkedSubItems groupItem : groupItems) {
                                                                if (groupChoices != null && !groupChoices.containsKey(groupItem.getName())) {
                                                                    subItemsAvailable = false;
                                                                    break checkSubItems;
                                                                }
                                                            }
                                                        }
                                                    } else if (categoryOptions != null && !categoryOptions.containsKey(subItem.getName())) {
                                                        subItemsAvailable = false;
                                                        break checkSubItems;
                                                    }
                                                }
                                                // All sub items of this category passed, so the loop
                                                // moves on to the next category. Reaching the lines
                                                // below means the category was missing from the list
                                                // or from the extras.
                                                continue;
                                            }
                                        }
                                        subItemsAvailable = false;
                                        break checkSubItems;
                                    }
                                }
                                subItemsAvailable = true;
                            }

                            if (!subItemsAvailable) {
                                // Sub item failures use their own message string, still naming the
                                // parent item.
                                reorderTask.callback.onItemUnavailable(reorderTask.context.getString(R.string.reorder_sub_item_unavailable, reOrderItem.getFoodname()));
                                return;
                            }
                        }
                    }

                    reorderTask.callback.onSuccess();
                    break;
                // Codes 1 and 2 drop the session's cached menu and pass the server message to
                // onFailure, or an empty string when the message is null.
                case 1:
                case 2:
                    AppSession.Companion.getSession();
                    AppSession.sharedInstance.cachedMenu = null;
                    this.task.callback.onFailure(message != null ? message : "");
                    break;
                // Any other code ends without a callback.
                default:
                    break;
            }
        } catch (Throwable thrown) {
            // Whatever was thrown, including errors raised by the callbacks themselves, leaves
            // deliver as the same object, not wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Each handler is bound to one task, whose menuResponse it overwrites on a code 0 reply.
     */
    public ReorderResponseHandler(ReorderTask task) {
        this.task = task;
    }

    // rethrows checked exceptions (such as JSONException) unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased at run time,
        // so the compiler accepts the checked throwable and it propagates unwrapped. The
        // RuntimeException return type is never produced; it only lets the caller write throw.
        throw (T) thrown;
    }
}
