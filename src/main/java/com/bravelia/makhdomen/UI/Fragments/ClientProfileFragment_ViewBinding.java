/*
 * Binds ClientProfileFragment's views and click handlers to an inflated view tree and undoes that
 * in unbind. The constructor finds each required view by id, casts it to its field's type and
 * stores it on the fragment. It then attaches debouncing click listeners that call the fragment's
 * action methods. Views that carry listeners are also kept in this object's own fields, so unbind
 * can detach the listeners after nulling the fragment's references. Create it once the layout is
 * inflated and call unbind only once; a second call throws.
 */
package com.bravelia.makhdomen.UI.Fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClientProfileFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private ClientProfileFragment target;

  /**
   * Each such field holds one view that has a click listener, so unbind can remove it. These
   * fields are the only references kept for the three click-only views.
   */
  private View view2131296552;

  private View view2131296546;

  private View view2131296549;

  private View view2131296459;

  private View view2131296813;

  private View view2131296465;

  private View view2131296493;

  public ClientProfileFragment_ViewBinding(final ClientProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source and puts the quoted description in
    // its message; castView throws if the view is not of the expected class.
    view = Utils.findRequiredView(source, R.id.ib_settings, "field 'ibSettings' and method 'goToSettings'");
    target.ibSettings = Utils.castView(view, R.id.ib_settings, "field 'ibSettings'", ImageButton.class);
    view2131296552 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open two screens
    // or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_logout, "field 'ibLogout' and method 'logout'");
    target.ibLogout = Utils.castView(view, R.id.ib_logout, "field 'ibLogout'", ImageButton.class);
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_notifications, "field 'ibNotifications' and method 'goToSettingsNotifications'");
    target.ibNotifications = Utils.castView(view, R.id.ib_notifications, "field 'ibNotifications'", ImageButton.class);
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSettingsNotifications();
      }
    });
    // Display-only views are found and cast in one step and get no listener, so unbind only nulls
    // their fields.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvName'", TextView.class);
    target.rbRating = Utils.findRequiredViewAsType(source, R.id.rb_client_rating, "field 'rbRating'", RatingBar.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvTotalBillsPaid = Utils.findRequiredViewAsType(source, R.id.tv_total_bills_paid, "field 'tvTotalBillsPaid'", TextView.class);
    target.civProfileImage = Utils.findRequiredViewAsType(source, R.id.civ_profile_image, "field 'civProfileImage'", CircleImageView.class);
    target.etClientName = Utils.findRequiredViewAsType(source, R.id.et_client_name, "field 'etClientName'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mob_number, "field 'etMobile'", EditText.class);
    // Tapping the coupon field opens the coupon dialog through the listener below.
    view = Utils.findRequiredView(source, R.id.et_add_coupon, "field 'etAddCoupon' and method 'coupon'");
    target.etAddCoupon = Utils.castView(view, R.id.et_add_coupon, "field 'etAddCoupon'", EditText.class);
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.coupon();
      }
    });
    // These three views are bound only for their clicks, so the fragment has no fields for them.
    view = Utils.findRequiredView(source, R.id.tv_call_telegram, "method 'callTwitter'");
    view2131296813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callTwitter();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_comments, "method 'goComments'");
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goComments();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_share, "method 'share'");
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    ClientProfileFragment target = this.target;
    // Copying target to a local lets this.target be cleared first while the fragment's fields are
    // still reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibSettings = null;
    target.ibLogout = null;
    target.ibNotifications = null;
    target.tvName = null;
    target.rbRating = null;
    target.tvBalance = null;
    target.tvTotalBillsPaid = null;
    target.civProfileImage = null;
    target.etClientName = null;
    target.etCity = null;
    target.etMobile = null;
    target.etAddCoupon = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // classes; then the view references are dropped.
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131296813.setOnClickListener(null);
    view2131296813 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
  }
}
