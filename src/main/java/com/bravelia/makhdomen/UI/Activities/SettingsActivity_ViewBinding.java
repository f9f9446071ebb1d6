/*
 * Connects SettingsActivity to its layout: the constructor looks up twelve views by id from a root
 * view, stores the bank accounts view in the activity's tvBankAccounts field, and gives each view
 * a click listener that calls the matching handler on the activity. Each looked-up view is also
 * kept in a private field, so unbind can later remove every listener and drop every reference from
 * the views back to the activity. unbind works once; a second call throws.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null marks the bindings as gone.
   */
  private SettingsActivity target;

  /**
   * Each view field below holds a clicked view only so that unbind can reach it again to remove
   * its listener.
   */
  private View tvBankAccountsView;

  private View tvRegisteredShopsView;

  private View tvToneTypeView;

  private View tvModifyProfileView;

  private View tvComplaintView;

  private View tvLangSettingsView;

  private View tvShareAppView;

  private View tvPrivacyPolicyView;

  private View tvUsingConditionsView;

  private View tvAppHintView;

  private View tvAsMandoobView;

  private View tvLogOutView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found.
   */
  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field and method in that error. castView then checks that the view is a TextView before it
    // is stored in the activity.
    view = Utils.findRequiredView(source, R.id.tv_bank_accounts, "field 'tvBankAccounts' and method 'goToBankAccounts'");
    target.tvBankAccounts = Utils.castView(view, R.id.tv_bank_accounts, "field 'tvBankAccounts'", TextView.class);
    tvBankAccountsView = view;
    // DebouncingOnClickListener ignores clicks that arrive before an earlier one has been handed
    // off, across all such listeners, so a fast double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToBankAccounts();
      }
    });
    // The remaining views only need a click handler, so they are looked up as plain Views, with no
    // cast and no activity field.
    view = Utils.findRequiredView(source, R.id.tv_registered_shops, "method 'goToRegisteredShops'");
    tvRegisteredShopsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToRegisteredShops();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tone_type, "method 'changeTone'");
    tvToneTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeTone();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_profile, "method 'goToEditProfile'");
    tvModifyProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToEditProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complaint, "method 'goToComplaints'");
    tvComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToComplaints();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lang_settings, "method 'goToLangSettings'");
    tvLangSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToLangSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_app, "method 'shareApp'");
    tvShareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'goToPrivacy'");
    tvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_using_conditions, "method 'goToUsing'");
    tvUsingConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToUsing();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_app_hint, "method 'goToAppHint'");
    tvAppHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToAppHint();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_as_mandoob, "method 'workAsMandoob'");
    tvAsMandoobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.workAsMandoob();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_log_out, "method 'logout'");
    tvLogOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled before anything else, so a second
    // unbind finds null and throws instead of clearing twice.
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners hold the captured target, so clearing this field and every listener removes
    // all references from the views back to the activity.
    target.tvBankAccounts = null;

    tvBankAccountsView.setOnClickListener(null);
    tvBankAccountsView = null;
    tvRegisteredShopsView.setOnClickListener(null);
    tvRegisteredShopsView = null;
    tvToneTypeView.setOnClickListener(null);
    tvToneTypeView = null;
    tvModifyProfileView.setOnClickListener(null);
    tvModifyProfileView = null;
    tvComplaintView.setOnClickListener(null);
    tvComplaintView = null;
    tvLangSettingsView.setOnClickListener(null);
    tvLangSettingsView = null;
    tvShareAppView.setOnClickListener(null);
    tvShareAppView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
    tvUsingConditionsView.setOnClickListener(null);
    tvUsingConditionsView = null;
    tvAppHintView.setOnClickListener(null);
    tvAppHintView = null;
    tvAsMandoobView.setOnClickListener(null);
    tvAsMandoobView = null;
    tvLogOutView.setOnClickListener(null);
    tvLogOutView = null;
  }
}
