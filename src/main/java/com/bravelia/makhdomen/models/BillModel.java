/*
 * Holds a bill's values as text: the image, a uri, the products total and the delivery fee, each
 * with a getter and setter. Because it is Serializable, it can travel between screens as an Intent
 * or Bundle extra.
 */
package com.bravelia.makhdomen.models;

import java.io.Serializable;

/**
 * A bill: its image, the products' total and the delivery fee.
 */
public class BillModel implements Serializable {
    private String image;
    private String uri;
    private String products;
    private String delivery;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getProducts() {
        return products;
    }

    public void setProducts(String products) {
        this.products = products;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }
}
