package app.address

import android.location.Address
import android.location.Location
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.pririnex.compass.R
import com.pririnex.daldazo.address_management.views.AddAddressMapsActivity

/**
 * Moves the map marker and camera to the given location and fills the address
 * and postal code fields from its geocoded address. Does nothing without a location.
 */
suspend fun AddAddressMapsActivity.showCurrentLocation(location: Location?) {
    if (location == null) return
    // The map moves before geocoding, so the marker is shown even if no address is found.
    mMap.clear()
    mMap.addMarker(
        createMarkerOptions(LatLng(location.latitude, location.longitude))
            .title(getString(R.string.current_location))
    )
    mMap.moveCamera(
        CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), defaultZoom)
    )
    // This call is outside the try, so its exceptions reach the caller.
    val addresses: List<Address> =
        AddAddressMapsActivity.geocodeLocation(this, LatLng(location.latitude, location.longitude))
    try {
        // An empty result, or a null address line or postal code, throws here before either field
        // is set.
        val addressLine: String = addresses[0].getAddressLine(0)
        val postalCode: String = addresses[0].postalCode
        findViewById<AppCompatEditText>(R.id.addressEditText).setText(addressLine)
        findViewById<AppCompatEditText>(R.id.postalCodeEditText).setText(postalCode)
    } catch (e: Exception) {
        // Error details are read but not reported.
        localClassName
        e.message
    }
}
