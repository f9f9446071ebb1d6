package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps (a renderer): a marker on the map.
 */
public class Marker {
    private LatLng position;

    public Marker(MarkerOptions options) {
        position = options.position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
