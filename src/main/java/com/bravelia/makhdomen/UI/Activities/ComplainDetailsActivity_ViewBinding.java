/*
 * Binds ComplainDetailsActivity's image view and two text views to the views with the matching
 * ids, and nulls those fields on unbind. Each lookup throws if its id is missing under the root,
 * naming the field in the message.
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

public class ComplainDetailsActivity_ViewBinding implements Unbinder {
  private ComplainDetailsActivity target;

  @UiThread
  public ComplainDetailsActivity_ViewBinding(ComplainDetailsActivity target) {
    // The one-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainDetailsActivity_ViewBinding(ComplainDetailsActivity target, View source) {
    this.target = target;

    target.ivComplainImage = Utils.findRequiredViewAsType(source, R.id.iv_complain_image, "field 'ivComplainImage'", ImageView.class);
    target.tvComplainSubject = Utils.findRequiredViewAsType(source, R.id.tv_complain_subject, "field 'tvComplainSubject'", TextView.class);
    target.tvComplainContent = Utils.findRequiredViewAsType(source, R.id.tv_complain_content, "field 'tvComplainContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainDetailsActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivComplainImage = null;
    target.tvComplainSubject = null;
    target.tvComplainContent = null;
  }
}
