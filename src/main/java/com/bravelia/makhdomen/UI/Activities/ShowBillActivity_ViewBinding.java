/*
 * Looks up the bill image and the two cost text views by id, checks their types and stores them in
 * ShowBillActivity's fields; unbind clears those fields and throws if called a second time.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

public class ShowBillActivity_ViewBinding implements Unbinder {
  private ShowBillActivity target;

  @UiThread
  public ShowBillActivity_ViewBinding(ShowBillActivity target) {
    // Searches from the window's decor view, so the whole inflated layout is in range.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowBillActivity_ViewBinding(ShowBillActivity target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_bill, "field 'ivImage'", ImageView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_deliver, "field 'tvDelivery'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before clearing makes a repeated unbind fail with IllegalStateException.
    ShowBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvDelivery = null;
    target.tvOrder = null;
  }
}
