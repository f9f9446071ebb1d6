package com.bravelia.makhdomen.models.LocationResponse;

/**
 * A point with its address, as chat locations and orders carry it.
 */
public class Location {
    private double lat;
    private double lng;
    private String addresse;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getAddresse() {
        return addresse;
    }

    public void setAddresse(String addresse) {
        this.addresse = addresse;
    }
}
