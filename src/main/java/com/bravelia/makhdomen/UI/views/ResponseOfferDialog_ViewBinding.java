/*
 * ButterKnife binding for ResponseOfferDialog. It assigns the client image, texts and rating bar,
 * plus the accept and refuse buttons, each found once and used both as a field and as a click
 * source. Taps go through debounced listeners to the dialog's no-argument accept and refuse
 * methods. unbind clears every field and listener.
 */
package com.bravelia.makhdomen.UI.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ResponseOfferDialog_ViewBinding implements Unbinder {
  private ResponseOfferDialog target;

  private View acceptView;

  private View refuseView;

  @UiThread
  public ResponseOfferDialog_ViewBinding(ResponseOfferDialog target) {
    // The window's decor view is the search root, so it must already hold the dialog's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResponseOfferDialog_ViewBinding(final ResponseOfferDialog target, View source) {
    this.target = target;

    View view;
    target.civClientImage = Utils.findRequiredViewAsType(source, R.id.civ_client_image, "field 'civClientImage'", CircleImageView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.tvDeliverCost = Utils.findRequiredViewAsType(source, R.id.tv_deliver_cost, "field 'tvDeliverCost'", TextView.class);
    target.tvDeliverTime = Utils.findRequiredViewAsType(source, R.id.tv_deliver_time, "field 'tvDeliverTime'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.rbRating = Utils.findRequiredViewAsType(source, R.id.rb_client_rating, "field 'rbRating'", RatingBar.class);
    // The description string names both the field and the method, and shows up in the exception if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_accept, "field 'tvAccept' and method 'acceptOffer'");
    // castView checks that the view found is a TextView and throws with that description if it is
    // not.
    target.tvAccept = Utils.castView(view, R.id.tv_accept, "field 'tvAccept'", TextView.class);
    acceptView = view;
    // A disabled tvAccept delivers no clicks, so acceptOffer runs only after the offer has loaded
    // and enabled it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acceptOffer();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'refuseOffer'");
    target.tvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    refuseView = view;
    // Same pattern as accept: refuseOffer runs only once tvRefuse has been enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refuseOffer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResponseOfferDialog target = this.target;
    // A second unbind is an error, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civClientImage = null;
    target.tvClientName = null;
    target.tvDeliverCost = null;
    target.tvDeliverTime = null;
    target.tvDistance = null;
    target.rbRating = null;
    target.tvAccept = null;
    target.tvRefuse = null;

    // Clearing the listeners drops the anonymous classes' hold on the dialog.
    acceptView.setOnClickListener(null);
    acceptView = null;
    refuseView.setOnClickListener(null);
    refuseView = null;
  }
}
