/*
 * Binds the views of a WorkAsMandoobActivity layout to the activity's fields and sends clicks on
 * eight views to its handler methods; unbind undoes all of it. Each required lookup throws if the
 * id is missing from the layout or the view has the wrong type, so a layout change surfaces when
 * the binding is built rather than later. Every view that gets a listener is also kept in a
 * private field, so unbind can remove that listener. unbind works only once, because it clears
 * target and a second call throws.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

public class WorkAsMandoobActivity_ViewBinding implements Unbinder {
  private WorkAsMandoobActivity target;

  private View viewEtNationality;

  private View viewIbIdentityMandoob;

  private View viewTvTerms;

  private View viewIbDriveLicense;

  private View viewIbCarFront;

  private View viewIbCarBack;

  private View viewIbCarForm;

  private View viewBtnAdd;

  public WorkAsMandoobActivity_ViewBinding(WorkAsMandoobActivity target) {
    // The decor view is the root of the whole window, so the lookups find ids anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public WorkAsMandoobActivity_ViewBinding(final WorkAsMandoobActivity target, View source) {
    this.target = target;

    // This local is reused for each view that needs both a typed field and a click listener.
    View view;
    target.etMail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etMail'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The untyped view is looked up first and cast afterwards, because the same view object must
    // also be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.et_nationality, "field 'et_nationality' and method 'goCity'");
    target.et_nationality = Utils.castView(view, R.id.et_nationality, "field 'et_nationality'", EditText.class);
    viewEtNationality = view;
    // The debouncing listener drops a click that comes before the previous one has been handled,
    // so a quick double tap calls goCity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goCity();
      }
    });
    target.cbAgreeTerms = Utils.findRequiredViewAsType(source, R.id.cb_agree_terms, "field 'cbAgreeTerms'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ib_indentity_mandoob, "field 'ibIdentityMandoob' and method 'displayIdentity'");
    target.ibIdentityMandoob = Utils.castView(view, R.id.ib_indentity_mandoob, "field 'ibIdentityMandoob'", ImageButton.class);
    viewIbIdentityMandoob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.displayIdentity();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_terms, "field 'tvTerms' and method 'terms'");
    target.tvTerms = Utils.castView(view, R.id.tv_terms, "field 'tvTerms'", TextView.class);
    viewTvTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.terms();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_drive_license, "field 'ibDriveLicense' and method 'displayLicense'");
    // This view is cast to ImageView, unlike the other three image views, which are cast to
    // ImageButton.
    target.ibDriveLicense = Utils.castView(view, R.id.ib_drive_license, "field 'ibDriveLicense'", ImageView.class);
    viewIbDriveLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.displayLicense();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_car_front, "field 'ibCarFront' and method 'displayFront'");
    target.ibCarFront = Utils.castView(view, R.id.ib_car_front, "field 'ibCarFront'", ImageButton.class);
    viewIbCarFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.displayFront();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_car_back, "field 'ibCarBack' and method 'displayBack'");
    target.ibCarBack = Utils.castView(view, R.id.ib_car_back, "field 'ibCarBack'", ImageButton.class);
    viewIbCarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.displayBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_car_form, "field 'ibCarForm' and method 'displayForm'");
    target.ibCarForm = Utils.castView(view, R.id.ib_car_form, "field 'ibCarForm'", ImageButton.class);
    viewIbCarForm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.displayForm();
      }
    });
    // The add button has no field on the activity; only its click is bound, and the view is kept
    // only so unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'add'");
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add();
      }
    });
  }

  @Override
  public void unbind() {
    WorkAsMandoobActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other work is what makes a second call fail at the guard above.
    this.target = null;

    target.etMail = null;
    target.etId = null;
    target.etName = null;
    target.et_nationality = null;
    target.cbAgreeTerms = null;
    target.ibIdentityMandoob = null;
    target.tvTerms = null;
    target.ibDriveLicense = null;
    target.ibCarFront = null;
    target.ibCarBack = null;
    target.ibCarForm = null;

    // The anonymous listeners hold a reference to the activity, so each one is removed before the
    // stored view reference is dropped.
    viewEtNationality.setOnClickListener(null);
    viewEtNationality = null;
    viewIbIdentityMandoob.setOnClickListener(null);
    viewIbIdentityMandoob = null;
    viewTvTerms.setOnClickListener(null);
    viewTvTerms = null;
    viewIbDriveLicense.setOnClickListener(null);
    viewIbDriveLicense = null;
    viewIbCarFront.setOnClickListener(null);
    viewIbCarFront = null;
    viewIbCarBack.setOnClickListener(null);
    viewIbCarBack = null;
    viewIbCarForm.setOnClickListener(null);
    viewIbCarForm = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
  }
}
