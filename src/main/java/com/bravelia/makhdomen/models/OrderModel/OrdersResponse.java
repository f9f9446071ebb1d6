/*
 * Carries an order list as OrderModel entries under data, beside the BaseResponse fields.
 */
package com.bravelia.makhdomen.models.OrderModel;

import com.bravelia.makhdomen.models.BaseResponse;
import java.util.List;

/**
 * Answer of the order lists.
 */
public class OrdersResponse extends BaseResponse {
    private List<OrderModel> data;

    public List<OrderModel> getData() {
        return data;
    }
}
