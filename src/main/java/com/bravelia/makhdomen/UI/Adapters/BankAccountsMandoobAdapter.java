/*
 * Shows a list of bank accounts, one row per BankAccountModel. onCreateViewHolder inflates the
 * layout id given to the constructor, and onBindViewHolder fills that row's holder from data at
 * the same position. Each row shows the bank image loaded by Glide, together with the payee name,
 * account number and IBAN text. mcontext, data and layoutId are inherited from
 * ParentRecyclerAdapter.
 */
package com.bravelia.makhdomen.UI.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.base.ParentRecyclerAdapter;
import com.bravelia.makhdomen.base.ParentRecyclerViewHolder;
import com.bravelia.makhdomen.models.BankAccountModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BankAccountsMandoobAdapter extends ParentRecyclerAdapter<BankAccountModel> {

    public BankAccountsMandoobAdapter(Context context, List<BankAccountModel> data, int layoutId) {
        super(context, data, layoutId);

    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself; parent only
        // supplies the layout params.
        View view = LayoutInflater.from(mcontext).inflate(layoutId, parent, false);

        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder Holder, int position) {
        // This cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        ViewHolder holder = (ViewHolder) Holder;

        BankAccountModel model = data.get(position);

        // The placeholder drawable is shown while the image loads, so a recycled row does not keep
        // showing the previous account's image.
        Glide.with(mcontext)
                .load(model.getImageurlorg())
                .asBitmap()
                .placeholder(R.drawable.logologin)
                .into(holder.civBankImage);

        holder.tv_payee_name.setText(model.getBenif_name());
        holder.tvAccountNumber.setText(model.getAccount_number());
        holder.tvIbanNumber.setText(model.getIpan_number());


    }

    public class ViewHolder extends ParentRecyclerViewHolder {

        CircleImageView civBankImage;
        TextView tv_payee_name;
        TextView tvAccountNumber;
        TextView tvIbanNumber;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
