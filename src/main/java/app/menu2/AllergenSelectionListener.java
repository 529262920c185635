/*
 * Callback for when an allergen is picked, with its string key.
 */
package app.menu2;

import com.pririnex.daldazo.models.menu.Allergen;

public interface AllergenSelectionListener {
    void onAllergenSelected(String key, Allergen allergen);
}
