package com.bravelia.makhdomen.models;

/**
 * A notification: its text, its age, and the order or offer it tells of.
 */
public class NotificationsModel {
    private int id;
    private String value;
    private String ago;
    private int order_id;
    private int offer_id;
    private String type;

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public String getAgo() {
        return ago;
    }

    public int getOrder_id() {
        return order_id;
    }

    public int getOffer_id() {
        return offer_id;
    }

    public String getType() {
        return type;
    }
}
