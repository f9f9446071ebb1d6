/*
 * Connects SettingsNotificationsActivity to its layout: three rows and the new requests switch are
 * looked up by id, type-checked and stored in the activity's fields. The two other switches only
 * get click listeners, which call isAdv and isNearRequestsAlarm. unbind clears the fields, removes
 * both listeners and throws if called twice.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

public class SettingsNotificationsActivity_ViewBinding implements Unbinder {
  private SettingsNotificationsActivity target;

  private View swhAdvView;

  private View swhNearRequestsView;

  @UiThread
  public SettingsNotificationsActivity_ViewBinding(SettingsNotificationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsNotificationsActivity_ViewBinding(final SettingsNotificationsActivity target,
      View source) {
    this.target = target;

    View view;
    target.relAds = Utils.findRequiredViewAsType(source, R.id.rel_ads, "field 'relAds'", RelativeLayout.class);
    target.relNewOrders = Utils.findRequiredViewAsType(source, R.id.rel_new_orders, "field 'relNewOrders'", RelativeLayout.class);
    target.relNearOrders = Utils.findRequiredViewAsType(source, R.id.rel_near_orders, "field 'relNearOrders'", RelativeLayout.class);
    // The new requests switch gets no click listener here; the activity sets its change listener
    // itself.
    target.swhNewRequests = Utils.findRequiredViewAsType(source, R.id.swh_new_requests, "field 'swhNewRequests'", Switch.class);
    view = Utils.findRequiredView(source, R.id.swh_adv, "method 'isAdv'");
    swhAdvView = view;
    // The listeners go through DebouncingOnClickListener, so a quick repeat click is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isAdv();
      }
    });
    view = Utils.findRequiredView(source, R.id.swh_near_requests, "method 'isNearRequestsAlarm'");
    swhNearRequestsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isNearRequestsAlarm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes any later unbind throw.
    SettingsNotificationsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relAds = null;
    target.relNewOrders = null;
    target.relNearOrders = null;
    target.swhNewRequests = null;

    // The click views are kept only for this step, where their listeners are removed.
    swhAdvView.setOnClickListener(null);
    swhAdvView = null;
    swhNearRequestsView.setOnClickListener(null);
    swhNearRequestsView = null;
  }
}
