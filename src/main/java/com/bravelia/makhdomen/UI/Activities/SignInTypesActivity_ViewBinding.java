/*
 * Connects SignInTypesActivity's annotated fields and click methods to the views of its layout,
 * and later undoes that connection. The constructor looks up each required view under source and
 * assigns it to the matching activity field, then wraps each click method in a
 * DebouncingOnClickListener. The clickable views are kept in fields only so that unbind can detach
 * their listeners. unbind clears the fields and the listeners and may be called only once.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.bravelia.makhdomen.R;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

public class SignInTypesActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and serves as the check that the bindings are still live.
   */
  private SignInTypesActivity target;

  /**
   * These fields hold the clickable views so that unbind can remove their listeners.
   */
  private View view2131296331;

  private View view2131296347;

  private View view2131296543;

  private View view2131296544;

  private View view2131296555;

  private View view2131296841;

  private View view2131296873;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the activity's layout
   * are found.
   */
  @UiThread
  public SignInTypesActivity_ViewBinding(SignInTypesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInTypesActivity_ViewBinding(final SignInTypesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the view is missing or of the
    // wrong type.
    target.etMobNumber = Utils.findRequiredViewAsType(source, R.id.et_mob_number, "field 'etMobNumber'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.btn_sign_in_facebook, "field 'loginButton'", LoginButton.class);
    target.twitterButton = Utils.findRequiredViewAsType(source, R.id.btn_sign_in_twitter, "field 'twitterButton'", TwitterLoginButton.class);
    target.signInButton = Utils.findRequiredViewAsType(source, R.id.sign_in_button, "field 'signInButton'", SignInButton.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'forgetPassword'");
    view2131296841 = view;
    // The debouncing listener ignores quick repeated clicks, so a double tap does not start
    // forgetPassword twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
    // Binds to the no-argument signin() click handler, not to the two-argument request method.
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "method 'signin'");
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_google_plus, "method 'signinWithGooglePlus'");
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signinWithGooglePlus();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_twitter, "method 'signinWithTwitter'");
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signinWithTwitter();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_facebook, "method 'signinWithFacebook'");
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signinWithFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guest, "method 'goAsGuest'");
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAsGuest();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_now, "method 'registerNow'");
    view2131296873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerNow();
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SignInTypesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding on to views after unbinding.
    target.etMobNumber = null;
    target.etPassword = null;
    target.loginButton = null;
    target.twitterButton = null;
    target.signInButton = null;

    // Removing the listeners stops the views from holding a reference to the activity.
    view2131296841.setOnClickListener(null);
    view2131296841 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296873.setOnClickListener(null);
    view2131296873 = null;
  }
}
