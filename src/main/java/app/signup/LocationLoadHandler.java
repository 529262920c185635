/*
 * Takes the result of the location request and fills the shared LocationViewModel, clearing the
 * loading flag first. Callback type 0 carries the data: the category resets to "ALL", the full
 * list is stored, the visible list is chosen by app type, and the distinct categories are rebuilt.
 * Types 1 and 2 publish the error message, and any other type is ignored.
 */
package app.signup;

import app.AppSession;
import app.libraries.ApiResponse;
import app.network.RequestCallback;

import com.pririnex.daldazo.models.dynamiclanding.FrontendExtras;
import com.pririnex.daldazo.models.dynamiclanding.GeneralSettings;
import com.pririnex.daldazo.models.location.LocationArray;
import com.pririnex.daldazo.models.location.LocationDTO;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

public final class LocationLoadHandler implements RequestCallback {
    public final LocationViewModel viewModel;

    public LocationLoadHandler(LocationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(String requestId, int callbackType, String errorMessage, ApiResponse response) {
        viewModel.loading.setValue(false);

        if (callbackType != 0) {
            if (callbackType != 1) {
                if (callbackType != 2) {
                    return;
                }
            }

            viewModel.errorMessage.setValue(errorMessage);
            return;
        }

        viewModel.selectedCategory.setValue("ALL");

        LocationViewModel locationViewModel = viewModel;
        Object data = response != null ? response.data : null;
        // A success callback with no response or no data throws here, before any list is replaced.
        Intrinsics.checkNotNull(data);
        locationViewModel.allLocations = ((LocationArray) data).getResult();

        AppSession.Companion.getSession();
        String savedText = AppSession.sharedInstance.savedText;
        if (!(savedText == null || savedText.length() == 0)) {
            viewModel.filteredLocations.setValue(viewModel.allLocations);
        }

        // Only these three app types see every location before anything is typed. The others start
        // with an empty list and get results only after a search, the same as filterLocations does
        // for an empty query.
        if (!Intrinsics.areEqual(viewModel.appType, "foodforme") &&
                !Intrinsics.areEqual(viewModel.appType, "jumpr") &&
                !Intrinsics.areEqual(viewModel.appType, "foodbook")) {
            viewModel.filteredLocations.setValue(new ArrayList<>());
        } else {
            viewModel.filteredLocations.setValue(viewModel.allLocations);
        }

        // Collect the distinct categories, led by "ALL" when there are any
        LocationViewModel categorySource = viewModel;
        Objects.requireNonNull(categorySource);
        ArrayList<String> categories = new ArrayList<>();
        for (LocationDTO dto : categorySource.allLocations) {
            GeneralSettings generalSettings = dto.getGeneralsettings();
            FrontendExtras frontendExtras;
            String category;
            if (generalSettings != null && (frontendExtras = generalSettings.getFrontendExtras()) != null) {
                category = frontendExtras.getCategory();
            } else {
                category = null;
            }
            // Blank or missing categories are skipped, and each duplicate is kept once in
            // first-seen order; e.g. categories A, B, A, null give ALL, A, B.
            if (!(category == null || category.length() == 0) && !categories.contains(category)) {
                categories.add(category);
            }
        }
        // With no categories at all the list stays empty instead of holding a lone "ALL".
        if (!categories.isEmpty()) {
            categories.add(0, "ALL");
        }
        categorySource.categories.setValue(categories);
    }
}
