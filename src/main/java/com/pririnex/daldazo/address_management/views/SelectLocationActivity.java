/*
 * Tracks the device location for a map screen and turns it into an address the user can save. The
 * location flow starts only once the map is ready: it checks permission, shows the last known
 * location at once, and when there is none it checks the location settings and starts periodic
 * high-accuracy updates through the fused client. LocationUpdateCallback and
 * LocationProviderReceiver are both handed this activity. Each shown position goes through
 * updateMap, which moves the marker, reverse-geocodes the point on the IO dispatcher, and then
 * fills savedAddress and the two text fields. The permission, settings and provider-change paths
 * share the flags hasLocationPermission and locationUpdatesRequested.
 */
package com.pririnex.daldazo.address_management.views;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.Priority;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.pririnex.compass.R;
import com.pririnex.daldazo.activities.BaseAppActivity;

import app.address.GeocodeSuspendLambda;
import app.address.GetAddressesContinuation;
import app.address.LocationProviderReceiver;
import app.address.LocationUpdateCallback;
import app.address.SelectLocationCallback;
import app.cart.CartManager2;
import app.clicks.SwitchClickListener;
import app.clicks.ViewClickDispatcher;
import app.customize.ViewClickHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Picks the delivery spot for the nearby flow: the map follows the device location, which is
 * geocoded into the address and postal code fields. Saving (SwitchClickListener 9) stores the
 * address as JSON under the "b2c_address" preference and returns RESULT_OK; "My addresses"
 * (ViewClickDispatcher 8) picks a saved address instead (request code 1650) and returns it the same way.
 */
public final class SelectLocationActivity extends BaseAppActivity implements OnMapReadyCallback {
    public static final int defaultFlags = 0;
    public static final int DEFAULT_CODE = 0;
    /**
     * These three request codes tell apart the permission result, the settings-dialog result and
     * the address-list result, which arrive through shared framework callbacks.
     */
    private static final int LOCATION_PERMISSION_REQUEST = 1649;
    private static final int LOCATION_SETTINGS_REQUEST = 1648;
    private static final int MY_ADDRESSES_REQUEST = 1650;

    /**
     * The Geocoder is built on first access to the Lazy, not when the activity is created.
     */
    public final Lazy<Geocoder> geocoder = LazyKt.lazy(() -> new Geocoder(this));
    /**
     * This stays null until a location is shown. updateMap and showOnMap do nothing while it is
     * null, and onResume reads null as "nothing shown yet".
     */
    public LatLng currentLatLng;
    public GoogleMap googleMap;
    /**
     * Set by showAddress from a geocoded point, or by the address-list result in onActivityResult.
     */
    public com.pririnex.daldazo.models.Address savedAddress;
    public boolean hasLocationPermission;
    /**
     * This is true once updates have been asked for. updateGpsStatus reads it so that a provider
     * change does not ask again.
     */
    public boolean locationUpdatesRequested;

    private FusedLocationProviderClient locationClient;
    /**
     * High accuracy with a 10000 ms interval. The settings check in requestLocationSettings uses
     * this same request, so the check covers exactly what the updates need.
     */
    private final LocationRequest locationRequest =
            new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000L).build();
    private final LocationUpdateCallback locationCallback = new LocationUpdateCallback(this);
    private final LocationProviderReceiver providerReceiver = new LocationProviderReceiver(this);
    private final Map<Integer, View> viewCache = new HashMap<>();

    /** Only found views are cached, so an id missing now is looked up again next time. */
    public final View findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location);
        setTitle(R.string.select_location);
        initBackNavigation();
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        // The number passed to each listener selects the action that listener performs for this
        // activity.
        findCachedViewById(R.id.saveLocationButton).setOnClickListener(new SwitchClickListener(this, 9));
        findCachedViewById(R.id.myAddressesButton).setOnClickListener(new ViewClickDispatcher(this, 8));
        findCachedViewById(R.id.enableLocationButton).setOnClickListener(new ViewClickHandler(this, 4));
        // Registered here and unregistered in onDestroy, so provider switches are heard for the
        // whole life of the activity.
        registerReceiver(providerReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
        // Location work waits for onMapReady, so a marker always has a map to go on.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            hasLocationPermission = true;
            showLastLocation();
        } else {
            // The answer comes back in onRequestPermissionsResult under code 1649.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != LOCATION_PERMISSION_REQUEST) {
            return;
        }
        // Only the first result, fine location, decides. An empty array, as from a cancelled
        // request, counts as denied.
        hasLocationPermission = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        // Without permission the screen offers the app's settings page instead of a location.
        findCachedViewById(R.id.enableLocationButton).setVisibility(hasLocationPermission ? View.GONE : View.VISIBLE);
        if (hasLocationPermission) {
            showLastLocation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the app settings page, the permission may have been granted there.
        if (googleMap == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            hasLocationPermission = false;
            findCachedViewById(R.id.enableLocationButton).setVisibility(View.VISIBLE);
        } else if (currentLatLng == null) {
            hasLocationPermission = true;
            findCachedViewById(R.id.enableLocationButton).setVisibility(View.GONE);
            showLastLocation();
        }
    }

    @Override
    protected void onDestroy() {
        // Removing updates first stops the callback, which holds this activity, from receiving
        // fixes after destruction.
        stopLocationUpdates();
        unregisterReceiver(providerReceiver);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOCATION_SETTINGS_REQUEST) {
            // If the dialog is refused, locationUpdatesRequested stays false, so a later provider
            // change can ask again.
            if (resultCode == RESULT_OK) {
                locationUpdatesRequested = true;
                startLocationUpdates();
            }
        } else if (requestCode == MY_ADDRESSES_REQUEST && resultCode == RESULT_OK) {
            // The address list puts the picked address into the cart as its custom address; a
            // saved address needs no location, so picking it returns it as Save does.
            com.pririnex.daldazo.models.Address picked = CartManager2.getInstance().customAddress;
            // With no picked address the screen stays open unchanged.
            if (picked != null) {
                savedAddress = picked;
                getSharedPreferences("b2c_address", MODE_PRIVATE).edit().putString("b2c_address", new Gson().toJson(picked)).apply();
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /** The last known location is shown at once; with none, the location settings are checked. */
    @SuppressLint("MissingPermission")
    private void showLastLocation() {
        // A failure of the lookup goes to SelectLocationCallback. A success with a null location
        // means the device has no fix yet.
        locationClient.getLastLocation()
                .addOnSuccessListener(this, location -> {
                    if (location == null) {
                        requestLocationSettings();
                    } else {
                        currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                        updateMap();
                    }
                })
                .addOnFailureListener(this, new SelectLocationCallback(this));
    }

    /** Asks for location to be switched on; a resolvable refusal shows the system dialog (1648). */
    public final void requestLocationSettings() {
        LocationSettingsRequest request = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build();
        LocationServices.getSettingsClient(this).checkLocationSettings(request)
                .addOnSuccessListener(this, response -> {
                    // The flag is set before the updates start, so a provider change arriving
                    // meanwhile does not repeat the settings check.
                    locationUpdatesRequested = true;
                    startLocationUpdates();
                })
                .addOnFailureListener(this, e -> {
                    // Cleared so that the next provider change, for example location being
                    // switched on, retries.
                    locationUpdatesRequested = false;
                    if (e instanceof ResolvableApiException) {
                        try {
                            ((ResolvableApiException) e).startResolutionForResult(this, LOCATION_SETTINGS_REQUEST);
                        } catch (Exception ignored) {
                            // No activity can resolve it; the screen stays without a location.
                        }
                    }
                });
    }

    /** A location provider was switched: with location back on, updates are asked for again. */
    public final void updateGpsStatus() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Either provider counts. For example, with GPS off and network location on, location is
        // treated as enabled.
        boolean enabled = manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        // Location on, permission held and no updates asked for leads to a new settings check.
        // Location off stops the updates and clears the flag. On, but already requested, does
        // nothing.
        if (enabled && hasLocationPermission && !locationUpdatesRequested) {
            requestLocationSettings();
        } else if (!enabled) {
            locationUpdatesRequested = false;
            stopLocationUpdates();
        }
    }

    @SuppressLint("MissingPermission")
    public final void startLocationUpdates() {
        if (hasLocationPermission) {
            // Fixes are delivered on the main looper, so the callback can touch the map and views
            // directly.
            locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
        }
    }

    public final void stopLocationUpdates() {
        // The client is null only before onCreate has set it.
        if (locationClient != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
    }

    /** Moves the marker and camera to currentLatLng and fills the fields from its address. */
    public final void updateMap() {
        if (currentLatLng == null) {
            return;
        }
        showOnMap();
        // The point is captured so that the address is stored with the coordinates that were
        // geocoded, even if currentLatLng changes during the lookup.
        final LatLng latLng = currentLatLng;
        // The continuation's context is Main, so a suspended lookup resumes showAddress on the
        // main thread.
        Object result = reverseGeocode(this, latLng, new Continuation<List<Address>>() {
            @Override
            public CoroutineContext getContext() {
                return Dispatchers.getMain();
            }

            @Override
            public void resumeWith(Object result) {
                showAddress(latLng, result);
            }
        });
        // Exactly one path handles the result. If the lookup finished without suspending, it is
        // returned here and resumeWith is never called. Otherwise resumeWith delivers it later.
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            showAddress(latLng, result);
        }
    }

    private void showOnMap() {
        if (googleMap == null || currentLatLng == null) {
            return;
        }
        // Clearing first leaves a single marker on the map.
        googleMap.clear();
        googleMap.addMarker(new MarkerOptions().position(currentLatLng).title(getString(R.string.current_location)));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 16f));
    }

    /** A failed or empty lookup leaves the fields as they are. */
    private void showAddress(LatLng latLng, Object result) {
        try {
            // A failed lookup arrives as a wrapped failure in result. This line rethrows it and
            // the catch below only logs it.
            ResultKt.throwOnFailure(result);
            List<Address> addresses = (List<Address>) result;
            // The isFinishing check keeps a lookup that completes after the screen closes from
            // touching its views.
            if (addresses == null || addresses.isEmpty() || isFinishing()) {
                return;
            }
            Address found = addresses.get(0);
            com.pririnex.daldazo.models.Address address = new com.pririnex.daldazo.models.Address();
            // Only the address line, the postal code and the coordinates are set. The other fields
            // of the model stay unset.
            address.setAddressLine(found.getAddressLine(0));
            address.setPincode(found.getPostalCode());
            address.setLatitude(latLng.latitude);
            address.setLongitude(latLng.longitude);
            savedAddress = address;
            ((AppCompatEditText) findCachedViewById(R.id.addressEditText)).setText(address.getAddressLine());
            ((AppCompatEditText) findCachedViewById(R.id.postalCodeEditText)).setText(address.getPincode());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Suspend function getAddresses(latLng): geocodes latLng on the IO dispatcher (at most one
     * address). Written as its state machine: GetAddressesContinuation re-enters it with label 1
     * once GeocodeSuspendLambda has finished.
     */
    public static Object reverseGeocode(SelectLocationActivity activity, LatLng latLng, Continuation continuation) {
        GetAddressesContinuation state;
        // A set high bit in label marks this state object being resumed after a suspension. Any
        // other continuation is a first call and gets a fresh state that wraps the caller's
        // continuation.
        if (continuation instanceof GetAddressesContinuation
                && (((GetAddressesContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (GetAddressesContinuation) continuation;
            // Clearing the bit leaves the real label: 1 after resumption.
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new GetAddressesContinuation(activity, continuation);
        }
        // arg2 holds the value the state was resumed with, either the address list or a failure.
        Object result = state.arg2;
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The label is advanced before the suspending call, so re-entry after resumption
                // continues at case 1.
                state.label = 1;
                result = BuildersKt.withContext(Dispatchers.getIO(), new GeocodeSuspendLambda(activity, latLng, null), state);
                // This returns either COROUTINE_SUSPENDED or the finished list, and updateMap
                // tells the two apart.
                return result;
            case 1:
                ResultKt.throwOnFailure(result);
                // On re-entry the resumed value is the function's result.
                return result;
            default:
                // A label other than 0 or 1 means this state was resumed without first being
                // started.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
