package com.bravelia.makhdomen.models;

/**
 * A place that takes orders, with its distance from the user when the server knows it.
 */
public class PlacessModel {
    private String google_place_id;
    private String name;
    private String icon;
    private String formatted_address;
    private double latitude;
    private double longitude;
    private double distance;

    public String getGoogle_place_id() {
        return google_place_id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getFormatted_address() {
        return formatted_address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getDistance() {
        return distance;
    }
}
