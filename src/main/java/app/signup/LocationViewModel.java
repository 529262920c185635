/*
 * Holds the location chooser's state, shared by the load handler, the search listener and the
 * category chip listener. allLocations keeps the full loaded list. filteredLocations, categories,
 * selectedCategory, loading and errorMessage are the observable values the screen renders.
 * searchQuery keeps the last text so a later category change can apply it again.
 */
package app.signup;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.AppUtils;

import com.pririnex.daldazo.models.location.LocationDTO;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.text.StringsKt;

public final class LocationViewModel extends AndroidViewModel {
    public final String appType;
    public MutableLiveData<ArrayList<String>> categories;
    public MutableLiveData<String> selectedCategory;
    public ArrayList<LocationDTO> allLocations;
    public MutableLiveData<List<LocationDTO>> filteredLocations;
    public MutableLiveData<Boolean> loading;
    public MutableLiveData<String> errorMessage;
    public String searchQuery;

    public LocationViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");

        appType = AppUtils.getAppType();
        categories = new MutableLiveData<>(new ArrayList<>());
        selectedCategory = new MutableLiveData<>("ALL");
        allLocations = new ArrayList<>();
        filteredLocations = new MutableLiveData<>(new ArrayList<>());
        loading = new MutableLiveData<>();
        errorMessage = new MutableLiveData<>();
        searchQuery = "";
    }

    public final void filterLocations(String query) {
        // Stored first so that the category chip handler, which filters by searchQuery, applies
        // the same text later.
        searchQuery = query;
        if (query.length() == 0) {
            // An empty query shows every location only for these three app types, as the load
            // does. All others get an empty list.
            if (Intrinsics.areEqual(appType, "foodforme") ||
                    Intrinsics.areEqual(appType, "jumpr") ||
                    Intrinsics.areEqual(appType, "foodbook")) {
                // postValue hands the list to the main thread for delivery, so observers see it
                // after this call has returned.
                filteredLocations.postValue(allLocations);
            } else {
                filteredLocations.postValue(new ArrayList<>());
            }
        } else if (query.length() > 0) {
            Iterable<LocationDTO> iterable = allLocations;
            Collection<LocationDTO> dest = new ArrayList<>();
            for (Object element : iterable) {
                LocationDTO loc = (LocationDTO) element;
                // Case-insensitive substring match on name or description, taken over allLocations
                // regardless of selectedCategory; e.g. "BAR" keeps "Sunset bar".
                boolean nameMatch = StringsKt.contains(loc.getName(), query, true);
                if (nameMatch || StringsKt.contains(loc.getDescription(), query, true)) {
                    dest.add(loc);
                }
            }

            filteredLocations.postValue((List) dest);
        }
    }
}
