/*
 * Handles a tap in the profile's allergen picker by toggling that allergen in the view model's
 * selectedAllergens map, keyed by allergenId rather than by name. The map is changed in place and
 * then handed back through setValue, so observers of selectedAllergens see the new selection.
 */
package app.profile;

import com.pririnex.daldazo.home.account.profile.AllergensBackdropFragment;
import com.pririnex.daldazo.models.menu.Allergen;

import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.menu2.AllergenSelectionListener;

public final class AllergenSelectionController implements AllergenSelectionListener {
    public final AllergensBackdropFragment fragment;

    public AllergenSelectionController(AllergensBackdropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAllergenSelected(String allergenId, Allergen allergen) {
        Intrinsics.checkNotNullParameter(allergenId, "allergenId");
        Intrinsics.checkNotNullParameter(allergen, "allergen");
        AllergensBackdropFragment self = this.fragment;
        int i = AllergensBackdropFragment.DEFAULT_FLAG;
        // getViewModel may return null, and requireNonNull turns that into a NullPointerException
        // before the map is touched.
        ProfileViewModel viewModel = self.getViewModel();
        Objects.requireNonNull(viewModel);
        // Toggle the allergen: remove it when already selected, add it otherwise
        HashMap<String, Allergen> value = viewModel.selectedAllergens.getValue();
        // Example: with the map {"a1": X}, a tap on "a1" removes it and a tap on "b2" adds it. If
        // the map itself is null, neither branch changes anything.
        if (value != null && value.containsKey(allergenId)) {
            HashMap<String, Allergen> ingredientsList = viewModel.selectedAllergens.getValue();
            if (ingredientsList != null) {
                ingredientsList.remove(allergenId);
            }
        } else {
            HashMap<String, Allergen> ingredientsList2 = viewModel.selectedAllergens.getValue();
            if (ingredientsList2 != null) {
                ingredientsList2.put(allergenId, allergen);
            }
        }
        // The same map instance is written back to publish the change; with a null map no value is
        // set.
        HashMap<String, Allergen> ingredientsList3 = viewModel.selectedAllergens.getValue();
        if (ingredientsList3 != null) {
            viewModel.selectedAllergens.setValue(ingredientsList3);
        }
    }
}
