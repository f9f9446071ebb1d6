/*
 * Binds the seven text fields of an OrdersAdapter row holder by id and nulls them in unbind. Each
 * lookup throws, with the quoted field name in the message, when the layout lacks the id or the
 * view is not a TextView. Renaming an id in the layout therefore means changing it here too.
 * unbind clears target first, so a second call hits the IllegalStateException.
 */
package com.bravelia.makhdomen.UI.Adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

public class OrdersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrdersAdapter.ViewHolder target;

  public OrdersAdapter$ViewHolder_ViewBinding(OrdersAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.tvRestaurantName = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_name, "field 'tvRestaurantName'", TextView.class);
    target.tvOrderHour = Utils.findRequiredViewAsType(source, R.id.tv_order_hour, "field 'tvOrderHour'", TextView.class);
    target.tvCarriageWithinTime = Utils.findRequiredViewAsType(source, R.id.tv_carriage_within_time, "field 'tvCarriageWithinTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    OrdersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNumber = null;
    target.tvClientName = null;
    target.tvRestaurantName = null;
    target.tvOrderHour = null;
    target.tvCarriageWithinTime = null;
    target.tvPrice = null;
    target.tvOrderStatus = null;
  }
}
