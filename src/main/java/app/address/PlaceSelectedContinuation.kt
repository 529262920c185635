package app.address

import android.util.Log
import androidx.appcompat.widget.AppCompatEditText
import app.AppUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.libraries.places.api.model.Place
import com.pririnex.compass.R
import com.pririnex.daldazo.address_management.views.AddAddressMapsActivity
import kotlin.coroutines.cancellation.CancellationException

/**
 * Fills the postal code and address fields for the picked place and moves
 * the map marker and camera to it.
 */
suspend fun AddAddressMapsActivity.placeSelected(place: Place) {
    try {
        // A place without coordinates or an empty geocoder result throws here, leaving the fields
        // and the map unchanged.
        val addresses = AddAddressMapsActivity.geocodeLocation(this, place.location!!)
        val postalCode = addresses[0].postalCode
        findViewById<AppCompatEditText>(R.id.postalCodeEditText).setText(postalCode)
        findViewById<AppCompatEditText>(R.id.addressEditText).setText(place.formattedAddress)
        // Clearing first keeps only the picked place's marker on the map.
        mMap.clear()
        mMap.addMarker(createMarkerOptions(place.location!!).title(place.displayName))
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(place.location!!, defaultZoom))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Error details are reported to the log, and the user is told the place was not applied.
        Log.e(localClassName, e.message, e)
        AppUtils.showAlert(this, "", getString(R.string.something_went_wrong))
    }
}
