/*
 * Builds the rows of the global search results, where dishes, restaurants and section headers
 * share one list diffed by SearchItemDiffCallback. getItemViewType gives each item a code and
 * onCreateViewHolder inflates the holder for that code. onBindViewHolder fills the holder only
 * when both holder and item are of the matching type. Dish rows carry most of the work: they read
 * the session's location theme and flow extras and the shared cart manager to set colors, price
 * text, quantity controls and prep-time badges, then attach click listeners. The booking callback
 * and cart listener from the constructor go to the restaurant and dish holders.
 */
package app.globalsearch;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.AppSession;
import app.AppUtils;

import app.cart.CartManager2;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.dynamiclanding.Flow;
import com.pririnex.daldazo.models.foodcourt.restaurant.Restaurant;
import com.pririnex.daldazo.models.global_search.Dish;
import com.pririnex.daldazo.models.location.Currency;
import com.pririnex.daldazo.models.location.LocationDTO;
import com.pririnex.daldazo.models.location.Theme;
import com.pririnex.daldazo.models.menu.FoodItem;
import com.pririnex.daldazo.models.menu.FoodItemExtras;
import com.pririnex.daldazo.models.menu.PrepParams;
import com.pririnex.daldazo.models.scanandgo.CompactMenuItem;
import com.pririnex.daldazo.theme.CustomTextView;

import app.customize.ClickDispatcher;

import app.databinding.BaseLabelValueBinding;
import app.databinding.CompactMenuItemBindingBase;
import app.databinding.RestaurantBaseBinding;

import db.BookingCallback;
import db.CartListener2;

import dishes.DishAdapter;
import dishes.DishClickListener;
import dishes.RatingUpdateTask;
import dishes.SearchHeaderViewHolder;

import app.foodcourt.listeners.RestaurantViewHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import format.PriceFormatter;

import app.menu2.ActionClickListener;
import app.menu2.MultiClickListener;
import app.menu2.ViewBindingUtil;

import search.SearchHeader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.json.JSONObject;

public final class SearchResultsAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * Handed to every dish holder; the prep-time badge code loads its icon and tint color through
     * the holder's context.
     */
    public final Context context;
    public final BookingCallback restaurantListener;
    public final CartListener2 dishListener;

    public SearchResultsAdapter(Context context, ArrayList<Object> arrayList, BookingCallback bookingCallback, CartListener2 cartListener2) {
        super(new SearchItemDiffCallback());
        this.context = context;
        this.restaurantListener = bookingCallback;
        this.dishListener = cartListener2;
    }

    @Override
    public int getItemViewType(int i) {
        // Dishes map to 1, restaurants to 2, and every other item, headers included, to 123.
        Object item = getItem(i);
        if (item instanceof Dish) {
            return 1;
        }
        if (item instanceof Restaurant) {
            return 2;
        }
        boolean isHeader = item instanceof SearchHeader;
        // headers share the fallback view type
        return 123;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (i == 1) {
            return new DishAdapter((CompactMenuItemBindingBase) ViewBindingUtil.inflateBinding(viewGroup, R.layout.global_search_item, viewGroup, false, "inflate(LayoutInflater.f…arch_item, parent, false)"), this.dishListener, this.context);
        }
        // Any code other than 1 or 2 lands here, so every unknown item gets a header holder, which
        // onBindViewHolder fills only when the item is a SearchHeader.
        if (i != 2) {
            return new SearchHeaderViewHolder((BaseLabelValueBinding) ViewBindingUtil.inflateBinding(viewGroup, R.layout.global_search_header, viewGroup, false, "inflate(LayoutInflater.f…ch_header, parent, false)"));
        }
        return new RestaurantViewHolder((RestaurantBaseBinding) ViewBindingUtil.inflateBinding(viewGroup, R.layout.list_restaurant_view, viewGroup, false, "inflate(LayoutInflater.f…rant_view, parent, false)"), this.restaurantListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(i);
        // Binding is skipped unless holder and item types agree, so neither cast can fail.
        if ((holder instanceof DishAdapter) && (item instanceof Dish)) {
            Dish dish = (Dish) item;
            DishAdapter dishAdapter = (DishAdapter) holder;
            Intrinsics.checkNotNullParameter(dish, "dish");
            CompactMenuItem compactMenuItem = dish.getCompactMenuItem();
            // The menu item may be null; every later read of it here is guarded.
            dishAdapter.binding.setCompactMenuItem(compactMenuItem);
            CustomTextView customTextView = dishAdapter.binding.priceTextView;
            Intrinsics.checkNotNullExpressionValue(customTextView, "mBinding.addButton");
            // The add button is reset to its false state on every bind so a recycled row does not
            // keep the previous dish's state; the cart branches below may change it.
            dishAdapter.setAddButtonState(false, customTextView);
            LinearLayout linearLayout = dishAdapter.binding.contentLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "mBinding.changeQuantityView");
            AppUtils.applyViewStyle(linearLayout, 3);
            View view = dishAdapter.binding.dividerView;
            Intrinsics.checkNotNullExpressionValue(view, "mBinding.view33");
            AppSession session = AppSession.sharedInstance;
            LocationDTO location = session.location;
            String separatorColor = "#fffebf34";
            Theme theme;
            String buttonbackground;
            // The divider color is the location theme's button background, with the fixed literal
            // used when the location, theme or color is missing; Color.parseColor throws on a
            // string it cannot parse.
            if (location == null || (theme = location.getTheme()) == null
                    || (buttonbackground = theme.getButtonbackground()) == null) {
                buttonbackground = "#fffebf34";
            }
            view.setBackgroundColor(Color.parseColor(buttonbackground));
            View view2 = dishAdapter.binding.separatorView;
            Intrinsics.checkNotNullExpressionValue(view2, "mBinding.view34");
            // The separator repeats the same lookup and fallback, so both lines always get one
            // color.
            LocationDTO location2 = session.location;
            if (location2 != null) {
                Theme theme2 = location2.getTheme();
                if (theme2 != null) {
                    String buttonbackground2 = theme2.getButtonbackground();
                    if (buttonbackground2 != null) {
                        separatorColor = buttonbackground2;
                    }
                }
            }
            view2.setBackgroundColor(Color.parseColor(separatorColor));
            Currency currency;
            String symbol;
            if (compactMenuItem != null && (currency = compactMenuItem.getCurrency()) != null) {
                symbol = currency.getSymbol();
            } else {
                symbol = null;
            }
            // A symbol counts only when it is non-null and non-empty; for example, symbol "$" with
            // price 4.5 gives "$" followed by formatPrice(4.5), while a missing symbol passes
            // formatPrice(4.5) through PriceFormatter instead.
            boolean hasSymbol = symbol != null && symbol.length() != 0;
            // A dish without a menu item or a price is shown at 0.0 rather than left blank.
            double price = 0.0d;
            if (hasSymbol) {
                StringBuilder sb = new StringBuilder();
                Currency currency2;
                String symbol2;
                if (compactMenuItem != null && (currency2 = compactMenuItem.getCurrency()) != null) {
                    symbol2 = currency2.getSymbol();
                } else {
                    symbol2 = null;
                }
                StringBuilder withSymbol = sb.append(symbol2);
                CompactMenuItem priceItem = dish.getCompactMenuItem();
                if (priceItem != null) {
                    Double itemPrice = priceItem.getPrice();
                    if (itemPrice != null) {
                        price = itemPrice;
                    }
                }
                String priceText = withSymbol.append(AppUtils.formatPrice(price)).toString();
                dishAdapter.binding.dateTextView.setText(priceText);
            } else {
                TextView priceView = dishAdapter.binding.dateTextView;
                CompactMenuItem priceItem = dish.getCompactMenuItem();
                if (priceItem != null) {
                    Double itemPrice = priceItem.getPrice();
                    if (itemPrice != null) {
                        price = itemPrice;
                    }
                }
                priceView.setText(PriceFormatter.format(AppUtils.formatPrice(price)));
            }
            String imageurl = compactMenuItem != null ? compactMenuItem.getImageurl() : null;
            // The image view shows only for a non-null, non-blank URL; a URL of spaces counts as
            // blank.
            if (imageurl == null || StringsKt.isBlank(imageurl)) {
                dishAdapter.binding.iconImageView.setVisibility(View.GONE);
            } else {
                dishAdapter.binding.iconImageView.setVisibility(View.VISIBLE);
            }
            CompactMenuItem compactMenuItem3 = dish.getCompactMenuItem();
            // Only an explicit TRUE hidePrice hides the price; null or false show it.
            if (compactMenuItem3 != null ? Intrinsics.areEqual(compactMenuItem3.getHidePrice(), Boolean.TRUE) : false) {
                dishAdapter.binding.dateTextView.setVisibility(View.GONE);
            } else {
                dishAdapter.binding.dateTextView.setVisibility(View.VISIBLE);
            }
            // The rating text is set through RatingUpdateTask, whose run is called directly on
            // this thread, and only when a rating exists.
            if ((compactMenuItem != null ? compactMenuItem.getRating() : null) != null) {
                TextView textView = dishAdapter.binding.badgeTextView;
                Intrinsics.checkNotNullExpressionValue(textView, "mBinding.ratingTextView");
                new RatingUpdateTask(dish, textView).run();
            }
            String description = compactMenuItem != null ? compactMenuItem.getDescription() : null;
            // The subtitle is cleared first because rows are recycled; without this, a dish with
            // no description would show the previous dish's text.
            dishAdapter.binding.subtitleTextView.setText("");
            if (description != null && !StringsKt.isBlank(description)) {
                String fullDescription;
                String trimmed;
                boolean showDescription;
                // The description is shown only when its trimmed form is not "nothing" in any
                // letter case; for example, "  Nothing " trims to "Nothing", matches, and the
                // subtitle stays empty.
                if (compactMenuItem != null && (fullDescription = compactMenuItem.getDescription()) != null
                        && (trimmed = StringsKt.trim((CharSequence) fullDescription).toString()) != null
                        && !StringsKt.equals(trimmed, "nothing", true)) {
                    showDescription = true;
                } else {
                    showDescription = false;
                }
                if (showDescription) {
                    dishAdapter.binding.subtitleTextView.setText(compactMenuItem.getDescription());
                }
            }
            // The right image appears only for the "daldazo" and "foodbook" app variants.
            if (Intrinsics.areEqual(AppUtils.getAppVariant(), "daldazo") || Intrinsics.areEqual(AppUtils.getAppVariant(), "foodbook")) {
                dishAdapter.binding.rightImageView.setVisibility(View.VISIBLE);
            } else {
                dishAdapter.binding.rightImageView.setVisibility(View.GONE);
            }
            CompactMenuItem compactMenuItem4 = dish.getCompactMenuItem();
            // An explicit TRUE hideRating hides the whole action layout, which also gets a click
            // listener below.
            if (compactMenuItem4 != null ? Intrinsics.areEqual(compactMenuItem4.getHideRating(), Boolean.TRUE) : false) {
                dishAdapter.binding.actionLayout.setVisibility(View.GONE);
            } else {
                dishAdapter.binding.actionLayout.setVisibility(View.VISIBLE);
            }
            CartManager2 cartManager = CartManager2.instance;
            CompactMenuItem compactMenuItem5 = dish.getCompactMenuItem();
            // Stays empty unless the flow extras carry a readable subflowid, which only the
            // in-cart branch tries to read.
            String subFlowId = "";
            String foodid;
            // A missing menu item or id asks the cart for the count of the empty id.
            if (compactMenuItem5 == null || (foodid = compactMenuItem5.getFoodid()) == null) {
                foodid = "";
            }
            int foodCount = cartManager.getFoodCount(foodid);
            Map foodItemsById = cartManager.foodItemsById;
            CompactMenuItem compactMenuItem6 = dish.getCompactMenuItem();
            // The full food item is looked up by the raw id, which can be null; it is used only
            // for its submenu in the bulk-order check.
            FoodItem foodItem = (FoodItem) foodItemsById.get(compactMenuItem6 != null ? compactMenuItem6.getFoodid() : null);
            // A positive cart count is written to both the footer text and the quantity edit
            // field; the code below decides which of the two is visible.
            if (foodCount > 0) {
                dishAdapter.binding.footerTextView.setText(String.valueOf(foodCount));
                dishAdapter.binding.quantityEditText.setText(String.valueOf(foodCount));
                Flow flow = session.flow;
                boolean singleItemQuantity;
                // single_item_quantity comes from the flow's JSON extras; a null flow, null
                // extras, malformed JSON or a missing key (getBoolean throws JSONException) all
                // give false.
                if (flow != null) {
                    try {
                        String flowExtras = flow.getExtras();
                        if (flowExtras != null) {
                            singleItemQuantity = new JSONObject(flowExtras).getBoolean("single_item_quantity");
                        } else {
                            singleItemQuantity = false;
                        }
                    } catch (Exception e) {
                        singleItemQuantity = false;
                    }
                } else {
                    singleItemQuantity = false;
                }
                // In single-quantity mode the add button takes its true state and the quantity
                // controls hide; otherwise the button becomes INVISIBLE, keeping its space, and
                // the controls show.
                if (singleItemQuantity) {
                    CustomTextView customTextView3 = dishAdapter.binding.priceTextView;
                    Intrinsics.checkNotNullExpressionValue(customTextView3, "mBinding.addButton");
                    dishAdapter.setAddButtonState(true, customTextView3);
                    dishAdapter.binding.contentLayout.setVisibility(View.GONE);
                } else {
                    dishAdapter.binding.priceTextView.setVisibility(View.INVISIBLE);
                    dishAdapter.binding.contentLayout.setVisibility(View.VISIBLE);
                }
                try {
                        Flow currentFlow = session.flow;
                    // A null flow makes this throw; the outer catch only logs the error, so the
                    // footer and edit field keep their previous visibility.
                    Intrinsics.checkNotNull(currentFlow);
                    String extras = currentFlow.getExtras();
                    try {
                        // The key is checked with has first because getString throws when the key
                        // is absent.
                        if (extras != null && extras.length() != 0 && new JSONObject(extras).has("subflowid")) {
                            String string = new JSONObject(extras).getString("subflowid");
                            Intrinsics.checkNotNullExpressionValue(string, "JSONObject(flowExtras).g\u2026AppConstants.SUB_FLOW_ID)");
                            subFlowId = string;
                        }
                    } catch (Exception e) {
                        // unreadable extras leave the sub flow empty
                    }
                    boolean isBulkOrder = Intrinsics.areEqual(subFlowId, "bulkorder");
                    Collection submenu = foodItem != null ? foodItem.getSubmenu() : null;
                    // The edit field replaces the footer only for a bulk order whose food item has
                    // no submenu; for example, subflow "bulkorder" with a null or empty submenu
                    // (including a missing food item) shows the edit field, while a non-empty
                    // submenu or any other subflow shows the footer.
                    if ((submenu == null || submenu.isEmpty()) && isBulkOrder) {
                        dishAdapter.binding.footerTextView.setVisibility(View.GONE);
                        dishAdapter.binding.quantityEditText.setVisibility(View.VISIBLE);
                    } else {
                        dishAdapter.binding.footerTextView.setVisibility(View.VISIBLE);
                        dishAdapter.binding.quantityEditText.setVisibility(View.GONE);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } else {
                // With nothing in the cart the add button shows and the quantity controls hide; in
                // single-quantity mode, parsed by the same rules, the button is also reset to its
                // false state.
                Flow flow = session.flow;
                boolean singleItemQuantity;
                if (flow != null) {
                    try {
                        String flowExtras = flow.getExtras();
                        if (flowExtras != null) {
                            singleItemQuantity = new JSONObject(flowExtras).getBoolean("single_item_quantity");
                        } else {
                            singleItemQuantity = false;
                        }
                    } catch (Exception e) {
                        singleItemQuantity = false;
                    }
                } else {
                    singleItemQuantity = false;
                }
                if (singleItemQuantity) {
                    CustomTextView customTextView4 = dishAdapter.binding.priceTextView;
                    Intrinsics.checkNotNullExpressionValue(customTextView4, "mBinding.addButton");
                    dishAdapter.setAddButtonState(false, customTextView4);
                }
                dishAdapter.binding.priceTextView.setVisibility(View.VISIBLE);
                dishAdapter.binding.contentLayout.setVisibility(View.GONE);
            }
            // Listeners are attached again on every bind so that each click carries the dish now
            // bound to this holder, not one from an earlier use of the row.
            dishAdapter.binding.priceTextView.setOnClickListener(new DishClickListener(dishAdapter, dish, 0));
            dishAdapter.binding.nameTextView.setOnClickListener(new ClickDispatcher(dishAdapter, dish, 9));
            dishAdapter.binding.labelTextView.setOnClickListener(new MultiClickListener(dishAdapter, dish, 5));
            dishAdapter.binding.detailsLayout.setOnClickListener(new ActionClickListener(dishAdapter, dish, 8));
            dishAdapter.binding.actionLayout.setOnClickListener(new DishClickListener(dishAdapter, dish, 1));
            FoodItemExtras menuExtras;
            Collection appPreptimeArray;
            // Prep-time badges apply only when the menu item's extras hold a non-empty prep-time
            // list.
            if (compactMenuItem != null && (menuExtras = compactMenuItem.getExtras()) != null) {
                appPreptimeArray = menuExtras.getAppPreptimeArray();
            } else {
                appPreptimeArray = null;
            }
            if (appPreptimeArray != null && !appPreptimeArray.isEmpty()) {
                if (compactMenuItem != null) {
                    FoodItemExtras extras3 = compactMenuItem.getExtras();
                    if (extras3 != null) {
                        Iterable appPreptimeArray2 = extras3.getAppPreptimeArray();
                        if (appPreptimeArray2 != null) {
                            for (PrepParams prepParams : (Iterable<PrepParams>) appPreptimeArray2) {
                                String endTime = prepParams.getEndTime();
                                boolean isActive;
                                // An entry is active only when both its end and start times are
                                // present and AppUtils.isNowBetween returns true; a missing start
                                // time gives null, which is not TRUE.
                                if (endTime != null) {
                                    String starttime = prepParams.getStarttime();
                                    isActive = Intrinsics.areEqual(starttime != null
                                            ? Boolean.valueOf(AppUtils.isNowBetween(starttime, endTime)) : null, Boolean.TRUE);
                                } else {
                                    isActive = false;
                                }
                                // Active entries are applied in list order, so when several are
                                // active the last one's label is the one left showing.
                                if (isActive) {
                                    String itemImageurl = compactMenuItem.getImageurl();
                                    TextView textView;
                                    // With an image, the label goes in the status view and the
                                    // time view hides; without one the roles swap, so an active
                                    // entry shows one badge per row.
                                    if (itemImageurl != null && itemImageurl.length() != 0) {
                                        dishAdapter.binding.statusTextView.setVisibility(View.VISIBLE);
                                        dishAdapter.binding.statusTextView.setText(prepParams.getPreptimelabel());
                                        CompactMenuItemBindingBase compactMenuItemBindingBase = dishAdapter.binding;
                                        compactMenuItemBindingBase.statusTextView.setBackgroundResource(R.drawable.prep_timer_background);
                                        Drawable drawable = dishAdapter.context.getResources().getDrawable(R.drawable.prep_time_icon);
                                        Intrinsics.checkNotNullExpressionValue(drawable, "context.resources.getDra\u2026.drawable.prep_time_icon)");
                                        // setCompoundDrawables draws with the drawable's own
                                        // bounds, so they are set first, here to a fixed 40 by 40
                                        // pixel box.
                                        drawable.setBounds(0, 0, 40, 40);
                                        // setTint exists only from API 21, so older devices keep
                                        // the icon's own color.
                                        if (Build.VERSION.SDK_INT >= 21) {
                                            drawable.setTint(dishAdapter.context.getResources().getColor(R.color.white));
                                        }
                                        compactMenuItemBindingBase.statusTextView.setCompoundDrawables(drawable, null, null, null);
                                        // Six dp of padding on each side, converted to pixels for
                                        // the current screen density.
                                        compactMenuItemBindingBase.statusTextView.setPadding((int) AppUtils.dpToPx(dishAdapter.context, 6.0f), (int) AppUtils.dpToPx(dishAdapter.context, 6.0f), (int) AppUtils.dpToPx(dishAdapter.context, 6.0f), (int) AppUtils.dpToPx(dishAdapter.context, 6.0f));
                                        textView = dishAdapter.binding.timeTextView;
                                    } else {
                                        dishAdapter.binding.timeTextView.setVisibility(View.VISIBLE);
                                        dishAdapter.binding.timeTextView.setText(prepParams.getPreptimelabel());
                                        CompactMenuItemBindingBase compactMenuItemBindingBase2 = dishAdapter.binding;
                                        compactMenuItemBindingBase2.timeTextView.setBackgroundResource(R.drawable.prep_timer_background);
                                        Drawable drawable2 = dishAdapter.context.getResources().getDrawable(R.drawable.prep_time_icon);
                                        Intrinsics.checkNotNullExpressionValue(drawable2, "context.resources.getDra\u2026.drawable.prep_time_icon)");
                                        drawable2.setBounds(0, 0, 40, 40);
                                        if (Build.VERSION.SDK_INT >= 21) {
                                            drawable2.setTint(dishAdapter.context.getResources().getColor(R.color.white));
                                        }
                                        compactMenuItemBindingBase2.timeTextView.setCompoundDrawables(drawable2, null, null, null);
                                        compactMenuItemBindingBase2.timeTextView.setPadding((int) AppUtils.dpToPx(dishAdapter.context, 6.0f), (int) AppUtils.dpToPx(dishAdapter.context, 6.0f), (int) AppUtils.dpToPx(dishAdapter.context, 6.0f), (int) AppUtils.dpToPx(dishAdapter.context, 6.0f));
                                        textView = dishAdapter.binding.statusTextView;
                                    }
                                    // textView holds whichever badge view this entry does not use.
                                    textView.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            } else {
                // With no prep-time list, both badge views hide so a recycled row shows no stale
                // badge.
                dishAdapter.binding.timeTextView.setVisibility(View.GONE);
                dishAdapter.binding.statusTextView.setVisibility(View.GONE);
            }
            // Forces pending data-binding changes, such as the menu item set earlier, to apply now
            // rather than on the next frame, so the row is drawn with this dish's data.
            dishAdapter.binding.executePendingBindings();
            return;
        }
        // Restaurant rows leave all binding to their holder, with null passed as the second
        // argument.
        if ((holder instanceof RestaurantViewHolder) && (item instanceof Restaurant)) {
            ((RestaurantViewHolder) holder).bind((Restaurant) item, null);
        } else if ((holder instanceof SearchHeaderViewHolder) && (item instanceof SearchHeader)) {
            SearchHeaderViewHolder headerViewHolder = (SearchHeaderViewHolder) holder;
            SearchHeader searchHeader = (SearchHeader) item;
            Intrinsics.checkNotNullParameter(searchHeader, "searchHeader");
            TextView titleView = headerViewHolder.binding.labelTextView;
            String title = searchHeader.title;
            // The title view hides when the title is null or blank. The text is
            // set in either case.
            titleView.setVisibility(title != null && !StringsKt.isBlank(title) ? 0 : 8);
            headerViewHolder.binding.labelTextView.setText(searchHeader.title);
            headerViewHolder.binding.valueTextView.setText(searchHeader.subtitle);
        }
    }
}
