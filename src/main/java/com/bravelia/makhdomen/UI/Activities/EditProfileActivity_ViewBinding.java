/*
 * Connects the views of the edit-profile layout to EditProfileActivity's fields and click methods,
 * and undoes that in unbind. The constructor looks up each required view by id under the source
 * view, assigns the four view fields, and attaches click listeners that call goCity,
 * changePasswords, changeImage, changeName, changePassword and saveChanges. The clicked views are
 * kept in private fields so unbind can detach their listeners. unbind may run once per binding.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  private View viewEtCity;

  private View viewEtPassword;

  private View viewIbChangeImage;

  private View viewIbChangeName;

  private View viewIbChangePassword;

  private View viewBtnSave;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // Uses the activity's decor view as the search root, so every bound id must be in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.et_city, "field 'etCity' and method 'goCity'");
    // The same view serves as the etCity field and as the goCity click target, so it is found once
    // and cast to EditText.
    target.etCity = Utils.castView(view, R.id.et_city, "field 'etCity'", EditText.class);
    viewEtCity = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap does not run goCity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCity();
      }
    });
    target.civProfileImage = Utils.findRequiredViewAsType(source, R.id.civ_profile_image, "field 'civProfileImage'", CircleImageView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_password, "field 'etPassword' and method 'changePasswords'");
    target.etPassword = Utils.castView(view, R.id.et_password, "field 'etPassword'", EditText.class);
    viewEtPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePasswords();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_change_image, "method 'changeImage'");
    viewIbChangeImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_change_name, "method 'changeName'");
    viewIbChangeName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeName();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_change_password, "method 'changePassword'");
    viewIbChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'saveChanges'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveChanges();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of detaching listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they stop referring to the views after unbinding.
    target.etCity = null;
    target.civProfileImage = null;
    target.etUserName = null;
    target.etPassword = null;

    // Each clicked view has its listener removed before its reference is dropped, so a later click
    // no longer calls into the activity.
    viewEtCity.setOnClickListener(null);
    viewEtCity = null;
    viewEtPassword.setOnClickListener(null);
    viewEtPassword = null;
    viewIbChangeImage.setOnClickListener(null);
    viewIbChangeImage = null;
    viewIbChangeName.setOnClickListener(null);
    viewIbChangeName = null;
    viewIbChangePassword.setOnClickListener(null);
    viewIbChangePassword = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
