/*
 * Screen for choosing the options of one food item and showing its price with those choices.
 * onCreate reads the food id, cart item, cart selections and quantity from the intent. It
 * assembles a menu JSON that holds only this item's attributes, with their definitions and option
 * prices, and then calls buildCustomizationViews to render radio buttons for single-choice
 * attributes and checkboxes for multi-choice ones. The search view feeds filterOptions, which
 * narrows the options object and rebuilds the views. Prices come from cartSubmenu: basePrice is
 * the item price minus the cart choices, and updateTotalPrice adds the listed choices back onto
 * it.
 */
package com.pririnex.daldazo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.AppSession;
import app.AppUtils;
import app.cart.CartManager;
import app.cart.CartManager2;
import app.clicks.SwitchClickListener;
import app.customize.CheckedChangeHandler;
import app.customize.CheckedChangeListener;
import app.customize.ClickHandler;
import app.customize.SearchQueryListener;
import app.customize.ViewClickHandler;
import app.databinding.CheckableItemBinding;
import app.databinding.FoodItemBindingBase;
import app.databinding.SubMenuItemBindingBase;

import com.pririnex.compass.R;
import com.pririnex.daldazo.models.MenuItemDTO;
import com.pririnex.daldazo.models.order.CartOrderItem;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FoodCustomizationActivity extends BaseAppActivity {

    public final static int DEFAULT_INDEX = 0;
    /**
     * totalPrice is basePrice plus the prices of the options listed in cartSubmenu; basePrice is
     * fixed once in onCreate.
     */
    public Double totalPrice, basePrice;
    public int quantity;
    /**
     * For an id like "12~3", foodId becomes "12" and rawFoodId keeps "12~3"; rawFoodId stays null
     * when the id has no tilde.
     */
    public String foodId, rawFoodId;
    public CartOrderItem cartOrderItem;
    public JSONArray attributeList;
    /**
     * menu holds list (attribute names), attributes and the full option price maps; options may be
     * a search-filtered copy of menu's options, while attributes is re-read from menu on each
     * build.
     */
    public JSONObject menu, options, attributes;

    /**
     * Maps each "attribute~option" tag to its radio button (checkboxes are not stored); a rebuild
     * overwrites entries with the same tag and never removes any.
     */
    public final HashMap<String, RadioButton> optionViews = new HashMap<>();
    /**
     * True only when the intent carried a cartsubmenu extra that parsed as JSON.
     */
    public boolean fromCart;
    /**
     * Attribute name to a JSON array of chosen option keys, for example {"Size":["Large"]}; empty
     * unless the intent supplied one.
     */
    public JSONObject cartSubmenu;

    public Toast toast;
    public FoodItemBindingBase binding;

    /**
     * Clears and refills customizationLayout from attributeList, options, attributes and
     * cartSubmenu, so all four must be set first. An attribute absent from options, for example
     * one filtered out by a search, gets no section. A JSONException, such as one from a missing
     * multiple or ismand flag, ends the loop and keeps only the sections added so far.
     */
    public final void buildCustomizationViews() {

        try {


            attributes = menu.getJSONObject("attributes");

            binding.customizationLayout.removeAllViews();

            // One shared instance per control kind serves every option; the tag set on each view
            // is the only per-option data attached here.
            CheckedChangeHandler optionCheckChangeListener = new CheckedChangeHandler(this, 0);

            toast = Toast.makeText(this, "Max of ", Toast.LENGTH_SHORT);
            CheckedChangeListener subMenuOptionCheckChangeListener = new CheckedChangeListener(this, 0);


            for (int i = 0; i < attributeList.length(); i++) {
                String attribute = attributeList.getString(i);

                if (options.has(attribute)) {

                    JSONObject attributeObject = attributes.getJSONObject(attribute);


                    JSONObject optionObject = options.getJSONObject(attribute);

                    final boolean multiple = attributeObject.getBoolean("multiple");

                    boolean ismand = attributeObject.getBoolean("ismand");


                    // Option keys already chosen in the cart for this attribute, used to pre-check
                    // controls.
                    HashMap<String, Boolean> preselected = new HashMap<>();

                    if (cartSubmenu.has(attribute)) {

                        JSONArray cartSelections = cartSubmenu.getJSONArray(attribute);

                        for (int j = 0; j < cartSelections.length(); j++) {
                            String sel = cartSelections.getString(j);

                            preselected.put(sel, true);
                        }
                    }

                    if (!multiple) {

                        LinearLayout subMenuOption = (LinearLayout) getLayoutInflater().inflate(R.layout.radiocustomization_option, null);

                        // Stays empty for optional attributes, so nothing is checked by default;
                        // for mandatory ones without a "default", "unset" makes the loop adopt the
                        // first key.
                        String defaultOption = "";

                        if (ismand) {

                            if (attributeObject.has("default")) {
                                defaultOption = attributeObject.getString("default");
                            } else {
                                defaultOption = "unset";
                            }

                        }

                        TextView subMenuTextView = (TextView) subMenuOption.findViewById(R.id.categoryNameTextView);
                        subMenuTextView.setText(attribute);

                        RadioGroup optionsGroup = (RadioGroup) subMenuOption.findViewById(R.id.optiongroup);

                        Iterator<String> keys = AppUtils.iterateKeys(optionObject.keys());


                        while (keys.hasNext()) {

                            String key = keys.next();

                            // Mandatory attributes without a default select their first option.
                            if (ismand && defaultOption.equals("unset")) {
                                defaultOption = key;
                            }

                            // Example: key "Large" with price 2.5 and symbol "$" gives "Large
                            // $2.5".
                            String optionText = key + "      " + AppSession.getInstance().getCurrencySymbol() + optionObject.getDouble(key);

                            if (CartManager2.instance.hidePrice) {
                                optionText = key;
                            }


                            SubMenuItemBindingBase binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_food_customize_radio_button, null, false);

                            binding.optionRadioButton.setText(optionText);

                            String tagVal = attribute + "~" + key;

                            binding.optionRadioButton.setTag(tagVal);

                            // The listener is attached before setChecked below, so pre-checking an
                            // option fires it just as a tap would.
                            binding.optionRadioButton.setOnCheckedChangeListener(optionCheckChangeListener);

                            optionViews.put(tagVal, binding.optionRadioButton);


                            // When cart selections exist, only those are checked and an attribute
                            // with none in the cart starts with nothing checked; otherwise the
                            // default or first key is checked.
                            if (fromCart || cartSubmenu.has(attribute)) {

                                if (preselected.containsKey(key)) {
                                    binding.optionRadioButton.setChecked(true);
                                }
                            } else if (defaultOption.equals(key)) {

                                binding.optionRadioButton.setChecked(true);
                            }


                            if (cartSubmenu.has(attribute)) {

                                String selected = cartSubmenu.getJSONArray(attribute).toString();
                                if (selected.equalsIgnoreCase(key)) {
                                    binding.optionRadioButton.setChecked(true);
                                }

                            }


                            subMenuOption.addView(binding.getRoot());
                        }

                        // Optional attributes get an extra "None" choice with no price, tagged
                        // "attribute~None".
                        if (!ismand) {

                            SubMenuItemBindingBase binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_food_customize_radio_button, null, false);

                            binding.optionRadioButton.setText("None");

                            String tagVal = attribute + "~" + "None";

                            binding.optionRadioButton.setTag(tagVal);

                            optionViews.put(tagVal, binding.optionRadioButton);

                            binding.optionRadioButton.setOnCheckedChangeListener(optionCheckChangeListener);

                            subMenuOption.addView(binding.getRoot());
                        }

                        binding.customizationLayout.addView(subMenuOption);

                    } else {

                        // Multi-choice attributes have no default; only cart selections start
                        // checked.
                        LinearLayout subMenuOption = (LinearLayout) getLayoutInflater().inflate(R.layout.checkboxcustomization_option, null);

                        TextView subMenuTextView = (TextView) subMenuOption.findViewById(R.id.categoryNameTextView);
                        subMenuTextView.setText(attribute);

                        Iterator<String> keys = AppUtils.iterateKeys(optionObject.keys());


                        while (keys.hasNext()) {

                            String key = keys.next();

                            String optionText = key + "      " + AppSession.getInstance().getCurrencySymbol() + optionObject.getDouble(key);

                            if (CartManager2.instance.hidePrice) {
                                optionText = key;
                            }

                            CheckableItemBinding checkableItemBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_food_customize_checkbox, null, false);

                            checkableItemBinding.selectCheckBox.setText(optionText);

                            checkableItemBinding.selectCheckBox.setTag(attribute + "~" + key);

                            checkableItemBinding.selectCheckBox.setTextColor(getResources().getColor(R.color.colorAccent));

                            checkableItemBinding.selectCheckBox.setOnCheckedChangeListener(subMenuOptionCheckChangeListener);

                            // As with the radio buttons, checking here fires the shared listener.
                            if (preselected.containsKey(key)) {
                                checkableItemBinding.selectCheckBox.setChecked(true);
                            }


                            if (cartSubmenu.has(attribute)) {

                                String selected = cartSubmenu.getJSONArray(attribute).toString();
                                if (selected.equalsIgnoreCase(key)) {
                                    checkableItemBinding.selectCheckBox.setChecked(true);
                                }

                            }


                            subMenuOption.addView(checkableItemBinding.getRoot());
                        }

                        binding.customizationLayout.addView(subMenuOption);
                    }
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_food_customization);
        setSupportActionBar(binding.toolbar);

        initBackNavigation();


        // finish() does not end onCreate, so the rest of the setup still runs after the splash
        // screen is started.
        if (AppSession.getInstance().getFirstTime()) {

            AppSession.getInstance().setFirstTime(false);

            Intent i = new Intent(this, SplashScreenActivity.class);

            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            startActivity(i);
            finish();
        }

        // Defaults kept when the intent lacks these extras.
        quantity = 1;
        fromCart = false;
        cartSubmenu = new JSONObject();

        Intent foodDetails = getIntent();

        if (foodDetails != null) {

            foodId = foodDetails.getStringExtra("foodid");

            cartOrderItem = (CartOrderItem) foodDetails.getSerializableExtra("cartorderitem");

            if (foodId.contains("~")) {
                rawFoodId = foodId;
                foodId = foodId.split("~")[0];
            }

            String cartSub = foodDetails.getStringExtra("cartsubmenu");

            if (cartSub != null) {
                try {
                    cartSubmenu = new JSONObject(cartSub);
                    // Set only after parsing succeeds; a malformed extra keeps the empty
                    // selections and fromCart false.
                    fromCart = true;
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            quantity = foodDetails.getIntExtra("itemquantity", 1);
        }

        try {

            // Any exception from here on is printed by the outer catch and skips the remaining
            // setup, including views, listeners and prices.
            MenuItemDTO item = CartManager.instance.findMenuItem(foodId);

            // With no menu item found, cartOrderItem must come from the intent, or the
            // getRestaurantid call below throws into the outer catch.
            if (item == null) {
                new MenuItemDTO();
            } else {

                // A cart item from the intent is used as is; otherwise one is built from the menu
                // item with the intent's quantity.
                if (cartOrderItem == null) {
                    cartOrderItem = new CartOrderItem();
                    cartOrderItem.setFoodid(foodId);
                    cartOrderItem.setFoodname(item.getFoodname());
                    cartOrderItem.setServingtime(item.getServingtime());
                    cartOrderItem.setExtras(item.getExtras());
                    cartOrderItem.setQuantity(quantity);
                    cartOrderItem.setVegflag(item.getVegflag());
                    cartOrderItem.setRestaurantname(item.getRestaurantName());
                    cartOrderItem.setSubmenu(item.getSubmenu());
                    cartOrderItem.setPrice(item.getPrice());
                }
            }

            String restaurantId = cartOrderItem.getRestaurantid();

            JSONObject restaurantMenu = new JSONObject();

            // A missing restaurant entry is printed and leaves restaurantMenu empty, which selects
            // the fallback below.
            try {
                restaurantMenu = CartManager.instance.menuAttributes.getJSONObject(restaurantId);
            } catch (Exception ex) {

                ex.printStackTrace();
            }

            if (restaurantMenu.length() == 0) {
                // The fallback converts the global menu response's submenu with Gson and must
                // supply "attributes" and "options" keys.
                restaurantMenu = new JSONObject(new Gson().toJson(CartManager2.instance.menuResponse.getSubmenu()));
            }

            binding.ratingTextView.setText(String.valueOf(quantity));

            binding.noteTextView.setText(cartOrderItem.getFoodname());

            final String id = cartOrderItem.getFoodid();
            // The item's submenu lists its attribute names; menu's list keeps this order, which
            // sets the order of the sections.
            JSONArray submenu = new JSONArray(cartOrderItem.getSubmenu());

            menu = new JSONObject();

            menu.put("list", submenu);

            JSONObject attrs = new JSONObject();
            JSONObject optn = new JSONObject();

            // Copies only this item's attributes; a name missing from restaurantMenu throws and
            // aborts the setup.
            for (int j = 0; j < submenu.length(); j++) {
                String attr = submenu.getString(j);

                attrs.put(attr, restaurantMenu.getJSONObject("attributes").getJSONObject(attr));
                optn.put(attr, restaurantMenu.getJSONObject("options").getJSONObject(attr));
            }


            menu.put("attributes", attrs);
            menu.put("options", optn);


            binding.titleTextView.setOnClickListener(new ViewClickHandler(this, 0));


            binding.priceLabelTextView.setOnClickListener(new SwitchClickListener(this, 2));


            binding.addButton.setOnClickListener(new ClickHandler(this, id, 0));

            // Both fields must be set before buildCustomizationViews, which reads them.
            attributeList = menu.getJSONArray("list");
            options = menu.getJSONObject("options");
            buildCustomizationViews();
            binding.searchView.setOnQueryTextListener(new SearchQueryListener(this));

            // Example: price 12.0 with cartSubmenu {"Size":["Large"]} and Large costing 2.5 sums
            // 2.5 here, so basePrice becomes 9.5.
            float price = 0;
            JSONObject theOptions = menu.getJSONObject("options");

            Iterator<String> atts = cartSubmenu.keys();
            while (atts.hasNext()) {
                String theat = atts.next();
                JSONObject atexists = theOptions.getJSONObject(theat);
                JSONArray opts = cartSubmenu.getJSONArray(theat);
                for (int i = 0; i < opts.length(); i++) {
                    price += atexists.getDouble(opts.getString(i));
                }
            }

            // The base price excludes the options already chosen in the cart.
            totalPrice = basePrice = cartOrderItem.getPrice() - price;


            // The button starts at the item price, which equals basePrice plus the cart choices
            // summed above, while totalPrice holds basePrice until updateTotalPrice runs.
            binding.addButton.setText(AppSession.getInstance().getCurrencySymbol() + AppUtils.formatPrice(cartOrderItem.getPrice()));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Called with the search text. An empty query restores every option; with three or more
     * characters, each space-separated word keeps the attributes whose name or full option JSON
     * contains it and, within them, only option names containing it, each word narrowing the
     * result of the previous one.
     */
    public void filterOptions(String query) {
        try {
            if (query.isEmpty()) {
                options = new JSONObject();
                options = menu.getJSONObject("options");


            } else if (query.length() >= 3) {
                // Queries of one or two characters keep the current filter.

                JSONObject newOptions = new JSONObject();
                JSONObject oldOptions = menu.getJSONObject("options");
                // Example: "chee" on {"Extras":{"Cheese":1,"Bacon":2}} leaves
                // {"Extras":{"Cheese":1}}, while "extras" matches the attribute name but keeps
                // nothing, since no option name contains it; repeated spaces give empty words that
                // match everything.
                String[] words = query.toLowerCase().split(" ");
                for (String word : words) {
                    newOptions = new JSONObject();
                    Iterator<String> it = oldOptions.keys();

                    while (it.hasNext()) {
                        try {
                            String key = it.next();
                            // The attribute-level match tests the unfiltered options in menu, not
                            // oldOptions.
                            Object entry = menu.getJSONObject("options").get(key);
                            String value = entry.toString();
                            JSONObject innerObject;


                            if (!key.toLowerCase().contains(word.toLowerCase()) &&
                                    !value.toLowerCase().contains(word.toLowerCase())) {
                                continue;
                            }

                            innerObject = new JSONObject();

                            // Options come from oldOptions, so each word narrows the options
                            // that survived earlier words.
                            JSONObject ino = oldOptions.getJSONObject(key);
                            Iterator<String> its = ino.keys();
                            while (its.hasNext()) {
                                String kis = its.next();
                                if (kis.toLowerCase().contains(word.toLowerCase())) {
                                    Object o = ino.get(kis);
                                    innerObject.put(kis, o);
                                }
                            }
                            // Attributes left with no matching option are dropped.
                            if (innerObject.length() > 0) {
                                newOptions.put(key, innerObject);
                            }
                        } catch (Exception ex) {

                            ex.printStackTrace();
                        }
                    }
                    oldOptions = newOptions;
                }

                this.options = new JSONObject();
                this.options = newOptions;
            }

        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        // Runs for every query, including one- or two-character ones that leave options as they
        // were.
        buildCustomizationViews();
        updateTotalPrice();
    }

    /**
     * Sums the price of each option listed in cartSubmenu, looked up in menu's unfiltered options,
     * and shows basePrice plus that sum on the add button. An attribute or option in cartSubmenu
     * that menu lacks throws, leaving totalPrice and the button unchanged.
     */
    public void updateTotalPrice() {


        try {

            float price = 0;

            JSONObject theOptions = menu.getJSONObject("options");

            Iterator<String> atts = cartSubmenu.keys();

            while (atts.hasNext()) {

                String theat = atts.next();

                JSONObject atexists = theOptions.getJSONObject(theat);

                JSONArray opts = cartSubmenu.getJSONArray(theat);
                for (int i = 0; i < opts.length(); i++) {
                    price += atexists.getDouble(opts.getString(i));

                }
            }
            // With basePrice 9.5 and Large at 2.5 still listed, totalPrice is 12.0; with nothing
            // listed it is 9.5.
            totalPrice = Double.valueOf(basePrice + price);

            binding.addButton.setText(AppSession.getInstance().getCurrencySymbol() + AppUtils.formatPrice(totalPrice));


        } catch (JSONException ex) {
            ex.printStackTrace();

        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Hides the search keyboard after the default back handling.
        AppUtils.hideKeyboard(this, binding.searchView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed so the keyboard is hidden too, and is handled
        // here before BaseAppActivity sees it.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;

        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();

    }

}
