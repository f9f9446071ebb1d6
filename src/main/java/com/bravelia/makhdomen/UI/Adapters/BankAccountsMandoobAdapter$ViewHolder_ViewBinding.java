/*
 * Fills the four view fields of a bank account row holder from the row's view, and sets them back
 * to null in unbind. Each lookup throws if the id is missing or the view has the wrong type, and a
 * second unbind call throws because target is cleared first.
 */
package com.bravelia.makhdomen.UI.Adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BankAccountsMandoobAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BankAccountsMandoobAdapter.ViewHolder target;

  public BankAccountsMandoobAdapter$ViewHolder_ViewBinding(BankAccountsMandoobAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.civBankImage = Utils.findRequiredViewAsType(source, R.id.civ_bank_image, "field 'civBankImage'", CircleImageView.class);
    target.tv_payee_name = Utils.findRequiredViewAsType(source, R.id.tv_payee_name, "field 'tv_payee_name'", TextView.class);
    target.tvAccountNumber = Utils.findRequiredViewAsType(source, R.id.tv_account_number, "field 'tvAccountNumber'", TextView.class);
    target.tvIbanNumber = Utils.findRequiredViewAsType(source, R.id.tv_iban_number, "field 'tvIbanNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    BankAccountsMandoobAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civBankImage = null;
    target.tv_payee_name = null;
    target.tvAccountNumber = null;
    target.tvIbanNumber = null;
  }
}
