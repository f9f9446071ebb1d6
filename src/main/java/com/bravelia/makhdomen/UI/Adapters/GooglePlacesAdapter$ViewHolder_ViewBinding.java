/*
 * Fills the six view fields of a GooglePlacesAdapter row holder from an inflated row, and clears
 * them again. The constructor looks up each id under source and casts the view to the field's
 * type. unbind nulls the holder fields and its own target reference, so one instance can be
 * unbound only once.
 */
package com.bravelia.makhdomen.UI.Adapters;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GooglePlacesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GooglePlacesAdapter.ViewHolder target;

  public GooglePlacesAdapter$ViewHolder_ViewBinding(GooglePlacesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the row layout lacks the id or
    // the view has another type, so the layout and these ids must change together.
    target.civImage = Utils.findRequiredViewAsType(source, R.id.civ_shop_image, "field 'civImage'", CircleImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.btnOrder = Utils.findRequiredViewAsType(source, R.id.btn_order_now, "field 'btnOrder'", Button.class);
    target.rell = Utils.findRequiredViewAsType(source, R.id.rell, "field 'rell'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GooglePlacesAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civImage = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvDistance = null;
    target.btnOrder = null;
    target.rell = null;
  }
}
