/*
 * Takes a single location fix for the select-location screen. The first location in a result
 * becomes the activity's current coordinates, then the map is updated and location updates stop,
 * so no later fix is processed.
 */
package app.address;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;
import com.pririnex.daldazo.address_management.views.SelectLocationActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

public final class LocationUpdateCallback extends LocationCallback {

    public final SelectLocationActivity activity;

    public LocationUpdateCallback(SelectLocationActivity selectLocationActivity) {
        this.activity = selectLocationActivity;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        if (locationResult == null) {
            return;
        }
        Collection locations = locationResult.getLocations();
        Intrinsics.checkNotNullExpressionValue(locations, "result.locations");
        // A null result or an empty location list leaves updates running, so the callback waits
        // for the next delivery.
        if (!locations.isEmpty()) {
            Location location = locationResult.getLocations().get(0);
            this.activity.currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            this.activity.updateMap();
            this.activity.stopLocationUpdates();
        }
    }
}
