/*
 * Attaches the single text field of a SuggesstionsComplaintsAdapter.ViewHolder to its view in a
 * row, and clears it on unbind. The constructor must run first. unbind releases the holder and
 * throws if it is called again.
 */
package com.bravelia.makhdomen.UI.Adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

public class SuggesstionsComplaintsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SuggesstionsComplaintsAdapter.ViewHolder target;

  public SuggesstionsComplaintsAdapter$ViewHolder_ViewBinding(
      SuggesstionsComplaintsAdapter.ViewHolder target, View source) {
    this.target = target;

    // This throws if the row has no tv_complaint view or that view is not a TextView.
    target.tvComplaint = Utils.findRequiredViewAsType(source, R.id.tv_complaint, "field 'tvComplaint'", TextView.class);
  }

  @Override
  public void unbind() {
    SuggesstionsComplaintsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComplaint = null;
  }
}
