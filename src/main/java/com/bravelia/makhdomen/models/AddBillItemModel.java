package com.bravelia.makhdomen.models;

/**
 * A line of a bill being made: the item and its price as typed.
 */
public class AddBillItemModel {
    private String name;
    private String price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
