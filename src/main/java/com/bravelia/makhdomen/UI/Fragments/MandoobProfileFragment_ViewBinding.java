/*
 * Connects a MandoobProfileFragment to its inflated layout. The constructor looks up ten views
 * into the fragment's fields and wires nine clickable views to fragment methods. It keeps each
 * clickable view so unbind can later remove that view's listener. Every lookup is required, so a
 * layout missing any of these ids fails at construction with the quoted description. unbind
 * reverses all of this, works only once and must come after construction, since the target field
 * doubles as the bound/unbound flag.
 */
package com.bravelia.makhdomen.UI.Fragments;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MandoobProfileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private MandoobProfileFragment target;

  /**
   * Clickable views kept only so unbind can detach their listeners; several of them (ibComments
   * through etShare) have no matching field on the fragment.
   */
  private View tvDangerView;
  private View tvAddCouponView;
  private View ibCommentsView;
  private View tvCallTelegramView;
  private View ibSettingsView;
  private View ibLogoutView;
  private View ibNotificationsView;
  private View rellCommentsView;
  private View etShareView;

  /**
   * source is the root view searched for every id. target receives both the view fields and the
   * click callbacks, and the anonymous listeners keep a reference to it until unbind clears them.
   */
  public MandoobProfileFragment_ViewBinding(final MandoobProfileFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler: the view is found once, cast to
    // TextView for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_danger, "field 'tvDanger' and method 'danger'");
    target.tvDanger = Utils.castView(view, R.id.tv_danger, "field 'tvDanger'", TextView.class);
    tvDangerView = view;
    // DebouncingOnClickListener filters out rapid repeat taps, so a quick double tap reaches
    // danger() once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.danger();
      }
    });
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.rbClientRating = Utils.findRequiredViewAsType(source, R.id.rb_client_rating, "field 'rbClientRating'", RatingBar.class);
    target.civProfileImage = Utils.findRequiredViewAsType(source, R.id.civ_profile_image, "field 'civProfileImage'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_coupon, "field 'tvAddCoupon' and method 'coupon'");
    target.tvAddCoupon = Utils.castView(view, R.id.tv_add_coupon, "field 'tvAddCoupon'", TextView.class);
    tvAddCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.coupon();
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvTotalBillsPaid = Utils.findRequiredViewAsType(source, R.id.tv_total_bills_paid, "field 'tvTotalBillsPaid'", TextView.class);
    target.tvCarriageTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_carriage_total_fee, "field 'tvCarriageTotalFee'", TextView.class);
    target.tvRequestsNumber = Utils.findRequiredViewAsType(source, R.id.tv_requests_number, "field 'tvRequestsNumber'", TextView.class);
    target.tvCommentsNumber = Utils.findRequiredViewAsType(source, R.id.tv_comments_number, "field 'tvCommentsNumber'", TextView.class);
    // Click-only binding: the fragment gets no field for this view, only the goToComments
    // callback.
    view = Utils.findRequiredView(source, R.id.ib_comments, "method 'goToComments'");
    ibCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToComments();
      }
    });
    // A single tap on this view runs callTelegram() and then callTwitter(), always in that order.
    view = Utils.findRequiredView(source, R.id.tv_call_telegram, "method 'callTelegram' and method 'callTwitter'");
    tvCallTelegramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callTelegram();
        target.callTwitter();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_settings, "method 'goToSettings'");
    ibSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_logout, "method 'logout'");
    ibLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_notifications, "method 'goToSettingsNotifications'");
    ibNotificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSettingsNotifications();
      }
    });
    view = Utils.findRequiredView(source, R.id.rell_comments, "method 'getComments'");
    rellCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getComments();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_share, "method 'share'");
    etShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is nulled. The rest of the method can still
    // reach the fragment, while a second unbind sees null and throws.
    MandoobProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields stops it from holding the old view tree after unbind.
    target.tvDanger = null;
    target.tvClientName = null;
    target.rbClientRating = null;
    target.civProfileImage = null;
    target.tvAddCoupon = null;
    target.tvBalance = null;
    target.tvTotalBillsPaid = null;
    target.tvCarriageTotalFee = null;
    target.tvRequestsNumber = null;
    target.tvCommentsNumber = null;

    // Removing each listener breaks the view-to-listener-to-fragment reference chain; each kept
    // view reference is then dropped as well.
    tvDangerView.setOnClickListener(null);
    tvDangerView = null;
    tvAddCouponView.setOnClickListener(null);
    tvAddCouponView = null;
    ibCommentsView.setOnClickListener(null);
    ibCommentsView = null;
    tvCallTelegramView.setOnClickListener(null);
    tvCallTelegramView = null;
    ibSettingsView.setOnClickListener(null);
    ibSettingsView = null;
    ibLogoutView.setOnClickListener(null);
    ibLogoutView = null;
    ibNotificationsView.setOnClickListener(null);
    ibNotificationsView = null;
    rellCommentsView.setOnClickListener(null);
    rellCommentsView = null;
    etShareView.setOnClickListener(null);
    etShareView = null;
  }
}
