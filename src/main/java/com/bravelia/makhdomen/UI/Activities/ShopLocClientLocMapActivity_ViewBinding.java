/*
 * Connects ShopLocClientLocMapActivity to its layout: five views are looked up by id, checked
 * against their declared types and stored in the activity. The two map buttons are looked up as
 * plain views and given click listeners that call displayShopLoc and displayClientLoc. unbind
 * nulls the target first, so a second call throws, and then clears the five fields and removes
 * both listeners.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

public class ShopLocClientLocMapActivity_ViewBinding implements Unbinder {
  private ShopLocClientLocMapActivity target;

  private View ibMapShopLocView;

  private View ibMapClientLocView;

  @UiThread
  public ShopLocClientLocMapActivity_ViewBinding(ShopLocClientLocMapActivity target) {
    // The decor view is the root of the activity's window, so every id in the inflated layout can
    // be reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopLocClientLocMapActivity_ViewBinding(final ShopLocClientLocMapActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message, so a layout mismatch fails here at binding rather than later at
    // use.
    target.flMapShopInfoClientInfo = Utils.findRequiredViewAsType(source, R.id.fl_map_shop_info_client_info, "field 'flMapShopInfoClientInfo'", FrameLayout.class);
    target.ivShopImage = Utils.findRequiredViewAsType(source, R.id.iv_shop_image, "field 'ivShopImage'", ImageView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.ivClientImage = Utils.findRequiredViewAsType(source, R.id.iv_client_image, "field 'ivClientImage'", ImageView.class);
    target.tvClientAddress = Utils.findRequiredViewAsType(source, R.id.tv_client_address, "field 'tvClientAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_map_shop_loc, "method 'displayShopLoc'");
    ibMapShopLocView = view;
    // Debounced, so a rapid second click is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.displayShopLoc();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_map_client_loc, "method 'displayClientLoc'");
    ibMapClientLocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.displayClientLoc();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopLocClientLocMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMapShopInfoClientInfo = null;
    target.ivShopImage = null;
    target.tvShopAddress = null;
    target.ivClientImage = null;
    target.tvClientAddress = null;

    // The button views are kept in fields only so their listeners can be removed here.
    ibMapShopLocView.setOnClickListener(null);
    ibMapShopLocView = null;
    ibMapClientLocView.setOnClickListener(null);
    ibMapClientLocView = null;
  }
}
