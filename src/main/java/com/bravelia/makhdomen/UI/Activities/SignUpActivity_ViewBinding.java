/*
 * ButterKnife binding for SignUpActivity. The constructor looks up each form field in the source
 * view, assigns it to the activity, and wires the city, gender, sign-in and sign-up views to
 * goCity, goGender, signin and signup through debouncing click listeners. The one-argument
 * constructor binds against the activity window's decor view. Every lookup is required, so a
 * layout without one of these ids fails at bind time. unbind clears the fields and listeners, and
 * a second call throws IllegalStateException.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners; the EditText fields are
   * cleared through target.
   */
  private View viewCity;

  private View viewGender;

  private View viewSignIn;

  private View viewSignUp;

  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etMobNumber = Utils.findRequiredViewAsType(source, R.id.et_mob_number, "field 'etMobNumber'", EditText.class);
    target.etMail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etMail'", EditText.class);
    // One lookup serves both as the etCity field and as the click source, so tapping the city box
    // calls goCity.
    view = Utils.findRequiredView(source, R.id.et_city, "field 'etCity' and method 'goCity'");
    target.etCity = Utils.castView(view, R.id.et_city, "field 'etCity'", EditText.class);
    viewCity = view;
    // The debouncing listener ignores a second click that arrives before the next frame, so a
    // quick double tap starts one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_gender, "field 'etGender' and method 'goGender'");
    target.etGender = Utils.castView(view, R.id.et_gender, "field 'etGender'", EditText.class);
    viewGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goGender();
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "method 'signin'");
    viewSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "method 'signup'");
    viewSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signup();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    // target is cleared before anything else, so any later unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etMobNumber = null;
    target.etMail = null;
    target.etCity = null;
    target.etGender = null;
    target.etPassword = null;
    target.etConfirmPassword = null;

    // Removing the listeners drops their references to the activity.
    viewCity.setOnClickListener(null);
    viewCity = null;
    viewGender.setOnClickListener(null);
    viewGender = null;
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewSignUp.setOnClickListener(null);
    viewSignUp = null;
  }
}
