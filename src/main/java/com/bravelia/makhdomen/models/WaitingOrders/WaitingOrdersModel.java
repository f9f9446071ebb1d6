/*
 * An order waiting for a driver, read-only. It is Serializable, and so is the nested
 * OrderModel.User, so the whole object can be serialized. Price and time stay strings as the
 * server sends them.
 */
package com.bravelia.makhdomen.models.WaitingOrders;

import com.bravelia.makhdomen.models.OrderModel.OrderModel;
import java.io.Serializable;

/**
 * An order waiting for a driver, as the place's list and the order details show it.
 */
public class WaitingOrdersModel implements Serializable {
    private int id;
    private String content;
    private String expected_price;
    private String time_through;
    private String place_name;
    /**
     * Locations are single strings rather than the latitude and longitude doubles of OrderModel,
     * so callers must parse them.
     */
    private String place_location;
    private String client_location;
    private String imageurlorg;
    private OrderModel.User user;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getExpected_price() {
        return expected_price;
    }

    public String getTime_through() {
        return time_through;
    }

    public String getPlace_name() {
        return place_name;
    }

    public String getPlace_location() {
        return place_location;
    }

    public String getClient_location() {
        return client_location;
    }

    public String getImageurlorg() {
        return imageurlorg;
    }

    public OrderModel.User getUser() {
        return user;
    }
}
