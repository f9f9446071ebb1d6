package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps (a renderer): a marker's picture.
 */
public class BitmapDescriptor {
}
