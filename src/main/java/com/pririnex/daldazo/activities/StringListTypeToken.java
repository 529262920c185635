/*
 * Captures the List<String> generic type so Gson can parse JSON string arrays into string lists.
 */
package com.pririnex.daldazo.activities;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StringListTypeToken extends TypeToken<List<String>> {
    public StringListTypeToken(MenuAndCart.MenuPagerAdapter adapter) {
        super();
    }
}
