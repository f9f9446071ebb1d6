/*
 * Binds ForgetPasswordActivity's phone field to the et_activation_code view and sends debounced
 * taps on the send-code button to confirmPhone(). unbind() clears the field and the listener and
 * throws if called twice.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View sendCodeView;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_activation_code, "field 'etMobile'", EditText.class);
    View view;
    // The button has no field on the activity, so only this binding keeps a reference to it, for
    // unbind() to detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_send_code, "method 'confirmPhone'");
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmPhone();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;

    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
  }
}
