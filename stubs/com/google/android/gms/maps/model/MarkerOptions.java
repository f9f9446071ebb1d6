package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps (a renderer): what a marker is made from. The stand-in draws no
 * icons, so the icon is taken and not kept.
 */
public class MarkerOptions {
    LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
