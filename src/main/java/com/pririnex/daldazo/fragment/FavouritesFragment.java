/*
 * Lists a food court's favourite orders, followed by recent past orders that are not favourites
 * yet, and lets the user expand a row or reorder it. The adapter reads both lists from local
 * SQLite tables when it is built, then merges them against a favourites set stored as a JSON
 * string in the preference store. All rows share the same ReorderClickListener instances, which
 * find their row through the integer position stored as the view tag. A FETCHMENU response
 * reaching onApiResponse checks availability and serving time, copies the menu settings into
 * OrderSession.INSTANCE, and opens MenuAndCart with the old cart items under request 1005.
 */
package com.pririnex.daldazo.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.activities.MainDashboard;
import com.pririnex.daldazo.activities.MenuAndCart;

import j9.OrderSession;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import la.AppConfig;
import la.AppUtils;
import la.SnackbarUtils;

import n7.ResponseInfo;

import n9.ApiCallback;

import o9.PreferenceStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.databinding.FavouriteItemBinding;
import app.databinding.FavouritesBinding;

import s9.ReorderClickListener;

public class FavouritesFragment extends Fragment implements ApiCallback {
    public static final int DEFAULT_INDEX = 0;
    public FavouritesAdapter adapter;
    /**
     * These four listeners are created in onCreateView and attached in onBindViewHolder; each row
     * tells them apart only through its position tag.
     */
    public View.OnClickListener onExpandClick;
    public View.OnClickListener onFavouriteClick;
    public View.OnClickListener onReorderClick;
    public View.OnClickListener onUnfavouriteClick;
    /**
     * Read by onApiResponse; its orderdetails object supplies the order type, the restaurant id
     * and name, the food court name and the cart items used for the reorder.
     */
    public JSONObject orderPayload;
    /**
     * Taken from the arguments in onCreate, which runs before onCreateView, so the adapter is
     * built with it already set.
     */
    public String foodCourtId;
    public int selectedPosition;
    public FavouritesBinding binding;

    /**
     * The host context is cast to MainDashboard, so attaching to any other activity throws a
     * ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((MainDashboard) context).favouritesFragment = this;
    }

    @Override
    public void onApiResponse(String requestType, int status, String response, ResponseInfo responseInfo) {
        // The loader is hidden for every response, whatever its status.
        AppUtils.toggleLoader(binding.progressView, false, "");
        if (status != 0) {
            // For statuses 1 and 2 the response text is shown as an alert; any other non-zero
            // status does nothing further.
            if (status == 1 || status == 2) {
                AppUtils.showAlert(getActivity(), "", response);
            }
        } else if (requestType.equals("FETCHMENU")) {
            try {
                JSONObject orderDetails = this.orderPayload.getJSONObject("orderdetails");
                String orderType = orderDetails.getString("ordertype");
                // Only the exact string "delivery" counts as delivery here.
                boolean isDelivery = orderType.equals("delivery");
                JSONObject menu = new JSONObject(response);
                OrderSession session = OrderSession.INSTANCE;
                session.menuResponse = menu;
                JSONObject restExtras = menu.getJSONObject("restextras");
                // The serving window depends on the order type: delivery reads delservingtime, and
                // every other type reads genservingtime.
                String servingTime = restExtras.getString(isDelivery ? "delservingtime" : "genservingtime");
                String message = restExtras.getString("rest_na_message");
                boolean isServing = AppUtils.isWithinServingTime(servingTime, false);
                // The comparison ignores case, so "True" and "TRUE" both mean alive.
                boolean isAlive = menu.getString("resturantalive").toLowerCase().equals("true");
                // The id key has two spellings; "resturantid" is used when present, otherwise
                // "restaurantid".
                String restaurantId = orderDetails.getString(!orderDetails.has("resturantid") ? "restaurantid" : "resturantid");
                // Restaurants in the always-open set are treated as alive
                if ((session.alwaysOpenRestaurantIds.contains(restaurantId) ? false : !isAlive) || !isServing) {
                    FragmentActivity activity;
                    // A restaurant within its serving time but not alive gets the temporarily-down
                    // text in place of rest_na_message. Outside the serving time the restaurant's
                    // own message is shown whether or not it is alive, and an always-open id does
                    // not get past that check.
                    if (isServing) {
                        activity = getActivity();
                        message = getString(R.string.temporarily_down);
                    } else {
                        activity = getActivity();
                    }
                    AppUtils.showAlert(activity, "", message);
                    return;
                }
                // The minimum amount is truncated toward zero, so 149.9 becomes 149.
                int minimumAmount = (int) menu.getDouble("minimumdeliveryamount");
                float convenienceFee = (float) menu.getDouble("conveniencefee");
                boolean isFeePercentage = menu.getBoolean("isconveniencefeepercentage");
                String phoneNumber = menu.getString("phonenumber");
                String menuFoodCourtId = menu.getString("foodcourtid");
                String restaurantName = orderDetails.getString("resturantname");
                String foodCourtName = "";
                if (orderDetails.has("foodcourtname"))
                    foodCourtName = orderDetails.getString("foodcourtname");
                float discountPercent = (float) restExtras.getDouble("disc_percent");
                float discountCap = (float) restExtras.getDouble("disc_capping");
                // If foodcourtname is missing, the name in this text is empty; it is used only
                // when the restaurant supplies no confirmation of its own.
                String defaultConfirmation = "Please ensure that you are in and around " + foodCourtName + "\". Press yes to place the order !";
                String deliveryConfirmation = restExtras.has("confirmation_message_delivery") ? restExtras.getString("confirmation_message_delivery") : defaultConfirmation;
                String dineinConfirmation = restExtras.has("confirmation_message_dinein") ? restExtras.getString("confirmation_message_dinein") : defaultConfirmation;
                if (restExtras.has("sploffer_text"))
                    restExtras.getString("sploffer_text");
                if (restExtras.has("sploffer_text_full"))
                    restExtras.getString("sploffer_text_full");
                // The kitchen-note entry is set to "" only when absent, so an existing note
                // survives; hidenotetokitchen set to true removes the entry instead.
                if (!restExtras.has("hidenotetokitchen") || !restExtras.getBoolean("hidenotetokitchen")) {
                    if (!session.kitchenNotes.containsKey(restaurantId))
                        session.kitchenNotes.put(restaurantId, "");
                } else {
                    session.kitchenNotes.remove(restaurantId);
                }
                // Both flags are reset to false before reading, so a value left by an earlier
                // restaurant does not carry over when the key is absent.
                session.hidePrice = false;
                if (restExtras.has("hidePrice"))
                    session.hidePrice = restExtras.getBoolean("hidePrice");
                session.hidePaymentMode = false;
                if (restExtras.has("hidePaymentMode"))
                    session.hidePaymentMode = restExtras.getBoolean("hidePaymentMode");
                // The session's own hidePrice and hidePaymentMode, just set above, are passed back
                // in with the other restaurant details.
                session.setRestaurantDetails(restaurantId, orderType, convenienceFee, isFeePercentage, menuFoodCourtId, minimumAmount, restaurantName, phoneNumber, foodCourtName, discountPercent, discountCap, deliveryConfirmation, dineinConfirmation, session.hidePrice, session.hidePaymentMode);
                JSONArray cartItems = orderDetails.getJSONArray("cartitems");
                Intent intent = new Intent(getActivity(), MenuAndCart.class);
                intent.putExtra("ordertype", orderType);
                intent.putExtra("oldcartitems", cartItems.toString());
                // MenuAndCart receives the order type and the previous cart items as a JSON
                // string.
                startActivityForResult(intent, 1005);
            } catch (JSONException jsonException) {
                // A missing or mistyped key anywhere in the menu or the order details lands here
                // and shows the temporarily-down alert.
                jsonException.printStackTrace();
                AppUtils.showAlert(getActivity(), "", getString(R.string.temporarily_down));
            }
        }
    }

    /**
     * The binding must be assigned before the adapter is built, because the adapter constructor
     * loads rows synchronously and sets binding.emptyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (FavouritesBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_favourites, container, false);
        this.adapter = new FavouritesAdapter(getActivity(), this.foodCourtId);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        this.binding.favouritesRecyclerView.setLayoutManager(linearLayoutManager);
        this.binding.favouritesRecyclerView.setAdapter(this.adapter);
        // The second argument tells the four listener instances apart; each is stored in the field
        // matching the action its view triggers in onBindViewHolder.
        this.onExpandClick = new ReorderClickListener(this, 0);
        this.onReorderClick = new ReorderClickListener(this, 1);
        this.onFavouriteClick = new ReorderClickListener(this, 2);
        this.onUnfavouriteClick = new ReorderClickListener(this, 3);
        return this.binding.mRoot;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            this.foodCourtId = getArguments().getString("foodcourtid");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AppConfig.init();
        AppConfig.services.apiClient.removeListener(this);
    }

    /**
     * Row data is one JSONArray: favourites come first, then history entries marked isnotfav.
     * expandedItems is keyed by row position.
     */
    public class FavouritesAdapter extends RecyclerView.Adapter {
        public final Context context;

        public String foodCourtId;

        public JSONArray orders;

        /**
         * Holds the positions whose detail panel is open; onBindViewHolder reads it to decide
         * between expanding and collapsing a row.
         */
        public final SparseBooleanArray expandedItems;

        public final LayoutInflater inflater;

        public FavouritesAdapter(Context context, String foodCourtId) {
            this.foodCourtId = foodCourtId;
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.expandedItems = new SparseBooleanArray();
            loadOrders();
        }

        /**
         * A bad position returns an empty JSONObject instead of throwing.
         */
        public JSONObject getOrder(int position) {
            try {
                return this.orders.getJSONObject(position);
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
                return new JSONObject();
            }
        }

        @Override
        public int getItemCount() {
            return this.orders.length();
        }

        /**
         * Every row reports the same id, 0.
         */
        @Override
        public long getItemId(int position) {
            return 0L;
        }

        /**
         * Reads every favourite for the food court, newest first, then the 20 newest history rows,
         * then the saved favourites set, and appends history entries not already covered. Finally
         * it shows the empty view when no rows remain.
         */
        public void loadOrders() {
            AppConfig.init();
            SQLiteOpenHelper favouritesHelper = AppConfig.services.dbHelper;
            String favouritesFoodCourtId = this.foodCourtId;
            SQLiteDatabase favouritesDatabase = favouritesHelper.getReadableDatabase();
            JSONArray favourites = new JSONArray();
            // No limit is set here, so every favourite row for this food court is loaded; a row
            // whose details are not valid JSON is skipped.
            Cursor cursor = favouritesDatabase.query("userfavourites", null, "fdcrtcode = ?",
                    new String[]{favouritesFoodCourtId}, null, null, "timestamp DESC", null);
            if (cursor.moveToFirst()) {
                do {
                    JSONObject favourite = new JSONObject();
                    try {
                        favourite.put("orderid", cursor.getString(cursor.getColumnIndex("id")));
                        favourite.put("orderdetails", new JSONObject(cursor.getString(cursor.getColumnIndex("details"))));
                        favourites.put(favourite);
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
            // At this point orders holds favourites only; the merge loop below appends history
            // entries to the same array.
            this.orders = favourites;
            AppConfig.init();
            SQLiteOpenHelper historyHelper = AppConfig.services.dbHelper;
            String historyFoodCourtId = this.foodCourtId;
            SQLiteDatabase historyDatabase = historyHelper.getReadableDatabase();
            JSONArray history = new JSONArray();
            // The limit "20" caps history to the 20 most recent orders by timestamp.
            Cursor historyCursor = historyDatabase.query("orderhistory", null, "fdcrtcode = ?",
                    new String[]{historyFoodCourtId}, null, null, "timestamp DESC", "20");
            if (historyCursor.moveToFirst()) {
                do {
                    JSONObject historyOrder = new JSONObject();
                    try {
                        historyOrder.put("timestamp", historyCursor.getString(historyCursor.getColumnIndex("timestamp")));
                        historyOrder.put("orderid", historyCursor.getString(historyCursor.getColumnIndex("id")));
                        historyOrder.put("orderdetails", new JSONObject(historyCursor.getString(historyCursor.getColumnIndex("details"))));
                        historyOrder.put("orderstatus", historyCursor.getString(historyCursor.getColumnIndex("status")));
                        history.put(historyOrder);
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                } while (historyCursor.moveToNext());
            }
            historyCursor.close();
            AppConfig.init();
            PreferenceStore preferenceStore = AppConfig.services.dbHelper;
            JSONObject savedFavourites = new JSONObject();
            try {
                // The set is stored as a string; "None" means nothing is saved. That value, or
                // text that fails to parse, leaves an empty object, so no history entry is treated
                // as a favourite.
                String value = preferenceStore.getValue("userfavourites");
                if (!Intrinsics.areEqual(value, "None"))
                    savedFavourites = new JSONObject(value);
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
            // Append recent orders that are not favourites yet, skipping duplicates
            JSONObject seenOrders = new JSONObject();
            // Example: history entries A and B with different ids share hash h1, and neither is a
            // favourite. A is appended and h1 recorded, then B is skipped because h1 was already
            // seen.
            for (int i = 0; i < history.length(); i++) {
                try {
                    JSONObject historyOrder = history.getJSONObject(i);
                    // Every history entry is flagged isnotfav before filtering; onBindViewHolder
                    // reads this flag to choose the favourite icon and action.
                    historyOrder.put("isnotfav", true);
                    String orderHash = historyOrder.getJSONObject("orderdetails").getString("orderhash");
                    String orderId = historyOrder.getString("orderid");
                    // An entry is left out when its hash or its order id is a key in the saved
                    // favourites.
                    if (!savedFavourites.has(orderHash) && !savedFavourites.has(orderId)) {
                        if (seenOrders.has(orderHash) || seenOrders.has(orderId))
                            continue;
                        this.orders.put(historyOrder);
                    }
                    // The hash is recorded even for entries skipped as favourites. An entry with
                    // no orderhash throws here and is skipped entirely.
                    seenOrders.put(orderHash, true);
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }
            // 8 hides the empty view when any row exists, and 0 shows it when there are none.
            FavouritesFragment.this.binding.emptyView.setVisibility(this.orders.length() > 0 ? 8 : 0);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FavouriteViewHolder((FavouriteItemBinding) DataBindingUtil.inflate(
                    LayoutInflater.from(this.context), R.layout.favourites_list_item, parent, false));
        }

        /**
         * Binds the summary and click wiring, then builds or hides the detail panel depending on
         * expandedItems; the panel is created once per view and reused later.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            try {
                FavouriteViewHolder favouriteViewHolder = (FavouriteViewHolder) viewHolder;
                FavouriteItemBinding itemBinding = favouriteViewHolder.binding;
                JSONObject order = this.orders.getJSONObject(position);
                JSONObject orderDetails = order.getJSONObject("orderdetails");
                String restaurantName = orderDetails.getString("resturantname");
                String orderType = orderDetails.getString("ordertype");
                String timestamp;
                // History entries carry their own timestamp; favourites fall back to
                // orderedtimestamp, then to an empty string.
                if (order.has("timestamp")) {
                    timestamp = order.getString("timestamp");
                } else if (orderDetails.has("orderedtimestamp")) {
                    timestamp = orderDetails.getString("orderedtimestamp");
                } else {
                    timestamp = "";
                }
                String snippet;
                // Without a cartsnippet, the item names are joined with ", " and keep a trailing
                // separator: Tea and Bun give "Tea, Bun, ". An item without foodname shows as
                // "modified".
                if (orderDetails.has("cartsnippet")) {
                    snippet = orderDetails.getString("cartsnippet");
                } else if (orderDetails.has("cartitems")) {
                    JSONArray cartItems = orderDetails.getJSONArray("cartitems");
                    snippet = "";
                    for (int i = 0; i < cartItems.length(); i++) {
                        JSONObject cartItem = cartItems.getJSONObject(i);
                        String foodName = "modified";
                        if (cartItem.has("foodname"))
                            foodName = cartItem.getString("foodname");
                        snippet = snippet + foodName + ", ";
                    }
                } else {
                    snippet = "";
                }
                // A missing logo passes an empty name to getImageUrl; abaricon is supplied as the
                // fallback image.
                String logo = orderDetails.has("resturantlogo") ? orderDetails.getString("resturantlogo") : "";
                SnackbarUtils.loadImage(itemBinding.logoImage, AppUtils.getImageUrl(logo),
                        R.drawable.abaricon);
                itemBinding.restaurantNameText.setText(restaurantName);
                int typeIndex = -1;
                // The switch on hashCode is confirmed by equals, so only "dinein" and "preorder"
                // get their own labels; any other type, delivery included, gets the delivery
                // label.
                switch (orderType.hashCode()) {
                    case -1331705055:
                        if (orderType.equals("dinein"))
                            typeIndex = 0;
                        break;
                    case -1279982965:
                        if (orderType.equals("preorder"))
                            typeIndex = 1;
                        break;
                }
                switch (typeIndex) {
                    case 0:
                        itemBinding.orderTypeText.setText(FavouritesFragment.this.getResources().getString(R.string.dine_in));
                        break;
                    case 1:
                        itemBinding.orderTypeText.setText(FavouritesFragment.this.getResources().getString(R.string.pre_order));
                        break;
                    default:
                        itemBinding.orderTypeText.setText(FavouritesFragment.this.getResources().getString(R.string._delivery));
                        break;
                }
                // A snippet longer than 25 characters is cut to its first 25 plus "..", so 30
                // characters become 27.
                if (snippet.length() > 25) {
                    itemBinding.itemsSnippetText.setText(snippet.substring(0, 25) + "..");
                } else {
                    itemBinding.itemsSnippetText.setText(snippet);
                }
                // The position tags let the shared listeners find which row was tapped.
                itemBinding.itemContainer.setTag(Integer.valueOf(position));
                itemBinding.expandButton.setTag(Integer.valueOf(position));
                itemBinding.itemContainer.setOnClickListener(FavouritesFragment.this.onExpandClick);
                itemBinding.expandButton.setOnClickListener(FavouritesFragment.this.onExpandClick);
                itemBinding.favouriteIcon.setTag(Integer.valueOf(position));
                // History rows get the favourite action and show the not-favourite label; saved
                // favourites get the unfavourite action and hide it.
                if (order.has("isnotfav")) {
                    itemBinding.favouriteIcon.setOnClickListener(FavouritesFragment.this.onFavouriteClick);
                    itemBinding.favouriteIcon.setImageResource(2131231092);
                    itemBinding.notFavouriteLabel.setVisibility(View.VISIBLE);
                } else {
                    itemBinding.favouriteIcon.setOnClickListener(FavouritesFragment.this.onUnfavouriteClick);
                    itemBinding.favouriteIcon.setImageResource(2131231068);
                    itemBinding.notFavouriteLabel.setVisibility(View.GONE);
                }
                if (this.expandedItems.get(position)) {
                    LinearLayout rootLayout = (LinearLayout) itemBinding.mRoot;
                    View detailsView;
                    LinearLayout subItemsLayout;
                    boolean animate;
                    // The details panel is added as the fourth child the first time the item expands
                    if (rootLayout.getChildCount() > 3) {
                        // A panel that already exists is reused and animated only if it was
                        // hidden, so rebinding an open row does not replay the animation.
                        detailsView = rootLayout.getChildAt(3);
                        subItemsLayout = (LinearLayout) detailsView.findViewById(R.id.order_detail_subitems_text_view);
                        animate = detailsView.getVisibility() == 8;
                    } else {
                        // The panel is inflated without a parent and appended, so it becomes child
                        // index 3, where later binds look for it.
                        detailsView = this.inflater.inflate(R.layout.orderhistory_orderdetails, null);
                        rootLayout.addView(detailsView);
                        subItemsLayout = (LinearLayout) detailsView.findViewById(R.id.order_detail_subitems_text_view);
                        animate = true;
                    }
                    TextView textView = (TextView) detailsView.findViewById(R.id.order_timestamp);
                    Button button = (Button) detailsView.findViewById(R.id.reorder);
                    button.setTag(Integer.valueOf(position));
                    button.setOnClickListener(FavouritesFragment.this.onReorderClick);
                    // Cleared first because a reused panel still holds the item lines from its
                    // previous bind.
                    subItemsLayout.removeAllViews();
                    if (orderDetails.has("orderplacedtime")) {
                        textView.setVisibility(View.VISIBLE);
                        // Preorders show the placed time and the scheduled time on two lines, with
                        // the scheduled time taken from the timestamp chosen above.
                        if (orderType.equals("preorder")) {
                            textView.setText("Order Time :" + orderDetails.getString("orderplacedtime") + "\nScheduled Time :" + timestamp);
                        } else {
                            textView.setText(orderDetails.getString("orderplacedtime"));
                        }
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                    JSONArray cartItems = orderDetails.getJSONArray("cartitems");
                    for (int i = 0; i < cartItems.length(); i++) {
                        JSONObject cartItem = cartItems.getJSONObject(i);
                        int quantity = cartItem.getInt("quantity");
                        String foodName = cartItem.getString("foodname");
                        if (cartItem.has("subitems")) {
                            // Sub-item names from every group are joined with commas in
                            // key-iteration order: Pizza with Large, Olive and Corn gives "Pizza
                            // (Large,Olive,Corn)". An empty subitems object gives "Pizza ()".
                            StringBuilder stringBuilder = new StringBuilder(foodName + " (");
                            JSONObject subItems = cartItem.getJSONObject("subitems");
                            Iterator<String> iterator = subItems.keys();
                            while (iterator.hasNext()) {
                                JSONArray subItemNames = subItems.getJSONArray(iterator.next());
                                for (int k = 0; k < subItemNames.length(); k++) {
                                    stringBuilder.append(subItemNames.getString(k));
                                    stringBuilder.append(",");
                                }
                            }
                            if (stringBuilder.charAt(stringBuilder.length() - 1) == ',')
                                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                            foodName = stringBuilder.append(")").toString();
                        }
                        TextView itemTextView = new TextView(this.context);
                        itemTextView.setTextColor(FavouritesFragment.this.getResources().getColor(R.color.textPrimaryColor));
                        // For example, a quantity of 2 shows as "2 X Pizza (Large)".
                        itemTextView.setText(quantity + " X " + foodName);
                        subItemsLayout.addView(itemTextView);
                    }
                    detailsView.setVisibility(View.VISIBLE);
                    if (animate)
                        detailsView.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.scale_on_y));
                } else {
                    // On collapse the panel is only hidden, never removed, so a later expand
                    // reuses it.
                    LinearLayout rootLayout = (LinearLayout) itemBinding.mRoot;
                    if (rootLayout.getChildCount() > 3) {
                        rootLayout.getChildAt(3).setVisibility(View.GONE);
                    }
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }

        /**
         * Keeps the row's data binding so onBindViewHolder reaches its views without lookups.
         */
        public class FavouriteViewHolder extends RecyclerView.ViewHolder {
            public FavouriteItemBinding binding;

            public FavouriteViewHolder(FavouriteItemBinding favouriteItemBinding) {
                super(favouriteItemBinding.mRoot);
                this.binding = favouriteItemBinding;
            }
        }
    }
}
