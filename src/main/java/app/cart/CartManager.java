/*
 * Holds one process-wide shopping cart: counts per id, order lines built from menu entries, the
 * chosen slot and the option groups used to price customized dishes. Callers hand the parsed menu
 * to setMenuDetails first, because addItem, totalPrice and computePrice look dishes up in
 * menuItems and option groups in menuAttributes. A customized dish is stored as a line keyed
 * "id~n", while quantities also keeps a running total under the bare id, which addCustomizedItem,
 * updateItem and removeVariant keep in step. restoreItems rebuilds lines from saved JSON,
 * re-pricing customized ones through computePrice before adding them back.
 */
package app.cart;

import com.pririnex.daldazo.models.MenuItemDTO;
import com.pririnex.daldazo.models.order.CartOrderItem;

import app.AppUtils;
import app.discount.JsonMapper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartManager {

    /**
     * The one shared cart; totalPrice and getSlotLabel read allowUnavailable and slot through this
     * field rather than through this.
     */
    public static final CartManager instance = new CartManager();
    /** The same instance under the names other callers use. */
    public static final CartManager Companion = instance;

    public static CartManager getInstance() {
        return instance;
    }

    /** Name of the chosen pre-order slot (e.g. "Lunch"), kept with the slot. */
    public String slotName = "unset";

    public void saveSlotLabel(String label) {
        slotName = label;
    }

    public void setSlot(JSONObject slot) {
        this.slot = slot;
    }

    public JSONObject getPendingOrder() {
        return pendingOrder;
    }
    /**
     * Dishes by food id, replaced by setMenuDetails; while it is null, findMenuItem catches the
     * failure and returns null.
     */
    public Map<String, MenuItemDTO> menuItems;

    public String vegFilter = "vegnonveg";
    public final String orderType;
    public JSONObject pendingOrder;
    public boolean isPreorder = false;
    public boolean isTakeaway = false;

    /**
     * Chosen pre-order slot; getSlotLabel reads its "dateslot" and "timeslot" keys, and an empty
     * object means no slot.
     */
    public JSONObject slot;
    /**
     * When true, totalPrice counts dishes marked unavailable and passes the flag on to the
     * serving-time check.
     */
    public boolean allowUnavailable = false;
    public Map<String, Float> itemPrices;
    /**
     * Counts keyed by line id (plain or "id~n") and, for customized dishes, also by bare id as the
     * sum of its variants.
     */
    public Map<String, Integer> quantities;
    /**
     * Order lines by line id in insertion order; totalPrice and getTotalQuantity walk these lines
     * and read each one's count from quantities.
     */
    public LinkedHashMap<String, CartOrderItem> items;
    public Map<String, Float> itemDiscounts;
    public boolean isSlotLocked = false;
    public JSONObject menuAttributes;

    public HashMap<String, String> notesByItem;

    public String note = "";
    public boolean isCouponApplied = false;

    public ArrayList<String> appliedCodes;
    public JSONObject subitems;

    /** Restaurant id → note to its kitchen; a restaurant whose extras hide the note has none. */
    public HashMap<String, String> kitchenNotes = new HashMap<>();
    /** Ids of the restaurants opened as buffets (selectable while closed). */
    public ArrayList<String> specialRestaurants = new ArrayList<>();
    /** The order being put together for the restaurant just opened. */
    public JSONObject currentOrder = new JSONObject();
    /** When set, a restaurant opens only once an employee id is stored (pref "employeeid"). */
    public boolean requiresEmployeeId = false;
    /** Whether load() has set the cart up since the app started. */
    public boolean isLoaded = false;

    /**
     * Sets the cart up before the first restaurant of the session is opened: it starts from empty
     * lines, notes and codes (reset). Later openings keep what the cart holds.
     */
    public void load() {
        reset();
        isLoaded = true;
    }

    /** The restaurant whose menu the legacy menu screen (MenuAndCart) fetches. */
    public String brbId;

    public String getBrbId() {
        return brbId;
    }

    /**
     * Keeps the legacy menu MenuAndCart parsed: the dishes by food id and the option groups of the
     * menu ("allsubmenu", with "attributes" and "options").
     */
    public void setMenuDetails(Map<String, MenuItemDTO> foods, JSONObject allSubMenu) {
        menuItems = foods;
        // Read per restaurant (FoodCustomizationActivity: the cart line's restaurantid, "a:b" of food id "a:b:c").
        menuAttributes = new JSONObject();
        // Every restaurant key gets the same allSubMenu object. Example: "r1:b2:f9" is stored
        // under "r1:b2", which is the key computePrice rebuilds by cutting at the last ':'.
        for (String foodid : foods.keySet()) {
            String[] parts = foodid.split(":");
            try {
                menuAttributes.put(parts.length > 1 ? parts[0] + ":" + parts[1] : foodid, allSubMenu);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike reset, this also fixes orderType as "dinein" and starts pendingOrder and slot empty.
     */
    public CartManager() {
        quantities = new HashMap<>();
        items = new LinkedHashMap<>();
        vegFilter = "vegnonveg";
        orderType = "dinein";
        pendingOrder = new JSONObject();
        slot = new JSONObject();
        menuAttributes = new JSONObject();
        notesByItem = new HashMap<>();
        appliedCodes=new ArrayList();
    }

    /**
     * Leaves slot, pendingOrder, menuItems, validity and itemCounter alone; because menuAttributes
     * is emptied, computePrice returns 0 for dishes with option groups until setMenuDetails runs
     * again.
     */
    public void reset() {
        quantities = new HashMap<>();
        items = new LinkedHashMap<>();
        vegFilter = "vegnonveg";
        menuAttributes = new JSONObject();
        notesByItem = new HashMap<>();
        appliedCodes = new ArrayList();
    }

    // item~number
    public int itemCounter = 1;

    /**
     * Food ids whose options computePrice could not find in the menu; only false is ever stored.
     */
    public final Map<String, Boolean> validity = new HashMap<>();

    public void addCustomizedItem(String id, Double price, JSONObject subitems, int quantity) {
        // if the same shopping item is customized more than once, id will be like burger1~80, burger1~81
        // when looking up the price, do not use the above id. Use id.split("~")[0]
        addItem(id + "~" + (itemCounter++), price, subitems, quantity);
        // The bare-id total grows by the new line's count. Example: burger at 2 from burger~1,
        // then adding burger~2 with 3 makes quantities["burger"] 5.
        if(quantities.containsKey(id)){
            int x=quantities.get(id);
            quantities.put(id,x+quantity);
        }else{
            quantities.put(id, quantity);
        }
    }

    public void updateItem(String id, Double price, JSONObject subitems, int quantity) {
        // if the same shopping item is customized more than once, id will be like burger1~80, burger1~81
        // when looking up the price, do not use the above id. Use id.split("~")[0]
        try {
            String bid = id.split("~")[0];
            if(quantity<=0){
                removeVariant(id);
            }else {
                // Swaps the variant's old count for the new one in the bare-id total, a missing
                // count counting as 0. Example: base 6 with this variant at 2 and new quantity 5
                // gives 9; a total of 0 or less makes setQuantity remove the bare id.
                Integer oldBase = quantities.get(bid);
                Integer oldVariant = quantities.get(id);
                setQuantity(bid, (oldBase == null ? 0 : oldBase) - (oldVariant == null ? 0 : oldVariant) + quantity);
                setQuantity(id, quantity);
                // Only an existing line gets the new price and options; setQuantity touched only
                // the counts, so the line's own quantity field keeps its old value.
                if (items.containsKey(id)) {
                    CartOrderItem i = items.get(id);
                    i.setPrice(price);
                    i.setSubitems((HashMap<String, ArrayList<String>>) new JsonMapper().fromJsonWithType(subitems.toString(),
                            new TypeToken<HashMap<String, ArrayList<String>>>() {
                            }.getType()));
                    items.put(id, i);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh line from the menu entry of the bare id (text before "~") and stores it with
     * its count, replacing any line and count already under foodid. Options arrive as JSON and
     * become a map from group to chosen option names.
     */
    public final void addItem(String foodid, Double price, JSONObject subitems, int quantity) {
        try {
            quantities.put(foodid, quantity);
            CartOrderItem item = new CartOrderItem();
            item.setFoodid(foodid);
            item.setPrice(price);
            String fid = foodid.contains("~") ? foodid.split("~")[0] : foodid;
            item.setFoodname(findMenuItem(fid).getFoodname());
            item.setServingtime(findMenuItem(fid).getServingtime());
            item.setExtras(findMenuItem(fid).getExtras());
            item.setQuantity(quantity);
            item.setVegflag(findMenuItem(fid).getVegflag());
            item.setRestaurantname(findMenuItem(fid).getRestaurantName());
            item.setSubmenu(findMenuItem(fid).getSubmenu());
            if (subitems != null) {
                item.setSubitems((HashMap<String, ArrayList<String>>) new JsonMapper().fromJsonWithType(subitems.toString(),
                        new TypeToken<HashMap<String, ArrayList<String>>>() {
                        }.getType()));
            }
            items.put(foodid, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The price comes from the menu entry, or from the existing line when the id (such as "id~n")
     * is not itself on the menu; an id without a count is added as a plain line with count 1.
     */
    public void incrementItem(String foodid) {
        try {
            MenuItemDTO i = menuItems.get(foodid);
            double price = i == null ? items.get(foodid).getPrice() : i.getPrice();
            if (quantities.containsKey(foodid)){
                setQuantity(foodid, quantities.get(foodid) + 1);
            }else {
                addItem(foodid, price, null, 1);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dropping to zero removes both the count and the line; ids without a count are ignored.
     */
    public void decrementItem(String foodid) {
        if (quantities.containsKey(foodid)) {
            int x = quantities.get(foodid) - 1;
            if (x <= 0) removeItem(foodid);
            else setQuantity(foodid,x);
        }
    }

    /**
     * Subtracts the variant's count from the bare-id total, dropping that key once it reaches 0,
     * then removes the variant's line and count. Example: burger at 5 with burger~2 at 3 leaves
     * burger at 2.
     */
    public void removeVariant(String variantId){
        String baseid = variantId.split("~")[0];
        int q = quantities.get(baseid) - quantities.get(variantId);
        if (q <= 0) quantities.remove(baseid);
        else quantities.put(baseid, q);
        removeItem(variantId);
    }

    /**
     * Zero or less removes the id's count and line; otherwise only the count in quantities
     * changes, not the line's quantity field.
     */
    public final void setQuantity(String foodid, int quantity) {
        try {
            if (quantity <= 0) {
                removeItem(foodid);
            } else quantities.put(foodid, quantity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeItem(String foodid) {
        try {
            quantities.remove(foodid);
            items.remove(foodid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sums count times line price, counting a line only when its dish is available (or
     * allowUnavailable is set) and AppUtils accepts its serving time. Example: price 120 with
     * count 2 adds 240.
     */
    public float totalPrice() {
        float total = 0;
        for (CartOrderItem order : items.values()) {
            try {
                double price = order.getPrice();
                String path = order.getFoodid();
                if(path.contains("~")) path = path.split("~")[0];
                MenuItemDTO item = findMenuItem(path);
                // If the menu lookup failed, the inner catch leaves valid true, so the line still
                // counts.
                boolean valid = true;
                try {
                    boolean available = (item.isAvailable() || instance.allowUnavailable);
                    valid = available & AppUtils.isServingTimeValid(item.getServingtime(), instance.allowUnavailable);
                }catch (Exception e) {e.printStackTrace();}
                // A line with no count in quantities throws on unboxing and is skipped by the
                // outer catch.
                if (valid)
                total += quantities.get(order.getFoodid()) * price;
            } catch (Exception e){}
        }
        return total;
    }

    /**
     * Prices dish spath with the chosen options: base price plus each selected option's price, the
     * dish's option groups being read under the restaurant key (spath up to its last ':').
     * Example: base 100 with {"size":["large"]}, large priced 20, gives 120.
     */
    public final double computePrice(String spath, JSONObject subitemIds, String foodid){
        double price = 0;
        // A dish missing from the menu costs 0 and is not marked invalid.
        if(menuItems.containsKey(spath)) {
            MenuItemDTO shoppingItem = menuItems.get(spath);
            try {
                price += shoppingItem.getPrice();
                JSONArray subProps = new JSONArray(shoppingItem.getSubmenu());
                JSONObject subMenuAll = new JSONObject();
                subMenuAll.put("list", subProps);
                JSONObject selectvariables = new JSONObject();
                JSONObject selectoptions = new JSONObject();
                for (int i = 0; i < subProps.length(); i++) {
                    String variable = subProps.getString(i);
                    JSONObject sub1 = menuAttributes.getJSONObject(spath.substring(0, spath.lastIndexOf(':')));

                    // A group missing from the restaurant's attributes marks foodid invalid and
                    // prices the dish at 0.
                    if(!sub1.getJSONObject("attributes").has(variable)){
                        validity.put(foodid, false);
                        return 0;
                    }

                    selectvariables.put(variable, sub1.getJSONObject("attributes").getJSONObject(variable));
                    selectoptions.put(variable, sub1.getJSONObject("options").getJSONObject(variable));
                }

                subMenuAll.put("attributes", selectvariables);
                subMenuAll.put("options", selectoptions);

                JSONObject selectoptions1 = subMenuAll.getJSONObject("options");
                Iterator<String> items = subitemIds.keys();
                while (items.hasNext()) {
                    String variable = items.next();
                    // A selected group outside the dish's own groups throws here, and the catch
                    // returns 0 without touching validity.
                    JSONObject sub = selectoptions1.getJSONObject(variable);

                    JSONArray selectedlist = subitemIds.getJSONArray(variable);
                    for (int i = 0; i < selectedlist.length(); i++) {
                        String selectedoption = selectedlist.getString(i);

                        // An option name the group does not price also marks foodid invalid and
                        // returns 0.
                        if(!sub.has(selectedoption)) {
                            validity.put(foodid, false);
                            return 0;
                        }
                        price += sub.getDouble(selectedoption);

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return 0;
            }
        }
        return price;
    }

    /**
     * Customized lines (those with subitems) are re-priced through computePrice; plain lines are
     * added back with the price they were saved with, and each keeps its saved quantity.
     */
    public void restoreItems(JSONArray jsonItemsArray) {

        for (int i = 0; i < jsonItemsArray.length(); i++) {
            try {
                JSONObject object = jsonItemsArray.getJSONObject(i);
                CartOrderItem cartOrderItem = new JsonMapper().fromJson(object.toString(), CartOrderItem.class);

                String path = cartOrderItem.getFoodid();
                double foodprice = cartOrderItem.getPrice();
                int quantity = cartOrderItem.getQuantity();
                String foodid = path;
                boolean iscustom = false;
                String spath = path;
                if (cartOrderItem.getSubitems() != null) {
                    iscustom = true;
                    // The saved "~n" suffix is dropped; addCustomizedItem assigns a new one from
                    // itemCounter.
                    if (path.contains("~")) {
                        foodid = path.split("~")[0];
                        spath = path.split("~")[0];
                    }

                    JSONObject sub = new JSONObject(cartOrderItem.getSubitems());
                    foodprice = computePrice(spath,sub,foodid);
                    cartOrderItem.setPrice((float)foodprice);
                }
                else {
                    if(menuItems.containsKey(path))
                        cartOrderItem.setPrice(menuItems.get(path).getPrice());
                    else cartOrderItem.setPrice(0.0);
                }
                cartOrderItem.setRestaurantname(null);
                cartOrderItem.setQuantity(0);

                // Customized lines go through addCustomizedItem so the bare-id total is rebuilt as
                // well.
                if (iscustom) addCustomizedItem(foodid, foodprice, new JSONObject(new JsonMapper().toJson(cartOrderItem.getSubitems())),quantity);
                else addItem(foodid, foodprice, null, quantity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Counts lines only, so a customized dish's bare-id total is not counted twice. Example:
     * burger~1 at 2 and burger~2 at 1 give 3.
     */
    public int getTotalQuantity() {
        int q = 0;
        for (CartOrderItem i : items.values()) {
            try {
                String path = i.getFoodid();
                q += quantities.get(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return q;
    }

    /**
     * Exact-key lookup, so callers strip any "~n" suffix first; returns null when the id is absent
     * or menuItems is not set.
     */
    public MenuItemDTO findMenuItem(String path) {
        try {
            String sPath = path;
            if (menuItems.containsKey(sPath)) {
                return (MenuItemDTO) menuItems.get(sPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    /**
     * Joins the slot's "dateslot" and "timeslot" with a space; an empty slot, or one missing
     * either key, gives "".
     */
    public String getSlotLabel() {
        String label = "";
        try {
            JSONObject slotObj = instance.slot;
            if(slotObj.length()==0) return label;
            label = slotObj.getString("dateslot") + " "
                    + slotObj.getString("timeslot");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return label;
    }
}
