package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps (a renderer): a marker's picture, by drawable resource.
 */
public class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
