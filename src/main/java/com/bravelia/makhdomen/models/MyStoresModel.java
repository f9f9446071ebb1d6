/*
 * One store of place/my_stores: its place id, name and icon, all read-only strings that stay null
 * when a key is missing.
 */
package com.bravelia.makhdomen.models;

/**
 * A place the driver delivers from.
 */
public class MyStoresModel {
    private String google_place_id;
    private String place_name;
    private String icon;

    public String getGoogle_place_id() {
        return google_place_id;
    }

    public String getPlace_name() {
        return place_name;
    }

    public String getIcon() {
        return icon;
    }
}
