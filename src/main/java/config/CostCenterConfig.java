package config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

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

    /** Button colour used when the location's theme gives none. */
    public static final String DEFAULT_BUTTON_COLOR = "#fffebf34";

    private CostCenterConfig() {
    }
}
