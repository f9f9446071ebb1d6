/*
 * Carries order/read_offer as a single OrderModel under data.
 */
package com.bravelia.makhdomen.models.OrderModel;

import com.bravelia.makhdomen.models.BaseResponse;

/**
 * Answer of order/read_offer.
 */
public class OrderOfferResponse extends BaseResponse {
    private OrderModel data;

    public OrderModel getData() {
        return data;
    }
}
