/*
 * Shows a restaurant's menu as tabbed category pages above a cart bar, for the order type in the
 * launching intent. Menu JSON comes either from CartManager.subitems, fed straight to deliver, or
 * from authManager.fetchMenu, whose reply reaches deliver. deliver sets the price-hiding and
 * view-only flags and builds MenuPagerAdapter, which parses the rows into MenuItemDTO lists per
 * category and registers them with CartManager. Category pages and item dialogs call back through
 * the listener methods, which redraw the cart bar or the visible page. Filter, slot, cart and mode
 * flags live in the CartManager and CartManager2 singletons shared with other screens.
 */
package com.pririnex.daldazo.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.AppSession;
import app.AppUtils;
import app.cart.CartManager;
import app.cart.CartManager2;
import app.customize.ActionClickListener;
import app.customize.CartDismissListener;
import app.customize.DismissClickListener;
import app.databinding.ImageTitleBinding;
import app.databinding.MainContentBindingBase;
import app.dialogs.FoodTypeSelectorDialog;
import app.dinein.DatePickerFragment;
import app.dinein.FoodCategoryFragment;
import app.libraries.ApiResponse;
import app.network.RequestCallback;

import com.google.gson.Gson;
import com.pririnex.compass.R;
import com.pririnex.daldazo.chekout.CartSummaryActivity;
import com.pririnex.daldazo.models.ExtrasDTO;
import com.pririnex.daldazo.models.MenuItemDTO;

import db.CartUpdateListener;
import db.FoodItemCallback;
import db.MenuItemListener;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuAndCart extends BaseAppActivity implements RequestCallback, CartUpdateListener, MenuItemListener, FoodTypeSelectorDialog.FoodTypeListener, DatePickerFragment.DateSelectionListener, FoodItemCallback {
    public static final int defaultIndex = 0;
    public MainContentBindingBase binding;

    /**
     * Replaced on every successful menu delivery; refreshCurrentPage reads the pager's own adapter
     * rather than this field.
     */
    public MenuPagerAdapter menuAdapter;
    /**
     * Value of the "ordertype" extra, passed to every fetchMenu call; MenuPagerAdapter keeps
     * non-delivery items only for "dinein" and "preorder".
     */
    public String orderType;
    public ImageTitleBinding actionBarBinding;

    /**
     * JSON array text from the "oldcartitems" extra; MenuPagerAdapter hands it to
     * CartManager.restoreItems, but only while clickPending is still set.
     */
    public String oldCartItems;
    /**
     * Set in onCreate when old cart items arrive; the next updateCartSummary clears it and clicks
     * the cart bar once, which opens the cart summary.
     */
    public boolean clickPending = false;

    /**
     * Takes a "dd-MM-yyyy" string from DatePickerFragment and shows its day part on the date
     * button, so a day of 09 shows "09". It then stores the date as CartManager.slot with the
     * fixed time "00:00" and refetches the menu for that slot. A string that fails to parse throws
     * before any of this, so the button, slot and menu stay as they were.
     */
    @Override
    public void onDateSelected(String date) {
        try {
            Date datedd = new SimpleDateFormat("dd-MM-yyyy").parse(date);
            String dd = (String) DateFormat.format("dd", datedd);
            binding.actionButton.setText(String.valueOf(dd));
            JSONObject slotjs = new JSONObject();
            slotjs.put("dateslot", date);
            slotjs.put("timeslot", "00:00");
            CartManager.getInstance().slot = slotjs;
            // The loader stays up until deliver hides it when the reply arrives.
            AppUtils.setLoading(binding.progressLayout, true, "Fetching menu..for date " + date);
            AppSession.getInstance().authManager.fetchMenu(MenuAndCart.this, CartManager.getInstance().brbId, orderType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws the cart bar from CartManager. The bar is hidden in view-only (isPreorder) mode or
     * when the cart is empty; otherwise it shows the price and a count such as "1 Item" or "3
     * Items". Called from onCreate, from every cart listener and from onActivityResult.
     */
    public void updateCartSummary() {
        try {
            CartManager cm = CartManager.getInstance();
            if (cm.isPreorder) {
                binding.includedLayout.cartBar.setVisibility(View.GONE);
            } else {
                int totalQuantity = cm.getTotalQuantity();
                if (totalQuantity > 0) {
                    binding.includedLayout.hintView.setVisibility(View.GONE);
                    binding.includedLayout.totalPriceText.setText(AppSession.getInstance().getCurrencySymbol() + " " + AppUtils.formatPrice(CartManager.getInstance().totalPrice()));

                    if (totalQuantity == 1) {
                        binding.includedLayout.itemCountText.setText(totalQuantity + " Item");
                    } else {
                        binding.includedLayout.itemCountText.setText(totalQuantity + " Items");
                    }

                    binding.includedLayout.cartBar.setVisibility(View.VISIBLE);
                } else {
                    binding.includedLayout.cartBar.setVisibility(View.GONE);
                }
            }

            // The pending open from onCreate fires here once, even in view-only mode or with an
            // empty cart, since performClick calls the listener whatever the bar's visibility.
            if (clickPending) {
                clickPending = false;
                binding.includedLayout.cartBar.performClick();
            }
            // sodexoEnabled mirrors the menu's hidePrice flag set in deliver, so the bar's price
            // stays hidden while it is true.
            binding.includedLayout.totalPriceText.setVisibility(CartManager2.getInstance().sodexoEnabled ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the icon and label for "nonveg", "egg" or "veg", with any other value falling to the
     * combined veg/non-veg look, and then saves the value to CartManager.vegFilter. onCreate calls
     * this with the saved filter to restore the header.
     */
    public void setFoodType(String type) {
        switch (type) {
            case "nonveg":
                actionBarBinding.imageView.setImageResource(R.drawable.nonvegsel);
                actionBarBinding.titleView.setText(R.string.nonveg);
                break;
            case "egg":
                actionBarBinding.imageView.setImageResource(R.drawable.eggsel);
                actionBarBinding.titleView.setText(R.string.vegegg);
                break;
            case "veg":
                actionBarBinding.imageView.setImageResource(R.drawable.vegsel);
                actionBarBinding.titleView.setText(R.string.veg);
                break;
            default:
                actionBarBinding.imageView.setImageResource(R.drawable.vegnonvegsel);
                actionBarBinding.titleView.setText(R.string.vegnonveg);
                break;
        }

        CartManager.getInstance().vegFilter = type;
    }

    /**
     * Shows the message in the app's dialog; dismissing it hands control to CartDismissListener
     * with this activity.
     */
    public final void showErrorDialog(String message) {
        AlertDialog dialog = AppUtils.createDialog(this);
        dialog.setMessage(message);
        dialog.show();
        dialog.setOnDismissListener(new CartDismissListener(this));
    }

    /**
     * Finds the visible FoodCategoryFragment through instantiateItem, which for a
     * FragmentPagerAdapter returns the fragment already attached at that position, and redraws its
     * list so quantity changes show. Before a menu is loaded the pager has no adapter; the
     * exception this causes is caught and printed.
     */
    @Override
    public void refreshCurrentPage() {
        try {
            ViewPager vp = binding.viewPager;
            if (vp != null) {
                PagerAdapter pagerAdapter = vp.getAdapter();
                FoodCategoryFragment fragment = (FoodCategoryFragment) pagerAdapter.instantiateItem(binding.viewPager, binding.viewPager.getCurrentItem());
                RecyclerView.Adapter adapter = fragment.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives every network reply for this activity, and also the cached menu from onCreate with
     * a null response. An expected value of 0 carries a result, chosen by tag; 1 and 2 carry an
     * error text. The loader is hidden first on every call.
     */
    @Override
    public void deliver(String tag, int expected, String actual, ApiResponse response) {
        AppUtils.setLoading(binding.progressLayout, false, "");
        switch (expected) {
            case 0:
                switch (tag) {
                    case "FETCHMENU":
                        try {
                            JSONObject mlistfood = new JSONObject(actual);

                            // Preorder mode (allowUnavailable) lets a closed restaurant's menu
                            // through.
                            boolean resturantalive = mlistfood.getBoolean("resturantalive") || CartManager.getInstance().allowUnavailable;
                            // Reset before acceptsodexo is read, so a missing key or a takeaway
                            // order leaves it false; it gates the balance request below.
                            CartManager.getInstance().isCouponApplied = false;
                            if (mlistfood.has("acceptsodexo") && !CartManager.getInstance().isTakeaway) {
                                CartManager.getInstance().isCouponApplied = mlistfood.getBoolean("acceptsodexo");
                            }
                            // Returning here leaves the old pager, isPreorder and sodexoEnabled as
                            // they were; only the dialog shows.
                            if (!resturantalive && !CartManager.getInstance().appliedCodes.contains(null)) {
                                showErrorDialog(getResources().getString(R.string.error_resturant_offline));
                                return;
                            }
                            // Cleared before parsing, so a menu without these keys falls back to
                            // showing prices and the cart bar.
                            CartManager2.getInstance().sodexoEnabled = false;
                            CartManager.getInstance().isPreorder = false;
                            try {
                                // If Mlist has no restextras, the whole block is skipped, so the
                                // two flags keep the cleared values set above.
                                JSONObject restextras = mlistfood.getJSONObject("Mlist").getJSONObject("restextras");
                                JSONObject userextrafields;
                                if (restextras.has("userextrafields")) {
                                    userextrafields = new JSONObject(restextras.getString("userextrafields"));
                                } else {
                                    userextrafields = new JSONObject();
                                }
                                // The two flags are read from the top-level restextras, not from
                                // the Mlist one read above.
                                restextras = mlistfood.getJSONObject("restextras");
                                CartManager2.getInstance().sodexoEnabled = false;
                                if (restextras.has("hidePrice")) {
                                    CartManager2.getInstance().sodexoEnabled = restextras.getBoolean("hidePrice");
                                }
                                CartManager.getInstance().isPreorder = false;
                                if (restextras.has("menu_view_only")) {
                                    CartManager.getInstance().isPreorder = restextras.getBoolean("menu_view_only");

                                }
                            } catch (Exception e) {
                            }
                            try {
                                menuAdapter = null;

                                // A new adapter is built for every delivered menu; its constructor
                                // parses the whole menu and may restore the old cart items.
                                menuAdapter = new MenuPagerAdapter(getSupportFragmentManager(), mlistfood, orderType);
                                binding.viewPager.setAdapter(menuAdapter);
                                menuAdapter.notifyDataSetChanged();
                                // The tab strip takes its titles from getPageTitle and is rebound
                                // to each new adapter.
                                binding.tabStrip.setShouldExpand(true);
                                binding.tabStrip.setViewPager(binding.viewPager);
                                binding.tabStrip.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                                    @Override
                                    public void onPageSelected(int position) {

                                    }
                                });
                                // The balance request runs only when CartManager2's sodexoOption
                                // is linked and this menu set isCouponApplied; an error reply for
                                // it comes back here tagged GETSODEXOBALANCE.
                                if (CartManager2.getInstance().sodexoOption.getLinked() && CartManager.getInstance().isCouponApplied) {
                                    AppSession.getInstance().authManager.getSodexoBalance(MenuAndCart.this);
                                }
                                // The card view shows only in view-only mode.
                                binding.cardView.setVisibility(View.GONE);
                                if (CartManager.getInstance().isPreorder) {
                                    binding.cardView.setVisibility(View.VISIBLE);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
                break;
            case 1:
            case 2:
                // A balance error shows as a short toast; any other error opens showErrorDialog.
                if (tag == "GETSODEXOBALANCE") {
                    Toast.makeText(getApplicationContext(), actual, Toast.LENGTH_SHORT).show();
                } else {
                    showErrorDialog(actual);
                }

                break;
        }

    }

    /**
     * Leaves directly for takeaway orders or an empty cart; otherwise a confirmation warns that
     * the cart will be discarded. Discard goes to ActionClickListener with code 1, and touching
     * outside does not dismiss the dialog, so one of the two buttons must be chosen.
     */
    @Override
    public void onBackPressed() {
        if (CartManager.getInstance().isTakeaway || CartManager.getInstance().getTotalQuantity() <= 0) {
            super.onBackPressed();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are you sure you'd like to change the restaurant? Your present cart will be discarded.");
            builder.setNegativeButton("Cancel", DismissClickListener.menuAction);
            builder.setPositiveButton("Discard", new ActionClickListener(this, 1));
            AlertDialog alert = builder.create();
            alert.setCanceledOnTouchOutside(false);
            alert.show();
        }
    }

    /**
     * Reads the order type and old cart items, then loads or fetches the menu and sets up the
     * action bar header, the date button and the cart bar handlers. The final updateCartSummary
     * may open the cart summary at once when old items were passed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            orderType = intent.getStringExtra("ordertype");
            oldCartItems = intent.getStringExtra("oldcartitems");
            if (oldCartItems != null) {
                clickPending = true;
            }
        }
        // Without old items the cached menu is wiped, so a fresh fetchMenu runs. With old items
        // the cache is kept: a cached menu goes through deliver synchronously, and
        // MenuPagerAdapter restores the items before the final updateCartSummary clears
        // clickPending. If the cache is empty, the fetch replies after clickPending is cleared and
        // no restore happens.
        if (!clickPending) {
            CartManager.getInstance().subitems = new JSONObject();
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_menu_and_cart);

        // Stays false until deliver reads acceptsodexo from the menu.
        CartManager.getInstance().isCouponApplied = false;
        menuAdapter = (MenuPagerAdapter) binding.viewPager.getAdapter();

        AppUtils.setLoading(binding.progressLayout, true, getString(R.string.fetching_menu));

        // A non-empty subitems counts as a menu already fetched and is delivered as a FETCHMENU
        // success.
        JSONObject jsn = CartManager.getInstance().subitems;
        if (jsn != null && jsn.length() > 0) {
            deliver("FETCHMENU", 0, jsn.toString(), null);
        } else {
            AppSession.getInstance().authManager.fetchMenu(MenuAndCart.this, CartManager.getInstance().brbId, orderType);
        }

        ActionBar app = getSupportActionBar();
        actionBarBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.custommenucartactionbar, null, false);
        // The back arrow is tinted with the accent colour, and the custom header view replaces the
        // title.
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrow_back_24dp);
        upArrow.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
        if (app != null) {
            app.setHomeAsUpIndicator(upArrow);
            app.setDisplayShowCustomEnabled(true);
            app.setDisplayShowTitleEnabled(false);
            app.setDisplayHomeAsUpEnabled(true);
            app.setCustomView(actionBarBinding.getRoot());
        }

        actionBarBinding.subtitleView.setText(null);

        setFoodType(CartManager.getInstance().vegFilter);

        // The icon and the label both open FoodTypeSelectorDialog with this activity as its
        // listener.
        actionBarBinding.imageView.setOnClickListener(v -> {
            FoodTypeSelectorDialog dialog = new FoodTypeSelectorDialog(MenuAndCart.this);
            dialog.listener = MenuAndCart.this;
            dialog.show();
        });
        actionBarBinding.titleView.setOnClickListener((v) -> {
            FoodTypeSelectorDialog dialog = new FoodTypeSelectorDialog(MenuAndCart.this);
            dialog.listener = MenuAndCart.this;
            dialog.show();
        });

        // The date button starts on today's day of the month; onDateSelected replaces it.
        String dd = (String) DateFormat.format("dd", new Date());
        binding.actionButton.setText(String.valueOf(dd));
        binding.actionButton.setOnClickListener((v) -> {
            DatePickerFragment dialog = new DatePickerFragment();
            dialog.setDateDateSelectionListener(MenuAndCart.this);
            dialog.show(getSupportFragmentManager(), "datepicker");
        });


        binding.includedLayout.cartBar.setOnClickListener((v) -> {
            // The cart screen is the cart summary, opened as from the dashboard's cart bar; it shows
            // CartManager2's cart, not CartManager's lines (no screen in the tree does; see the README).
            Intent intentview = new Intent(MenuAndCart.this, CartSummaryActivity.class);
            intentview.putExtra("cartpreloadedopenonce", false);
            // Request code 123; when the summary returns, onActivityResult redraws the page and
            // the cart bar.
            startActivityForResult(intentview, 123);
        });

        // The View Cart button reuses the cart bar's click handler.
        binding.includedLayout.viewCartButton.setOnClickListener(v -> binding.includedLayout.cartBar.performClick());
        binding.includedLayout.hintView.setVisibility(View.GONE);
        binding.includedLayout.preOrderLayout.setVisibility(View.GONE);
        // MenuPagerAdapter sets allowUnavailable from the order type, so here it reflects the
        // cached menu delivered above or the singleton's earlier value. The slot label is turned
        // from 24-hour to 12-hour form, so a time of 14:30 becomes 02:30 PM; a label that fails to
        // parse leaves the text unset.
        if (CartManager.getInstance().allowUnavailable) {
            binding.includedLayout.preOrderLayout.setVisibility(View.VISIBLE);
            try {
                Date datedd = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).parse(CartManager.getInstance().getSlotLabel());
                binding.includedLayout.preOrderDateText.setText(new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault()).format(datedd));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        updateCartSummary();
    }


    /**
     * Removes this activity from authManager's requesters once it stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        AppSession.getInstance().authManager.removeRequester(this);
    }

    /** A dish added or removed on a category page (FoodCategoryFragment) updates the cart bar. */
    @Override
    public void onItemSelected(String itemId) {
        onCartUpdated(itemId);
    }

    /**
     * Item list changes redraw only the visible page; the cart bar is not touched.
     */
    @Override
    public void onItemsUpdated() {
        refreshCurrentPage();
    }

    /**
     * The cart-change paths (onItemSelected and onItemChanged) end here and redraw the cart bar;
     * the id is not used.
     */
    @Override
    public void onCartUpdated(String actual) {
        updateCartSummary();
    }

    /** FoodItemDialogFragment (opened from a dish's description) reports its quantity change here. */
    @Override
    public void onItemChanged(String foodId) {
        onCartUpdated(foodId);
    }

    @Override
    public void onCartRefreshed() {
        refreshCurrentPage();
    }

    /**
     * Any returning screen may have changed the cart, so the visible page and the bar are redrawn
     * for every result. A true "proceed" extra on request code 1000 reopens the cart summary
     * through the cart bar.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        refreshCurrentPage();
        updateCartSummary();
        if (requestCode == 1000) {
            if (data != null) {
                try {
                    if (data.getExtras() != null && data.getExtras().getBoolean("proceed", false)) {
                        binding.includedLayout.cartBar.performClick();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * action_settings is consumed without any action; the up arrow goes through onBackPressed, so
     * a non-empty cart still asks before leaving.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Parses a menu reply once, in its constructor, into tab names and per-category item lists,
     * then serves one FoodCategoryFragment per tab. Rows are positional arrays whose column names
     * come from Mlist.headers.
     */
    public class MenuPagerAdapter extends FragmentPagerAdapter {

        public final JSONObject menuJson;
        /**
         * True for any order type other than "dinein" or "preorder"; rows whose hasdelivery is not
         * "true" are then dropped.
         */
        public final boolean deliveryOnly;
        /**
         * Tab order, from Mlist.listofcat; getCount uses its size.
         */
        public ArrayList<String> categories;
        /**
         * Keyed by the category names found in each item's listofcategories; in each list,
         * available items come before unavailable ones.
         */
        public Map<String, ArrayList<MenuItemDTO>> itemsByCategory;

        public MenuPagerAdapter(FragmentManager fm, JSONObject mlistfood, String orderType) {
            super(fm);
            menuJson = mlistfood;
            // Sets allowUnavailable as a side effect: false for delivery orders, true for
            // "preorder", and unchanged for "dinein".
            if (orderType.equals("dinein") || orderType.equals("preorder")) {
                deliveryOnly = false;
            } else {
                deliveryOnly = true;
                CartManager.getInstance().allowUnavailable = false;
            }
            if (orderType.equals("preorder"))
                CartManager.getInstance().allowUnavailable = true;
            try {
                // Gson needs the captured List<String> type to turn JSON arrays into string lists.
                Type listType = new StringListTypeToken(this).getType();
                Gson mapper = new Gson();

                JSONObject mlist = mlistfood.getJSONObject("Mlist");
                // headers names the columns of each row in values; indexOf on it gives the
                // position read for each field.
                ArrayList<String> listofcat = (ArrayList<String>) mapper.fromJson(mlist.get("headers").toString(), listType);
                listofcat.add("isavailable");
                // The whole FoodNa text is lowercased before parsing, so names match
                // case-insensitively against lowercased option keys and food names.
                ArrayList<String> unavailables = (ArrayList<String>) mapper.fromJson(mlistfood.get("FoodNa").toString().toLowerCase(), listType);
                this.categories = (ArrayList<String>) mapper.fromJson(mlist.get("listofcat").toString(), listType);
                JSONObject allsubmenu = mlist.getJSONObject("allsubmenu");

                // Rebuilds each option group in allsubmenu.options without the entries named in
                // FoodNa; with FoodNa ["large"], a group holding "Large" and "Small" keeps only
                // "Small". The filtered map is written back into allsubmenu, which goes to
                // CartManager.
                JSONObject allsubmenuNew = new JSONObject();
                Iterator<String> keysIt = allsubmenu.getJSONObject("options").keys();
                while (keysIt.hasNext()) {
                    String key = keysIt.next();
                    JSONObject value = allsubmenu.getJSONObject("options").getJSONObject(key);
                    Iterator<String> keysIt1 = value.keys();
                    JSONObject submenuNew = new JSONObject();
                    while (keysIt1.hasNext()) {
                        String key1 = keysIt1.next();
                        if (!unavailables.contains(key1.toLowerCase())) {
                            submenuNew.put(key1, value.get(key1));
                        }
                    }
                    allsubmenuNew.put(key, submenuNew);
                }
                allsubmenu.put("options", allsubmenuNew);

                JSONArray values = mlist.getJSONArray("values");
                // Delivery orders keep only rows whose hasdelivery column reads "true"; a row
                // holding "false" is dropped before any item is built.
                if (deliveryOnly) {
                    JSONArray jsonArrayValues = new JSONArray();
                    for (int i = 0; i < values.length(); i++) {
                        JSONArray ja = values.getJSONArray(i);
                        if (ja.getString(listofcat.indexOf("hasdelivery")).equals("true")) {
                            jsonArrayValues.put(ja);
                        }
                    }
                    values = jsonArrayValues;
                }
                ArrayList<MenuItemDTO> activity = new ArrayList<>();
                ArrayList<MenuItemDTO> other = new ArrayList<>();
                int ao = 0, io = 0;
                // A header missing from headers makes indexOf return -1 and the read throw. The
                // catch below then leaves itemsByCategory null, so getCount reports 0 tabs.
                for (int i = 0; i < values.length(); i++) {
                    JSONArray ja = values.getJSONArray(i);
                    MenuItemDTO food = new MenuItemDTO();
                    food.setFoodid(ja.getString(listofcat.indexOf("foodid")));
                    food.setFoodname(ja.getString(listofcat.indexOf("foodname")));
                    food.setFooddescription(ja.getString(listofcat.indexOf("fooddescription")));
                    food.setPrice((float) ja.getDouble(listofcat.indexOf("price")));
                    food.setListofcategories(ja.getString(listofcat.indexOf("listofcategories")));
                    food.setVegflag(ja.getString(listofcat.indexOf("vegflag")));
                    food.setServingtime(ja.getString(listofcat.indexOf("servingtime")));
                    food.setDeliverycharges(ja.getLong(listofcat.indexOf("deliverycharges")));
                    food.setItemsincontainer(ja.getLong(listofcat.indexOf("itemsincontainer")));
                    food.setOffertext(ja.getString(listofcat.indexOf("offertext")));
                    food.setSubmenu((java.util.List<String>) mapper.fromJson(ja.getString(listofcat.indexOf("submenu")), listType));
                    ExtrasDTO imageExtras = new Gson().fromJson(ja.getString(listofcat.indexOf("extras")), ExtrasDTO.class);
                    food.setExtras(imageExtras);
                    // Items without extras get an empty image URL.
                    food.setImageURl(imageExtras != null ? AppUtils.buildImageUrl(imageExtras.getImagename(), imageExtras.getImagesource()).trim() : "");
                    food.setRestaurantName(CartManager.getInstance().getBrbId());

                    // An item outside its serving time joins unavailables by name, so later rows
                    // with the same name also count as unavailable.
                    if (!AppUtils.isAvailableNow(food.getServingtime(), CartManager.getInstance().allowUnavailable)) {//go to other items
                        unavailables.add(food.getFoodname().toLowerCase());
                    }
                    // Available and unavailable items fill two lists in row order; rows A
                    // (available), B (unavailable) and C (available) end up as A, C, B after
                    // addAll.
                    if (!unavailables.contains(food.getFoodname().toLowerCase())) {
                        food.setAvailable(true);
                        activity.add(ao++, food);
                    } else {
                        food.setAvailable(false);
                        other.add(io++, food);
                    }
                }
                activity.addAll(other);
                this.itemsByCategory = new HashMap<>();
                HashMap<String, MenuItemDTO> foods = new HashMap<>();
                // Each item is added under every comma-separated piece of its listofcategories,
                // taken exactly as split, so "Starters,Combos" places it in both lists. foods is
                // keyed by foodid, so a repeated id keeps the last item.
                for (MenuItemDTO fd : activity) {
                    foods.put(fd.getFoodid(), fd);
                    for (String category : fd.getListofcategories().split(",")) {
                        ArrayList<MenuItemDTO> items;
                        if (itemsByCategory.containsKey(category)) {
                            items = itemsByCategory.get(category);
                            items.add(items.size(), fd);
                        } else {
                            items = new ArrayList<>();
                            items.add(items.size(), fd);
                            this.itemsByCategory.put(category, items);
                        }
                    }
                }
                // CartManager receives the id map and the filtered submenu before any restore, so
                // restoreItems works against this menu.
                CartManager.getInstance().setMenuDetails(foods, allsubmenu);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Restores the old cart only while clickPending is still set, which holds when this
            // adapter is built from the cached menu during onCreate.
            if (clickPending) {
                try {
                    CartManager.getInstance().restoreItems(new JSONArray(oldCartItems));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Builds a new FoodCategoryFragment with the tab's item list in its arguments. A category
         * with no items passes a null list; an exception, such as a position past the end of
         * categories, falls back to an empty list.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment category;
            try {
                ArrayList<MenuItemDTO> items = this.itemsByCategory.get(this.categories.get(position));
                category = new FoodCategoryFragment();
                Bundle args = new Bundle();
                args.putSerializable("allfooditemlist", items);
                category.setArguments(args);
            } catch (Exception e) {
                e.printStackTrace();
                ArrayList<MenuItemDTO> items = new ArrayList<>();
                category = new FoodCategoryFragment();
                Bundle args = new Bundle();
                args.putSerializable("allfooditemlist", items);
                category.setArguments(args);
            }
            return category;
        }

        /**
         * Reports no tabs until both categories and itemsByCategory are set, so a failed parse
         * shows an empty pager.
         */
        @Override
        public int getCount() {
            return itemsByCategory == null || categories == null ? 0 : categories.size();
        }

        /**
         * Returns the category name as the tab title, or a single space when categories is missing
         * or the position is out of range.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            try {
                return categories != null ? categories.get(position) : " ";
            } catch (Exception e) {
                e.printStackTrace();
                return " ";
            }
        }
    }
}
