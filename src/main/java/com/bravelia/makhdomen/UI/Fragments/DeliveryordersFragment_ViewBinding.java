/*
 * Fills DeliveryordersFragment's ViewPager and TabLayout fields from an inflated view tree and
 * clears them in unbind. No listeners are attached, and a second unbind throws.
 */
package com.bravelia.makhdomen.UI.Fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

public class DeliveryordersFragment_ViewBinding implements Unbinder {
  private DeliveryordersFragment target;

  public DeliveryordersFragment_ViewBinding(DeliveryordersFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the named class.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    DeliveryordersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tabLayout = null;
  }
}
