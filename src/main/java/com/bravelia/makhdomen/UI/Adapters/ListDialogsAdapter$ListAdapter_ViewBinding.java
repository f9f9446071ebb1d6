/*
 * Binds the single title view of a ListDialogsAdapter row holder and clears it in unbind, which
 * throws if called twice. The lookup throws, naming the field, when the row layout has no TextView
 * with that id.
 */
package com.bravelia.makhdomen.UI.Adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

public class ListDialogsAdapter$ListAdapter_ViewBinding implements Unbinder {
  private ListDialogsAdapter.ListAdapter target;

  public ListDialogsAdapter$ListAdapter_ViewBinding(ListDialogsAdapter.ListAdapter target,
      View source) {
    this.target = target;

    target.tv_row_title = Utils.findRequiredViewAsType(source, R.id.tv_row_title, "field 'tv_row_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ListDialogsAdapter.ListAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_row_title = null;
  }
}
