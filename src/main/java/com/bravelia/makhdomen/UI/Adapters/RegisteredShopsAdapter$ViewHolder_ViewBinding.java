/*
 * Attaches the four view fields of a RegisteredShopsAdapter.ViewHolder to the views in one row,
 * and detaches them again. The constructor fills each field by looking up its id under the source
 * view. unbind clears the same fields and drops the holder reference, so it must follow
 * construction and can succeed only once.
 */
package com.bravelia.makhdomen.UI.Adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RegisteredShopsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RegisteredShopsAdapter.ViewHolder target;

  public RegisteredShopsAdapter$ViewHolder_ViewBinding(
      RegisteredShopsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The required lookups throw if the row has no view with the id or the view has the wrong
    // class, so the row layout must contain all four ids.
    target.civShopImage = Utils.findRequiredViewAsType(source, R.id.civ_shop_image, "field 'civShopImage'", CircleImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.viewUnderItem = Utils.findRequiredView(source, R.id.view_under_item, "field 'viewUnderItem'");
  }

  @Override
  public void unbind() {
    RegisteredShopsAdapter.ViewHolder target = this.target;
    // target was nulled by the first call, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civShopImage = null;
    target.tvShopName = null;
    target.tvDistance = null;
    target.viewUnderItem = null;
  }
}
