package config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fixed app configuration shared by several screens.
 */
public final class CostCenterConfig {

    /**
     * ISO codes of the countries listed first on the country screen (and the only ones offered
     * when the base country is chosen): the base countries the app flavours default to (see
     * AppSession.getBaseCountryCode).
     */
    public static final List<String> trendingCountryCodes =
            Collections.unmodifiableList(Arrays.asList("GB", "IN", "AU", "NZ"));

    /**
     * Labels of the menu's veg filter keys (CartManager2.orderFilter, FoodItem.vegflag): the rows of
     * the filter popup and the filter text shown once one is picked.
     */
    public static final Map<String, String> displayNames;

    static {
        Map<String, String> names = new LinkedHashMap<>();
        names.put("ALL", "All");
        names.put("V", "Veg");
        names.put("P", "Vegan");
        names.put("E", "Veg & egg");
        names.put("N", "Non-veg");
        displayNames = Collections.unmodifiableMap(names);
    }

    /** The filter text for a picked veg filter key (same labels). */
    public static final Map<String, String> filterMessages = displayNames;

    /**
     * type_of_reward values of cart items redeemed as loyalty rewards: the cart shows them without
     * price and quantity stepper (CartAdapter).
     */
    public static ArrayList<String> getRewardTypes() {
        return new ArrayList<>(Arrays.asList("loyalty", "reward"));
    }

    /** Button colour used when the location's theme gives none. */
    public static final String DEFAULT_BUTTON_COLOR = "#fffebf34";

    private CostCenterConfig() {
    }
}
