/*
 * Describes one row of an order list or one offer: two ids, place name, time and price strings,
 * status, coordinates and the other party as a User. Only the nested User is Serializable;
 * OrderModel itself is not, and WaitingOrdersModel reuses User. The getters use camel-case names
 * while most fields keep the JSON keys; only User renames its fields, and SerializedName maps them
 * back to the keys.
 */
package com.bravelia.makhdomen.models.OrderModel;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * An order in a list, or a driver's offer on one.
 */
public class OrderModel {
    /**
     * id is the row's own id and order_id the order it belongs to; both read 0 when the key is
     * missing.
     */
    private int id;
    private int order_id;
    private String place_name;
    private String time_through;
    private String price;
    private String status;
    private double latitude;
    private double longitude;
    private OrderModel.User user;

    public int getId() {
        return id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public OrderModel.User getUser() {
        return user;
    }

    public String getPlaceName() {
        return place_name;
    }

    public String getTimeThrough() {
        return time_through;
    }

    /**
     * The client or driver an order or offer comes from.
     */
    public static class User implements Serializable {
        /**
         * Without this annotation Gson would look for a fullName key and leave the field null.
         */
        @SerializedName("full_name")
        private String fullName;
        @SerializedName("sum_rate")
        private float sumRate;
        private String imageurl;

        public String getFullName() {
            return fullName;
        }

        public float getSumRate() {
            return sumRate;
        }

        public String getImageurl() {
            return imageurl;
        }
    }
}
