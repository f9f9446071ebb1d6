/*
 * Payload for emit_location, filled field by field through setters before it is sent; only
 * order_id can be read back.
 */
package com.bravelia.makhdomen.models;

/**
 * The emit_location payload: a position on an order's tracking event.
 */
public class Model {
    /**
     * Doubles here, whereas ChatDetailsModel keeps the driver's position as strings.
     */
    private double lat;
    private double lng;
    private int order_id;
    private String event_name;

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }
}
