/*
 * Looks up MainOrdersActivity's tab bar and pager and sends debounced taps on the share button to
 * share(). unbind() clears both fields and the listener and throws if called a second time.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

public class MainOrdersActivity_ViewBinding implements Unbinder {
  private MainOrdersActivity target;

  /**
   * The share button has no field on the activity, so only this reference lets unbind() remove its
   * listener.
   */
  private View shareView;

  public MainOrdersActivity_ViewBinding(MainOrdersActivity target) {
    // Views are found under the window's decor view, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MainOrdersActivity_ViewBinding(final MainOrdersActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ib_share, "method 'share'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    MainOrdersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    shareView.setOnClickListener(null);
    shareView = null;
  }
}
