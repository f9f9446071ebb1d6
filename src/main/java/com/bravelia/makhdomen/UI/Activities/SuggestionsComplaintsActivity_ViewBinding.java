/*
 * Binds SuggestionsComplaintsActivity's file-complaint button to fileComplaint through a
 * debouncing click listener. unbind removes that listener and can run once; a second call throws
 * IllegalStateException.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

public class SuggestionsComplaintsActivity_ViewBinding implements Unbinder {
  private SuggestionsComplaintsActivity target;

  /**
   * Kept so unbind can detach the listener and drop the view reference.
   */
  private View viewFileComplaint;

  public SuggestionsComplaintsActivity_ViewBinding(SuggestionsComplaintsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuggestionsComplaintsActivity_ViewBinding(final SuggestionsComplaintsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_file_complaint, "method 'fileComplaint'");
    viewFileComplaint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fileComplaint();
      }
    });
  }

  @Override
  public void unbind() {
    SuggestionsComplaintsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewFileComplaint.setOnClickListener(null);
    viewFileComplaint = null;
  }
}
