package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps (a renderer): marker pictures.
 */
public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
