/*
 * Builds a RecyclerView cart list from the public items list, where each CartOrderItem's flags
 * pick one of three row types and so one of three layouts and holder classes. Binding fills a row
 * from the item itself and from shared state: quantities, food items, labels, kitchen notes and
 * the menu response from CartManager2, and flow extras, pending-order state and location settings
 * from AppSession.sharedInstance. The five click listeners are built once and shared by every row.
 * Rows tell them apart through view tags: the position on the card, and the food id, or food id
 * plus week, on the text views. Note rows attach a NoteTextWatcher that writes typed text into
 * CartHolder's kitchen notes. Any exception thrown while binding is caught and printed, so the row
 * is left part-bound.
 */
package app.menu2;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.ExtrasDTO;
import com.pririnex.daldazo.models.dynamiclanding.Flow;
import com.pririnex.daldazo.models.dynamiclanding.FrontendExtras;
import com.pririnex.daldazo.models.dynamiclanding.GeneralSettings;
import com.pririnex.daldazo.models.foodcourt.restaurant.Restaurant;
import com.pririnex.daldazo.models.foodcourt.restaurant.RestaurantExtras;
import com.pririnex.daldazo.models.location.LocationDTO;
import com.pririnex.daldazo.models.menu.Allergen;
import com.pririnex.daldazo.models.menu.DisclaimerItem;
import com.pririnex.daldazo.models.menu.FoodItem;
import com.pririnex.daldazo.models.menu.Labels;
import com.pririnex.daldazo.models.menu.LinkedSubItems;
import com.pririnex.daldazo.models.menu.MenuItemResponse;
import com.pririnex.daldazo.models.menu.TitleMessage;
import com.pririnex.daldazo.models.menu.WellBeingImage;
import com.pririnex.daldazo.models.offer.Discount;
import com.pririnex.daldazo.models.order.CartOrderItem;
import com.pririnex.daldazo.models.order.WeekCartItem;
import com.pririnex.daldazo.theme.CustomTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.AppSession;
import app.AppUtils;
import app.binding.FoodItemViewBinder;
import app.cart.CartManager2;
import app.clicks.SwitchClickListener;
import app.databinding.CartOrderItemBinding;
import app.databinding.ConstraintTitleBinding;
import app.databinding.SearchCardBinding;
import format.PriceFormatter;
import app.listeners.CartClickListener;
import config.CostCenterConfig;
import app.util.ViewUtils;
import db.CartListener;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Binds three kinds of cart rows: food items, kitchen-note inputs and section headers. Rows read
 * cart state from CartManager2 and session state from AppSession.
 */
public final class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created lazily from the first parent's context in onCreateViewHolder and reused for every
     * later row.
     */
    public LayoutInflater inflater;
    /**
     * A null list gives zero rows, but once a row exists the list must be non-null, because
     * getItemViewType and onBindViewHolder call checkNotNull on it. Adapter positions index
     * straight into it.
     */
    public List<CartOrderItem> items;
    public final Context context;
    public final CartListener viewModel;
    /**
     * Keyed by the strings in CartOrderItem.getAllergens(). The constructor replaces the empty map
     * with the menu response's map.
     */
    public HashMap<String, Allergen> allergenImages;
    /**
     * The dp sizes 67, 8 and 54 are converted to whole pixels by multiplying by the display
     * density and truncating, e.g. 67 × 2.75 = 184.25 → 184.
     */
    public final int itemHeight;
    public final int smallSpacing;
    public final int minRowHeight;
    /**
     * Every cart row's allergen RecyclerView is given this one pool, so chip views detached from
     * one row can be reused by another.
     */
    public final RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Shared by all rows. CartItemViewHolder's constructor limits it to two fraction digits with
     * no forced decimal separator, e.g. 4.5 → "4.5" and 3.0 → "3".
     */
    public final DecimalFormat priceFormat;
    /**
     * Placed on titleTextView of rows without subitems.
     */
    public final View.OnClickListener addClickListener;
    /**
     * Placed on dateTextView and priceTextView of rows without subitems.
     */
    public final View.OnClickListener removeClickListener;
    /**
     * Placed on titleTextView of rows that have subitems.
     */
    public final View.OnClickListener subitemEditListener;
    /**
     * Placed on dateTextView and priceTextView of rows that have subitems.
     */
    public final View.OnClickListener subitemRemoveListener;
    /**
     * Placed on the whole cardView of rows that have subitems, and cleared from rows that have
     * none.
     */
    public final View.OnClickListener subMenuClickListener;

    /**
     * The menu response is read once here, so allergenImages does not follow later changes to
     * CartManager2's menu response. Each listener takes this adapter.
     */
    public CartAdapter(Context context, boolean flag, CartListener viewModel) {
        this.context = context;
        this.viewModel = viewModel;
        this.allergenImages = new HashMap<>();
        new LinearLayout.LayoutParams((int) (34 * context.getResources().getDisplayMetrics().density),
                (int) context.getResources().getDisplayMetrics().density * 34);
        this.itemHeight = (int) (67 * context.getResources().getDisplayMetrics().density);
        this.smallSpacing = (int) (8 * context.getResources().getDisplayMetrics().density);
        this.minRowHeight = (int) (54 * context.getResources().getDisplayMetrics().density);
        // Keeps up to 50 spare views of view type 1234 in the shared pool. Other view types keep
        // the pool's default limit.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(1234, 50);
        this.recycledViewPool = pool;
        // Created with the default locale pattern. Its digit settings are applied only when a
        // CartItemViewHolder is built, and that always happens before the first cart row is bound.
        this.priceFormat = new DecimalFormat();
        MenuItemResponse menuResponse = CartManager2.instance.menuResponse;
        // allergenImages stays null when CartManager2 has no menu response yet.
        this.allergenImages = menuResponse != null ? menuResponse.getAllergenimages() : null;
        this.addClickListener = new AddItemClickListener(this, 0);
        this.removeClickListener = new FoodTagClickListener(this, 0);
        this.subitemEditListener = new CartClickListener(this, 3);
        this.subitemRemoveListener = new SwitchClickListener(this, 5);
        this.subMenuClickListener = new FoodTagClickListener(this, 1);
    }

    @Override
    public int getItemCount() {
        List<CartOrderItem> list = this.items;
        // A null list counts as empty.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item that moves to another position gets a different
        // id.
        return position;
    }

    // 0 = cart item, 1 = note to kitchen, 2 = header
    @Override
    public int getItemViewType(int position) {
        List<CartOrderItem> list = this.items;
        Intrinsics.checkNotNull(list);
        CartOrderItem cartOrderItem = list.get(position);
        // The note flag is tested first, so an item flagged both as a note and as a header becomes
        // a note row.
        if (cartOrderItem.isNoteToKitchen()) {
            return 1;
        }
        return cartOrderItem.isHeader() ? 2 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The inflater comes from the parent's context, not from the context passed to the
        // constructor.
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(viewGroup.getContext());
        }
        // Any view type other than 0 or 1 falls through to the header layout.
        if (viewType != 0) {
            if (viewType != 1) {
                LayoutInflater layoutInflater = this.inflater;
                Intrinsics.checkNotNull(layoutInflater);
                ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.list_header_item, viewGroup, false);
                return new HeaderViewHolder((ConstraintTitleBinding) binding);
            }
            LayoutInflater layoutInflater2 = this.inflater;
            Intrinsics.checkNotNull(layoutInflater2);
            ViewDataBinding binding2 = DataBindingUtil.inflate(layoutInflater2, R.layout.note_to_kichen, viewGroup, false);
            return new NoteViewHolder((SearchCardBinding) binding2);
        }
        LayoutInflater layoutInflater3 = this.inflater;
        Intrinsics.checkNotNull(layoutInflater3);
        ViewDataBinding binding3 = DataBindingUtil.inflate(layoutInflater3, R.layout.cart_food_list_item, viewGroup, false);
        return new CartItemViewHolder((CartOrderItemBinding) binding3);
    }

    /**
     * Dispatches on the holder's class: cart rows first, then note rows, and header rows in the
     * final block. Views are recycled, so every branch resets visibility, text, listeners and tags
     * that an earlier item may have left. The try covers everything, so a failed checkNotNull or a
     * bad list index stops the bind part-way without crashing.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        String str;
        TextView view;
        int visibility;
        int itemQuantity;
        TextView textView;
        TextView textView2;
        int countVisibility;
        ImageView indicatorView;
        double offerPrice;
        View.OnClickListener onClickListener;
        try {
            // Stays false unless the session flow's extras JSON explicitly sets
            // single_item_quantity to true.
            boolean singleItemQuantity = false;
            if (!(viewHolder instanceof HeaderViewHolder)) {
                if (viewHolder instanceof CartItemViewHolder) {
                    List<CartOrderItem> list2 = this.items;
                    Intrinsics.checkNotNull(list2);
                    CartOrderItem cartOrderItem = list2.get(position);
                    CartItemViewHolder cartItemViewHolder = (CartItemViewHolder) viewHolder;
                    cartItemViewHolder.getBinding().setCartOrderItem(cartOrderItem);
                    // Cart quantities keyed by food id. A food id not in the map means the item is
                    // not counted in the cart.
                    Map<String, Integer> quantities = CartManager2.Companion.getInstance().getQuantities();
                    // A non-null but empty subitem list still counts as having subitems.
                    boolean hasSubitems = cartOrderItem.getSubitems() != null;
                    AppSession.getSession();
                    Flow flow = AppSession.sharedInstance.flow;
                    if (flow != null) {
                        try {
                            String extras = flow.getExtras();
                            if (extras != null) {
                                // getBoolean throws when the key is missing or is not a boolean.
                                // The empty catch then leaves the flag false.
                                if (new JSONObject(extras).getBoolean("single_item_quantity")) {
                                    singleItemQuantity = true;
                                }
                            }
                        } catch (Exception unused) {
                        }
                    }
                    // Checked against the view's current visibility (0 = VISIBLE). The subitem
                    // branch below sets containerLayout visibility again.
                    if (singleItemQuantity && cartItemViewHolder.getBinding().containerLayout.getVisibility() == 0) {
                        cartItemViewHolder.getBinding().priceTextView.setVisibility(View.VISIBLE);
                        cartItemViewHolder.getBinding().containerLayout.setVisibility(View.GONE);
                    }
                    String foodid = cartOrderItem.getFoodid();
                    // A null food id throws here and ends the bind in the outer catch.
                    Intrinsics.checkNotNull(foodid);
                    double price = cartOrderItem.getPrice();
                    // Unit price through the shared priceFormat, then PriceFormatter.
                    cartItemViewHolder.getBinding().deliveryTextView.setText(PriceFormatter.formatPrice(this.priceFormat.format(price)));
                    // Refreshed on every bind, so a recycled card never keeps an earlier position.
                    cartItemViewHolder.getBinding().cardView.setTag(Integer.valueOf(position));
                    // Builds a one-line summary of linked subitems. Example: group "Sauce" with
                    // items {2, "Mayo"} and {null, "Ketchup"}, then a plain {1, "Fries"}, yields
                    // "Sauce(2 x Mayo, Ketchup), Fries, ", which is shown as "Sauce(2 x Mayo,
                    // Ketchup), Fries". Order follows the map's entry order.
                    if (hasSubitems) {
                        StringBuilder sb = new StringBuilder();
                        Map<String, ArrayList<LinkedSubItems>> linkedsubitems = cartOrderItem.getLinkedsubitems();
                        // A null map is treated as empty, so the summary is blank.
                        if (linkedsubitems == null) {
                            linkedsubitems = new HashMap<>();
                        }
                        for (Map.Entry<String, ArrayList<LinkedSubItems>> entry : linkedsubitems.entrySet()) {
                            Iterator<LinkedSubItems> it = entry.getValue().iterator();
                            while (it.hasNext()) {
                                LinkedSubItems next = it.next();
                                // Only an exact type of "group" gets the parenthesised form. Any
                                // other type, including null, is listed as a single entry.
                                if (Intrinsics.areEqual(next.getType(), "group")) {
                                    sb.append(next.getName() + "(");
                                    Iterable<LinkedSubItems> items = next.getItems();
                                    if (items != null) {
                                        for (LinkedSubItems linkedSubItems : items) {
                                            Integer quantity = linkedSubItems.getQuantity();
                                            // A null quantity counts as 1, so the "n x " prefix
                                            // appears only for quantities of 2 or more.
                                            if ((quantity != null ? quantity.intValue() : 1) > 1) {
                                                sb.append(linkedSubItems.getQuantity() + " x " + linkedSubItems.getName());
                                            } else {
                                                sb.append(linkedSubItems.getName());
                                            }
                                            sb.append(", ");
                                        }
                                    }
                                    // Removes the separator after the last item in the group. A
                                    // group with no items shows as "Name()".
                                    if (StringsKt.endsWith(sb, ", ", false)) {
                                        sb.delete(sb.length() - 2, sb.length());
                                    }
                                    sb.append("), ");
                                } else {
                                    Integer quantity2 = next.getQuantity();
                                    if ((quantity2 != null ? quantity2.intValue() : 1) > 1) {
                                        sb.append(next.getQuantity() + " x " + next.getName());
                                    } else {
                                        sb.append(next.getName());
                                    }
                                    sb.append(", ");
                                }
                            }
                        }
                        // Every entry ends in ", ", so any non-empty summary is longer than 2 and
                        // loses its trailing separator. An empty summary is set as is.
                        if (sb.length() > 2) {
                            TextView textView3 = cartItemViewHolder.getBinding().optionsTextView;
                            String summary = sb.toString();
                            textView3.setText(StringsKt.dropLast(summary, 2));
                        } else {
                            cartItemViewHolder.getBinding().optionsTextView.setText(sb.toString());
                        }
                        cartItemViewHolder.getBinding().cardView.setOnClickListener(this.subMenuClickListener);
                        // Rows with subitems never show the stepper, even when singleItemQuantity
                        // is false.
                        cartItemViewHolder.getBinding().containerLayout.setVisibility(View.GONE);
                        view = cartItemViewHolder.getBinding().optionsTextView;
                        visibility = 0;
                    } else {
                        // Clears the text and card listener that a recycled row may have carried
                        // from a subitem item.
                        cartItemViewHolder.getBinding().optionsTextView.setText("");
                        cartItemViewHolder.getBinding().cardView.setOnClickListener(null);
                        // 8 is GONE and 0 is VISIBLE.
                        cartItemViewHolder.getBinding().containerLayout.setVisibility(singleItemQuantity ? 8 : 0);
                        view = cartItemViewHolder.getBinding().optionsTextView;
                        visibility = 8;
                    }
                    view.setVisibility(visibility);
                    // Rows not in the quantity map keep stale count and subtotal text from
                    // recycling. Their itemQuantity of 0 makes the struck-through totals below 0.
                    if (quantities.containsKey(foodid)) {
                        cartItemViewHolder.getBinding().statusTextView.setVisibility(View.VISIBLE);
                        Integer quantity3 = quantities.get(foodid);
                        // A key mapped to null shows as 0.
                        itemQuantity = quantity3 != null ? quantity3.intValue() : 0;
                        AppSession.getSession();
                        // With a pending order, the shown quantity comes from the item's week
                        // entry, and is 0 if there is none. The count text below still multiplies
                        // the cart quantity: cart 3, week 1, price 2.5 shows "1" and 7.5.
                        if (AppSession.sharedInstance.hasPendingOrder()) {
                            Map<String, WeekCartItem> weeks = cartOrderItem.getWeeks();
                            WeekCartItem weekCartItem = weeks != null ? weeks.get(cartOrderItem.getWeek()) : null;
                            itemQuantity = weekCartItem != null ? weekCartItem.getQuantity() : 0;
                        }
                        cartItemViewHolder.getBinding().statusTextView.setText(String.valueOf(itemQuantity));
                        CustomTextView customTextView = cartItemViewHolder.getBinding().statusTextView;
                        FoodItemViewBinder.bindQuantity(customTextView, itemQuantity);
                        TextView textView4 = cartItemViewHolder.getBinding().countTextView;
                        Integer num = quantities.get(foodid);
                        Intrinsics.checkNotNull(num);
                        // Cart quantity times unit price, rounded by AppUtils, e.g. 3 × 2.5 = 7.5.
                        textView4.setText(PriceFormatter.formatPrice(AppUtils.roundAmount(num.doubleValue() * price)));
                        TextView textView5 = cartItemViewHolder.getBinding().subtotalTextView;
                        Integer num2 = quantities.get(foodid);
                        Intrinsics.checkNotNull(num2);
                        textView5.setText(PriceFormatter.formatPrice(AppUtils.roundAmount(num2.doubleValue() * price)));
                    } else {
                        // INVISIBLE keeps the quantity's space in the layout, unlike GONE.
                        cartItemViewHolder.getBinding().statusTextView.setVisibility(View.INVISIBLE);
                        itemQuantity = 0;
                    }
                    AppSession.getSession();
                    AppSession session = AppSession.sharedInstance;
                    // With a pending order, the food id A in week W is tagged "A~W", so the same
                    // food in two weeks gets distinct tags. statusTextView always gets the plain
                    // id.
                    if (session.hasPendingOrder()) {
                        cartItemViewHolder.getBinding().titleTextView.setTag(foodid + "~" + cartOrderItem.getWeek());
                        cartItemViewHolder.getBinding().dateTextView.setTag(foodid + "~" + cartOrderItem.getWeek());
                        cartItemViewHolder.getBinding().priceTextView.setTag(foodid + "~" + cartOrderItem.getWeek());
                    } else {
                        cartItemViewHolder.getBinding().titleTextView.setTag(foodid);
                        cartItemViewHolder.getBinding().dateTextView.setTag(foodid);
                        cartItemViewHolder.getBinding().priceTextView.setTag(foodid);
                    }
                    // Reset on every bind, then shown again only for discounted items.
                    cartItemViewHolder.getBinding().taxTextView.setVisibility(View.GONE);
                    cartItemViewHolder.getBinding().discountTextView.setVisibility(View.GONE);
                    cartItemViewHolder.getBinding().totalTextView.setVisibility(View.GONE);
                    String preDiscountDisplayPrice = cartOrderItem.getPreDiscountDisplayPrice();
                    // Only items with a non-empty pre-discount display price show the offer views.
                    if (!(preDiscountDisplayPrice == null || preDiscountDisplayPrice.length() == 0)) {
                        Double calculatedOfferPrice = cartOrderItem.getCalculatedOfferPrice();
                        if (calculatedOfferPrice != null) {
                            offerPrice = calculatedOfferPrice.doubleValue();
                        } else {
                            offerPrice = 0.0d;
                        }
                        // Adds the regular and offer totals and turns them into text with
                        // String.valueOf, not priceFormat. Example: quantity 2, price 5, offer 1.5
                        // gives 10 + 3 = "13.0".
                        double regularTotal = itemQuantity * price;
                        double quantityValue = itemQuantity;
                        double offerTotal = offerPrice * quantityValue;
                        cartItemViewHolder.getBinding().taxTextView.setText(PriceFormatter.formatPrice(String.valueOf(regularTotal + offerTotal)));
                        cartItemViewHolder.getBinding().discountTextView.setText(PriceFormatter.formatPrice(String.valueOf(regularTotal + offerTotal)));
                        // 16 is Paint.STRIKE_THRU_TEXT_FLAG. It is ORed in and never cleared on
                        // this path.
                        cartItemViewHolder.getBinding().taxTextView.setPaintFlags(cartItemViewHolder.getBinding().taxTextView.getPaintFlags() | 16);
                        cartItemViewHolder.getBinding().discountTextView.setPaintFlags(cartItemViewHolder.getBinding().discountTextView.getPaintFlags() | 16);
                        TextView textView6 = cartItemViewHolder.getBinding().totalTextView;
                        Discount offer = cartOrderItem.getOffer();
                        if (offer == null || (str = offer.getTitle()) == null) {
                            str = "";
                        }
                        textView6.setText(str);
                        cartItemViewHolder.getBinding().totalTextView.setVisibility(View.VISIBLE);
                        String imageurl = cartOrderItem.getImageurl();
                        // Only one struck-through view is shown: taxTextView when the item has no
                        // image, discountTextView when it has one.
                        if (imageurl == null || imageurl.length() == 0) {
                            textView = cartItemViewHolder.getBinding().taxTextView;
                        } else {
                            textView = cartItemViewHolder.getBinding().discountTextView;
                        }
                        textView.setVisibility(View.VISIBLE);
                    }
                    // Restores alpha and enabled state that a recycled row may have changed.
                    cartItemViewHolder.getBinding().contentLayout.setAlpha(1.0f);
                    cartItemViewHolder.getBinding().titleTextView.setEnabled(true);
                    cartItemViewHolder.getBinding().dateTextView.setEnabled(true);
                    cartItemViewHolder.getBinding().statusTextView.setTag(foodid);
                    // Subitem rows route both removal views to subitemRemoveListener and the title
                    // to subitemEditListener. Other rows use the add and remove listeners.
                    if (hasSubitems) {
                        cartItemViewHolder.getBinding().titleTextView.setOnClickListener(this.subitemEditListener);
                        cartItemViewHolder.getBinding().dateTextView.setOnClickListener(this.subitemRemoveListener);
                        textView2 = cartItemViewHolder.getBinding().priceTextView;
                        onClickListener = this.subitemRemoveListener;
                    } else {
                        cartItemViewHolder.getBinding().titleTextView.setOnClickListener(this.addClickListener);
                        cartItemViewHolder.getBinding().dateTextView.setOnClickListener(this.removeClickListener);
                        textView2 = cartItemViewHolder.getBinding().priceTextView;
                        onClickListener = this.removeClickListener;
                    }
                    textView2.setOnClickListener(onClickListener);
                    cartItemViewHolder.getBinding().subtotalTextView.setVisibility(View.GONE);
                    Restaurant restaurant = cartOrderItem.getRestaurant();
                    RestaurantExtras restaurantExtras;
                    // A null restaurant, null extras or null hidePrice all count as not hidden.
                    // Only Boolean.TRUE hides the price.
                    if (Intrinsics.areEqual((restaurant == null || (restaurantExtras = restaurant.getExtras()) == null) ? null : restaurantExtras.getHidePrice(), Boolean.TRUE)) {
                        cartItemViewHolder.getBinding().taxTextView.setVisibility(View.GONE);
                        cartItemViewHolder.getBinding().discountTextView.setVisibility(View.GONE);
                        cartItemViewHolder.getBinding().deliveryTextView.setVisibility(View.INVISIBLE);
                        TextView textView7 = cartItemViewHolder.getBinding().countTextView;
                        String imageurl2 = cartOrderItem.getImageurl();
                        // 8 is GONE when there is no image, 4 is INVISIBLE when there is one.
                        if (imageurl2 == null || imageurl2.length() == 0) {
                            countVisibility = 8;
                        } else {
                            countVisibility = 4;
                        }
                        textView7.setVisibility(countVisibility);
                    } else {
                        cartItemViewHolder.getBinding().countTextView.setVisibility(View.VISIBLE);
                        cartItemViewHolder.getBinding().deliveryTextView.setVisibility(View.INVISIBLE);
                    }
                    // Runs after this bind returns, on the UI thread, with this holder, item and
                    // adapter.
                    cartItemViewHolder.getBinding().cardView.post(new CartRowSizeAction(cartItemViewHolder, cartOrderItem, this));
                    // Looks up the food by the part of the id before the first "~": "A~W" → "A",
                    // and an id without "~" is used whole.
                    FoodItem foodItem = CartManager2.Companion.getInstance().getFoodItem((String) StringsKt.split(foodid, new String[]{"~"}, false, 0).get(0));
                    String healthFlag = foodItem != null ? foodItem.getHealthFlag() : null;
                    // The indicator is loaded only for a non-empty health flag. Its URL is null
                    // when the menu response, its map or the flag's entry is missing.
                    if (!(healthFlag == null || healthFlag.length() == 0)) {
                        MenuItemResponse menuResponse = CartManager2.Companion.getInstance().menuResponse;
                        HashMap<String, WellBeingImage> wellBeingImages;
                        WellBeingImage wellBeingImage;
                        String imageurl3 = (menuResponse == null || (wellBeingImages = menuResponse.getWellBeingImages()) == null
                                || (wellBeingImage = wellBeingImages.get(healthFlag)) == null) ? null : wellBeingImage.getImageurl();
                        String imageurl4 = cartOrderItem.getImageurl();
                        // Without an item image the left indicator is used, otherwise the right
                        // one. The unused one is set to GONE.
                        if (imageurl4 == null || imageurl4.length() == 0) {
                            cartItemViewHolder.getBinding().iconImageView.setVisibility(View.VISIBLE);
                            cartItemViewHolder.getBinding().rightIconImageView.setVisibility(View.GONE);
                            indicatorView = cartItemViewHolder.getBinding().iconImageView;
                        } else {
                            cartItemViewHolder.getBinding().iconImageView.setVisibility(View.GONE);
                            cartItemViewHolder.getBinding().rightIconImageView.setVisibility(View.VISIBLE);
                            indicatorView = cartItemViewHolder.getBinding().rightIconImageView;
                        }
                        ViewUtils.loadDefaultImage(indicatorView, imageurl3);
                    }
                    ArrayList<String> rewardTypes = CostCenterConfig.getRewardTypes();
                    ExtrasDTO extras2 = cartOrderItem.getExtras();
                    // Null extras pass null to contains, which matches only if the reward type
                    // list holds null. Reward items show their display price text in place of the
                    // computed totals and hide the price and stepper.
                    if (CollectionsKt.contains(rewardTypes, extras2 != null ? extras2.getTypeOfReward() : null)) {
                        cartItemViewHolder.getBinding().priceTextView.setVisibility(View.GONE);
                        cartItemViewHolder.getBinding().containerLayout.setVisibility(View.GONE);
                        cartItemViewHolder.getBinding().countTextView.setText(cartOrderItem.getDisplayPrice());
                        cartItemViewHolder.getBinding().subtotalTextView.setText(cartOrderItem.getDisplayPrice());
                    }
                    // Flavor decides the allergen title and the left icon. "timetoeat" is not one
                    // of the first two, so it goes through the else branch, which sets the
                    // allergen title, and then also reaches the left-icon check below.
                    if (Intrinsics.areEqual(AppUtils.getFlavor(), "foodforme")) {
                        ImageView imageView = cartItemViewHolder.getBinding().leftIconImageView;
                        String imageurl5 = cartOrderItem.getImageurl();
                        if (imageurl5 != null && imageurl5.length() != 0) {
                            // 4 is INVISIBLE when the item has an image, 8 is GONE when it has
                            // none.
                            visibility = 4;
                        } else {
                            visibility = 8;
                        }
                        imageView.setVisibility(visibility);
                    } else if (Intrinsics.areEqual(AppUtils.getFlavor(), "bonappetit")) {
                        cartItemViewHolder.getBinding().nameTextView.setText(" ");
                        ImageView imageView2 = cartItemViewHolder.getBinding().leftIconImageView;
                        String imageurl6 = cartOrderItem.getImageurl();
                        if (imageurl6 != null && imageurl6.length() != 0) {
                            visibility = 4;
                        } else {
                            visibility = 8;
                        }
                        imageView2.setVisibility(visibility);
                    } else {
                        TextView textView8 = cartItemViewHolder.getBinding().nameTextView;
                        AppSession.getSession();
                        LocationDTO locationDTO = session.location;
                        GeneralSettings generalSettings;
                        FrontendExtras frontendExtras;
                        String allergensContentTitle;
                        if (locationDTO == null || (generalSettings = locationDTO.getGeneralsettings()) == null
                                || (frontendExtras = generalSettings.getFrontendExtras()) == null
                                || (allergensContentTitle = frontendExtras.getAllergensContentTitle()) == null) {
                            // Falls back to the string resource when any link in the location
                            // settings chain, or the title itself, is null.
                            allergensContentTitle = this.context.getString(R.string.allergens);
                        }
                        textView8.setText(allergensContentTitle);
                    }
                    if (Intrinsics.areEqual(AppUtils.getFlavor(), "timetoeat")) {
                        ImageView imageView3 = cartItemViewHolder.getBinding().leftIconImageView;
                        String imageurl7 = cartOrderItem.getImageurl();
                        if (imageurl7 != null && imageurl7.length() != 0) {
                            visibility = 4;
                        } else {
                            visibility = 8;
                        }
                        imageView3.setVisibility(visibility);
                    }
                    // Clears child views the recycled allergen list may still hold before it gets
                    // a new adapter.
                    cartItemViewHolder.getBinding().itemsRecyclerView.removeAllViews();
                    List<String> allergens = cartOrderItem.getAllergens();
                    // Chips are shown only when the item lists allergens and hideAllergensContent
                    // is not Boolean.TRUE.
                    if ((allergens != null ? allergens.size() : 0) > 0) {
                        AppSession.getSession();
                        LocationDTO locationDTO2 = session.location;
                        GeneralSettings generalSettings2;
                        FrontendExtras frontendExtras2;
                        if (!Intrinsics.areEqual((locationDTO2 == null || (generalSettings2 = locationDTO2.getGeneralsettings()) == null
                                || (frontendExtras2 = generalSettings2.getFrontendExtras()) == null) ? null : frontendExtras2.getHideAllergensContent(), Boolean.TRUE)) {
                            cartItemViewHolder.getBinding().nameTextView.setVisibility(View.VISIBLE);
                            cartItemViewHolder.getBinding().itemsRecyclerView.setVisibility(View.VISIBLE);
                            ArrayList<String> arrayList = new ArrayList<>();
                            List<String> allergens2 = cartOrderItem.getAllergens();
                            Intrinsics.checkNotNull(allergens2);
                            // Keys missing from allergenImages, or a null map, add no chip. Keys
                            // whose image URL is blank add no chip.
                            for (String allergenKey : allergens2) {
                                HashMap<String, Allergen> hashMap = this.allergenImages;
                                Allergen allergen = hashMap != null ? hashMap.get(allergenKey) : null;
                                if (allergen == null) {
                                    continue;
                                }
                                String imageurl8 = allergen.getImageurl();
                                if (imageurl8 != null && !StringsKt.isBlank(imageurl8)) {
                                    arrayList.add(imageurl8);
                                }
                            }
                            // 0 is horizontal orientation, not reversed. Recycling children on
                            // detach returns chip views to the shared pool when the row leaves the
                            // screen.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context, 0, false);
                            linearLayoutManager.setRecycleChildrenOnDetach(true);
                            cartItemViewHolder.getBinding().itemsRecyclerView.setLayoutManager(linearLayoutManager);
                            cartItemViewHolder.getBinding().itemsRecyclerView.setRecycledViewPool(this.recycledViewPool);
                            // A fresh adapter each bind. The list may be empty if no key matched,
                            // yet the title and list stay visible.
                            cartItemViewHolder.getBinding().itemsRecyclerView.setAdapter(new AllergenListAdapter(this.context, arrayList, null));
                            // Returns early so the hide steps below apply only to rows with no
                            // shown allergens.
                            return;
                        }
                    }
                    // Hides both views, because a recycled row may have shown them.
                    cartItemViewHolder.getBinding().nameTextView.setVisibility(View.GONE);
                    cartItemViewHolder.getBinding().itemsRecyclerView.setVisibility(View.GONE);
                    return;
                }
                if (viewHolder instanceof NoteViewHolder) {
                    List<CartOrderItem> list3 = this.items;
                    Intrinsics.checkNotNull(list3);
                    CartOrderItem cartOrderItem2 = list3.get(position);
                    Labels labels = CartManager2.Companion.getInstance().getLabels();
                    TitleMessage title2;
                    // Any null link in labels, title or placeholder list gives an empty list and
                    // so the default hint.
                    ArrayList<DisclaimerItem> noteToKitchenTextPlaceholder = (labels == null || (title2 = labels.getTitle()) == null) ? null : title2.getNoteToKitchenTextPlaceholder();
                    if (noteToKitchenTextPlaceholder == null) {
                        noteToKitchenTextPlaceholder = new ArrayList<>();
                    }
                    Iterator<DisclaimerItem> it2 = noteToKitchenTextPlaceholder.iterator();
                    String str3 = "";
                    // Joins labels with '\n', with a null label becoming empty. ["No nuts", null,
                    // "Spicy"] builds "No nuts\n\nSpicy\n", and the last newline is then cut.
                    while (it2.hasNext()) {
                        DisclaimerItem next2 = it2.next();
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append(str3);
                        String label = next2.getLabel();
                        if (label == null) {
                            label = "";
                        }
                        sb3.append(label);
                        sb3.append('\n');
                        str3 = sb3.toString();
                    }
                    // A list of only null labels builds "\n", which passes this test and becomes
                    // an empty hint, not the default.
                    if (!(str3 == null || str3.length() == 0)) {
                        str3 = str3.substring(0, str3.length() - 1);
                        ((NoteViewHolder) viewHolder).getBinding().searchEdit.setHint(str3);
                    } else {
                        ((NoteViewHolder) viewHolder).getBinding().searchEdit.setHint(this.context.getResources().getString(R.string.any_special_instructions));
                    }
                    Labels labels2 = CartManager2.Companion.getInstance().getLabels();
                    TitleMessage title;
                    // Built the same way as the hint. When it comes out empty, titleText is left
                    // as it was.
                    ArrayList<DisclaimerItem> noteToKitchenText = (labels2 == null || (title = labels2.getTitle()) == null) ? null : title.getNoteToKitchenText();
                    if (noteToKitchenText == null) {
                        noteToKitchenText = new ArrayList<>();
                    }
                    Iterator<DisclaimerItem> it3 = noteToKitchenText.iterator();
                    String str4 = "";
                    while (it3.hasNext()) {
                        DisclaimerItem next3 = it3.next();
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append(str4);
                        String label2 = next3.getLabel();
                        if (label2 == null) {
                            label2 = "";
                        }
                        sb4.append(label2);
                        sb4.append('\n');
                        str4 = sb4.toString();
                    }
                    if (!(str4 == null || str4.length() == 0)) {
                        str4 = str4.substring(0, str4.length() - 1);
                        ((NoteViewHolder) viewHolder).getBinding().titleText.setText(str4);
                    }
                    EditText editText = ((NoteViewHolder) viewHolder).getBinding().searchEdit;
                    NoteViewHolder noteViewHolder = (NoteViewHolder) viewHolder;
                    // Detaches the previous item's watcher first, so the setText below does not
                    // write the loaded note into the previous restaurant's entry.
                    if (noteViewHolder.noteWatcher != null) {
                        editText.removeTextChangedListener(noteViewHolder.noteWatcher);
                    }
                    // The note saved for this item's restaurant id, or null, which leaves the
                    // field empty.
                    editText.setText((CharSequence) CartManager2.Companion.getInstance().getKitchenNotes().get(cartOrderItem2.getRestaurantid()));
                    ((NoteViewHolder) viewHolder).getBinding().searchEdit.clearFocus();
                    // Attached only after setText, so loading the saved note does not trigger a
                    // write.
                    noteViewHolder.noteWatcher = new NoteTextWatcher(cartOrderItem2);
                    ((NoteViewHolder) viewHolder).getBinding().searchEdit.addTextChangedListener(noteViewHolder.noteWatcher);
                    return;
                }
                // Any other holder class gets no binding.
                return;
            }
            List<CartOrderItem> list4 = this.items;
            Intrinsics.checkNotNull(list4);
            // Header rows hide titleView and show only the header title in detailView.
            CartOrderItem cartOrderItem3 = list4.get(position);
            ((HeaderViewHolder) viewHolder).getBinding().titleView.setVisibility(View.GONE);
            ((HeaderViewHolder) viewHolder).getBinding().detailView.setText(cartOrderItem3.getHeaderTitle());
        } catch (Exception e) {
            // Swallows the failure after printing it, leaving the row with whatever was bound
            // before the error.
            e.printStackTrace();
        }
    }

    // In cart_food_list_item the quantity stepper (item_quantity_update_layout) is the binding's
    // containerLayout, the quantity text its statusTextView and the well-being indicators
    // iconImageView (no image) and rightIconImageView.
    public final class CartItemViewHolder extends RecyclerView.ViewHolder {
        public final CartOrderItemBinding binding;

        public CartItemViewHolder(CartOrderItemBinding cartOrderItemBinding) {
            super(cartOrderItemBinding.mRoot);
            this.binding = cartOrderItemBinding;
            // Runs for every new cart holder, applying the same settings to the shared priceFormat
            // each time.
            priceFormat.setDecimalSeparatorAlwaysShown(false);
            priceFormat.setMaximumFractionDigits(2);
            LinearLayout linearLayout = cartOrderItemBinding.containerLayout;
            AppUtils.applyLayoutOption(linearLayout, 3);
        }

        public final CartOrderItemBinding getBinding() {
            return this.binding;
        }
    }

    public final class NoteViewHolder extends RecyclerView.ViewHolder {
        public final SearchCardBinding binding;
        /**
         * The watcher currently attached to searchEdit, kept so that a rebind can detach it.
         */
        private TextWatcher noteWatcher;

        public NoteViewHolder(SearchCardBinding searchCardBinding) {
            super(searchCardBinding.mRoot);
            this.binding = searchCardBinding;
        }

        public final SearchCardBinding getBinding() {
            return this.binding;
        }
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintTitleBinding binding;

        public HeaderViewHolder(ConstraintTitleBinding constraintTitleBinding) {
            super(constraintTitleBinding.mRoot);
            this.binding = constraintTitleBinding;
        }

        public final ConstraintTitleBinding getBinding() {
            return this.binding;
        }
    }
}
