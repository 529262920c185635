/*
 * Reacts to a tapped category chip on the location chooser by rebuilding the view model's visible
 * list. The chip label becomes the selected category. The full location list is narrowed to that
 * category, or kept whole for "ALL", and then narrowed again by the search text the view model
 * already holds. The result is published to filteredLocations, so the activity's view model must
 * exist before any chip is tapped.
 */
package app.signup;

import androidx.lifecycle.MutableLiveData;

import com.pririnex.daldazo.login.ChooseLocationActivity;
import com.pririnex.daldazo.models.dynamiclanding.FrontendExtras;
import com.pririnex.daldazo.models.dynamiclanding.GeneralSettings;
import com.pririnex.daldazo.models.location.LocationDTO;

import app.foodcourt.listeners.SlotBannerAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class CategoryFilterListener implements SlotBannerAdapter.OnButtonClickListener {
    public final ChooseLocationActivity activity;

    public CategoryFilterListener(ChooseLocationActivity activity) {
        this.activity = activity;
    }

    /** A category chip was tapped: its label. */
    @Override
    public void onClick(Object item) {
        // The cast assumes the adapter passes a String label; any other item type throws
        // ClassCastException here.
        onCategoryChanged((String) item);
    }

    public final void onCategoryChanged(String it) {
        ChooseLocationActivity activity = this.activity;
        int requestCode = ChooseLocationActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        LocationViewModel viewModel = activity.viewModel;
        // A view model not yet assigned on the activity ends the call with an exception rather
        // than doing nothing.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(it, "it");
        viewModel.selectedCategory.setValue(it);

        // Locations of the selected category, or all of them for "ALL"
        ArrayList inCategory = new ArrayList<>();
        if (Intrinsics.areEqual(viewModel.selectedCategory.getValue(), "ALL")) {
            inCategory.addAll(viewModel.allLocations);
        } else {
            for (LocationDTO dto : viewModel.allLocations) {
                Object selected = viewModel.selectedCategory.getValue();
                GeneralSettings generalSettings = dto.getGeneralsettings();
                FrontendExtras frontendExtras;
                String category;
                // A location without general settings or frontend extras gets a null category, so
                // it matches no named category and shows up only under "ALL".
                if (generalSettings != null && (frontendExtras = generalSettings.getFrontendExtras()) != null) {
                    category = frontendExtras.getCategory();
                } else {
                    category = null;
                }
                if (!Intrinsics.areEqual(selected, category) && !Intrinsics.areEqual(viewModel.selectedCategory.getValue(), "ALL")) {
                    continue;
                }
                inCategory.add(dto);
            }
        }

        // Keep only those matching the current search text
        MutableLiveData filtered = viewModel.filteredLocations;
        ArrayList matches = new ArrayList<>();
        for (Object element : inCategory) {
            LocationDTO dto = (LocationDTO) element;
            String name = dto.getName();
            String query = viewModel.searchQuery;
            boolean matched = true;
            // Matching is a case-insensitive substring search on name or description, and an empty
            // searchQuery keeps every location; e.g. query "park" keeps a location named "City
            // Park".
            if (!StringsKt.contains(name, query, true) && !StringsKt.contains(dto.getDescription(), viewModel.searchQuery, true)) {
                matched = false;
            }
            if (matched) {
                matches.add(element);
            }
        }
        filtered.setValue(matches);
    }
}
