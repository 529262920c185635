/*
 * Stand-in for the Google Places SDK class of this name (the SDK is not on this build's class
 * path). It holds only the members the app calls: the picked place's coordinates, address and
 * name. Nothing in the app creates one, so with this stand-in no place is ever picked.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place {
    public abstract LatLng getLatLng();

    public abstract String getAddress();

    public abstract String getName();
}
