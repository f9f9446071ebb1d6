/*
 * Connects the fragment's annotated fields to views in its layout and wires the drop-down button
 * to getMenu. The constructor looks up each id in the source view and casts it to the field's
 * type. unbind later clears every field and the click listener, so the fragment no longer holds
 * the views.
 */
package com.bravelia.makhdomen.UI.Fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

public class ClientOrdersFragment_ViewBinding implements Unbinder {
  private ClientOrdersFragment target;

  /**
   * Kept so that unbind can remove the click listener after the ibMenu field is cleared.
   */
  private View ibMenuView;

  public ClientOrdersFragment_ViewBinding(final ClientOrdersFragment target, View source) {
    this.target = target;

    View view;
    target.tvActiveOrders = Utils.findRequiredViewAsType(source, R.id.tv_active_orders, "field 'tvActiveOrders'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_drop_down, "field 'ibMenu' and method 'getMenu'");
    target.ibMenu = Utils.castView(view, R.id.ib_drop_down, "field 'ibMenu'", ImageButton.class);
    ibMenuView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a quick double tap calls getMenu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMenu();
      }
    });
    target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rvOrders'", RecyclerView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rell, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ClientOrdersFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActiveOrders = null;
    target.tvOrderStatus = null;
    target.ibMenu = null;
    target.rvOrders = null;
    target.relativeLayout = null;

    ibMenuView.setOnClickListener(null);
    ibMenuView = null;
  }
}
