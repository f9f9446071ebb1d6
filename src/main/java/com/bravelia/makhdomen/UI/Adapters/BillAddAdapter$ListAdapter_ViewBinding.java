/*
 * Fills the name and price edit fields of a bill row holder from the row's view, and clears them
 * in unbind. A missing id or a wrong view type throws when the binding is built, and a second
 * unbind throws.
 */
package com.bravelia.makhdomen.UI.Adapters;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

public class BillAddAdapter$ListAdapter_ViewBinding implements Unbinder {
  private BillAddAdapter.ListAdapter target;

  public BillAddAdapter$ListAdapter_ViewBinding(BillAddAdapter.ListAdapter target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etName'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_product_price, "field 'etPrice'", EditText.class);
  }

  @Override
  public void unbind() {
    BillAddAdapter.ListAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the guard.
    this.target = null;

    target.etName = null;
    target.etPrice = null;
  }
}
