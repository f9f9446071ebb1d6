/*
 * Attaches the five views of a WaitingOrdersAdapter.ViewHolder row to its fields: client image,
 * client name, request text, distance and carriage time. The constructor assigns each field by id
 * from the source view. unbind sets all five back to null, so the holder no longer refers to the
 * row's views. A binding can be unbound only once.
 */
package com.bravelia.makhdomen.UI.Adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WaitingOrdersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WaitingOrdersAdapter.ViewHolder target;

  public WaitingOrdersAdapter$ViewHolder_ViewBinding(WaitingOrdersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from the row or the view has the wrong
    // class.
    target.civClientImage = Utils.findRequiredViewAsType(source, R.id.civ_client_image, "field 'civClientImage'", CircleImageView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.tvRequestName = Utils.findRequiredViewAsType(source, R.id.tv_request_name, "field 'tvRequestName'", TextView.class);
    target.tvDistanceClientShop = Utils.findRequiredViewAsType(source, R.id.tv_distance_client_shop, "field 'tvDistanceClientShop'", TextView.class);
    target.tvCarriageTime = Utils.findRequiredViewAsType(source, R.id.tv_carriage_time, "field 'tvCarriageTime'", TextView.class);
  }

  @Override
  public void unbind() {
    WaitingOrdersAdapter.ViewHolder target = this.target;
    // target is nulled just below, so a repeat call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civClientImage = null;
    target.tvClientName = null;
    target.tvRequestName = null;
    target.tvDistanceClientShop = null;
    target.tvCarriageTime = null;
  }
}
