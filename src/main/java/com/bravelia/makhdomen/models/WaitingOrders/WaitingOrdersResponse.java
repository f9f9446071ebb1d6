/*
 * Carries place/waiting_orders as a list of WaitingOrdersModel under data.
 */
package com.bravelia.makhdomen.models.WaitingOrders;

import com.bravelia.makhdomen.models.BaseResponse;
import java.util.List;

/**
 * Answer of place/waiting_orders.
 */
public class WaitingOrdersResponse extends BaseResponse {
    private List<WaitingOrdersModel> data;

    public List<WaitingOrdersModel> getData() {
        return data;
    }
}
