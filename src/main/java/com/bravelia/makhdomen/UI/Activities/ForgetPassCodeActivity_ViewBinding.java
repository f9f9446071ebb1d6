/*
 * Wires the reset-code screen's views onto a ForgetPassCodeActivity using ButterKnife helpers. It
 * finds the code field, the countdown timer and the resend label, then sends taps on the resend
 * label and the confirm button to resend() and validateCode(). The constructor does every lookup
 * at once, and unbind() undoes them and may run only once.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.bravelia.makhdomen.R;

public class ForgetPassCodeActivity_ViewBinding implements Unbinder {
  private ForgetPassCodeActivity target;

  /**
   * Kept so unbind() can remove the resend label's listener after the target reference has been
   * cleared.
   */
  private View tvResendView;

  private View confirmView;

  public ForgetPassCodeActivity_ViewBinding(ForgetPassCodeActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPassCodeActivity_ViewBinding(final ForgetPassCodeActivity target, View source) {
    this.target = target;

    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_activation_code, "field 'etCode'", EditText.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", CountdownView.class);
    View view;
    // The label is both a field and a click target, so it is looked up once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'tvResend' and method 'resend'");
    target.tvResend = Utils.castView(view, R.id.tv_resend, "field 'tvResend'", TextView.class);
    tvResendView = view;
    // The debouncing listener collapses rapid repeated taps into one call, so a double tap
    // triggers one resend.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resend();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activation_confirm, "method 'validateCode'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validateCode();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPassCodeActivity target = this.target;
    // A second unbind() fails here instead of passing silently, because target is cleared just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.timer = null;
    target.tvResend = null;

    tvResendView.setOnClickListener(null);
    tvResendView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
