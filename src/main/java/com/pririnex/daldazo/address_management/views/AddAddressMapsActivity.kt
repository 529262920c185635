package com.pririnex.daldazo.address_management.views

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.AppUtils
import app.address.placeSelected
import app.address.showCurrentLocation
import app.clicks.SwitchClickListener
import app.clicks.ViewClickDispatcher
import app.discount.JsonMapper
import app.mivifen.AddressViewModel
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pririnex.compass.R
import com.pririnex.daldazo.activities.BaseAppActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.pririnex.daldazo.models.Address as SavedAddress

/**
 * Adds a delivery address, or edits the one passed as "selected_address" (JSON). The map shows the
 * picked spot; the device location fills the address and postal code fields. The save button
 * (ViewClickDispatcher 7) checks the fields and sends the address; a successful save returns
 * RESULT_OK. "ADDRESS_DEFAULT_ENABLED" offers the default-address box, and "address_list" (JSON)
 * holds the saved addresses for the duplicate-name check.
 */
class AddAddressMapsActivity : BaseAppActivity(), OnMapReadyCallback {

    companion object {
        @JvmField
        val INITIAL_FLAG = 0

        private const val LOCATION_PERMISSION_REQUEST = 1646

        /** Geocodes latLng off the main thread; at most one address, an empty list when none. */
        suspend fun geocodeLocation(activity: AddAddressMapsActivity, latLng: LatLng): List<Address> =
            withContext(Dispatchers.IO) {
                @Suppress("DEPRECATION")
                Geocoder(activity).getFromLocation(latLng.latitude, latLng.longitude, 1) ?: emptyList()
            }
    }

    lateinit var viewModel: AddressViewModel
    lateinit var mMap: GoogleMap

    @JvmField
    var selectedAddress: SavedAddress? = null

    @JvmField
    var addressList: List<SavedAddress> = ArrayList()

    @JvmField
    var defaultZoom: Float = 16f

    private val viewCache = HashMap<Int, View?>()

    /** Only found views are cached, so an id missing now is looked up again next time. */
    fun findViewCached(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) viewCache[id] = view
        }
        return view
    }

    fun createMarkerOptions(latLng: LatLng): MarkerOptions = MarkerOptions().position(latLng)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_address_maps)
        initBackNavigation()
        viewModel = ViewModelProvider(this)[AddressViewModel::class.java]
        intent?.let {
            selectedAddress = it.getStringExtra("selected_address")?.let { json ->
                JsonMapper().fromJson(json, SavedAddress::class.java)
            }
            addressList = it.getStringExtra("address_list")?.let { json ->
                Gson().fromJson<List<SavedAddress>>(json, object : TypeToken<ArrayList<SavedAddress>>() {}.type)
            } ?: ArrayList()
            // Without the flag the address can't be made the default one.
            findViewCached(R.id.defaultAddressCheckBox)?.visibility =
                if (it.getBooleanExtra("ADDRESS_DEFAULT_ENABLED", false)) View.VISIBLE else View.GONE
        }
        selectedAddress?.let { fillFields(it) }
        setTitle(if (selectedAddress == null) R.string.add_new_address else R.string.edit_address)

        findViewCached(R.id.saveAddressButton)?.setOnClickListener(ViewClickDispatcher(this, 7))
        findViewCached(R.id.currentLocationButton)?.setOnClickListener(SwitchClickListener(this, 8))

        viewModel.savingState.observe(this) {
            findViewCached(R.id.progressBar)?.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.saveSucceeded.observe(this) {
            if (it == true) {
                setResult(RESULT_OK)
                finish()
            }
        }
        viewModel.errorMessage.observe(this) {
            if (!it.isNullOrEmpty()) AppUtils.showAlert(this, "", it)
        }

        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)?.getMapAsync(this)
    }

    private fun fillFields(address: SavedAddress) {
        (findViewCached(R.id.addressEditText) as AppCompatEditText).setText(address.addressLine)
        (findViewCached(R.id.postalCodeEditText) as AppCompatEditText).setText(address.pincode)
        (findViewCached(R.id.landMarkEditText) as AppCompatEditText).setText(address.landmark)
        (findViewCached(R.id.saveAddressAsEditText) as AppCompatEditText).setText(address.name)
        (findViewCached(R.id.nameEditText) as AppCompatEditText).setText(address.contactDetails?.name)
        (findViewCached(R.id.mobileNumberEditText) as AppCompatEditText).setText(address.contactDetails?.number)
        (findViewCached(R.id.defaultAddressCheckBox) as CheckBox).isChecked = address.addressDefault == true
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap.setOnCameraMoveListener { onCameraMove() }
        viewModel.selectedPlace.observe(this) { place ->
            if (place != null) lifecycleScope.launch { placeSelected(place) }
        }
        val address = selectedAddress
        if (address != null) {
            // Editing: the map opens on the saved spot and the typed fields are kept.
            val latLng = LatLng(address.latitude, address.longitude)
            mMap.addMarker(createMarkerOptions(latLng).title(address.name))
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, defaultZoom))
        } else if (!viewModel.locationRequested) {
            checkLocationPermission()
        }
    }

    /**
     * The marker follows the centre of the map while the user pans it, and that spot becomes the
     * location a new address is saved with.
     */
    fun onCameraMove() {
        if (!::mMap.isInitialized) return
        val target = mMap.cameraPosition.target
        mMap.clear()
        mMap.addMarker(createMarkerOptions(target))
        viewModel.location.value = Location("map").apply {
            latitude = target.latitude
            longitude = target.longitude
        }
    }

    /**
     * With location permission, the device location is shown and geocoded into the fields;
     * without it, the permission is asked for first.
     */
    fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            showDeviceLocation()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                LOCATION_PERMISSION_REQUEST
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == LOCATION_PERMISSION_REQUEST &&
            grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            showDeviceLocation()
        }
    }

    @SuppressLint("MissingPermission")
    private fun showDeviceLocation() {
        viewModel.locationRequested = true
        LocationServices.getFusedLocationProviderClient(this).lastLocation.addOnSuccessListener(this) { location ->
            if (location == null || !::mMap.isInitialized) return@addOnSuccessListener
            viewModel.location.value = location
            lifecycleScope.launch {
                try {
                    showCurrentLocation(location)
                } catch (e: Exception) {
                    // The geocoder can fail offline; the marker and camera were already moved.
                    e.printStackTrace()
                }
            }
        }
    }
}
