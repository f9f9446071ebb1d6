/*
 * Binds the three view fields of a HorizontalHomeAdapter row holder by id and clears them in
 * unbind. A lookup throws, naming the field, when an id is missing or its view has another type.
 * unbind throws on a second call, because the first call nulls target.
 */
package com.bravelia.makhdomen.UI.Adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HorizontalHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HorizontalHomeAdapter.ViewHolder target;

  public HorizontalHomeAdapter$ViewHolder_ViewBinding(HorizontalHomeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.civShopType = Utils.findRequiredViewAsType(source, R.id.civ_shop_type, "field 'civShopType'", CircleImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.linn = Utils.findRequiredViewAsType(source, R.id.linn, "field 'linn'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HorizontalHomeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civShopType = null;
    target.tvShopName = null;
    target.linn = null;
  }
}
