/*
 * Carries order/details as one WaitingOrdersModel under data.
 */
package com.bravelia.makhdomen.models.WaitingOrders;

import com.bravelia.makhdomen.models.BaseResponse;

/**
 * Answer of order/details.
 */
public class NewOrderResponse extends BaseResponse {
    private WaitingOrdersModel data;

    public WaitingOrdersModel getData() {
        return data;
    }
}
