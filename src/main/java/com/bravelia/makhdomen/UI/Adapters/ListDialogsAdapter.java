/*
 * Lists named options in a dialog as one tappable title per row, with alternating background
 * colours. It always inflates the same fixed row layout rather than a layout id passed in. Taps on
 * the title go to the shared itemClickListener with the bind-time index.
 */
package com.bravelia.makhdomen.UI.Adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.base.ParentRecyclerAdapter;
import com.bravelia.makhdomen.base.ParentRecyclerViewHolder;
import com.bravelia.makhdomen.models.ListDataResponse.ListModel;

import java.util.List;

public class ListDialogsAdapter extends ParentRecyclerAdapter<ListModel> {

    public ListDialogsAdapter(Context context, List<ListModel> data) {
        super(context, data);
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unlike the other adapters here, no listener is handed to the holder; only the title's
        // own click listener reports taps.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_dialog_list_row, parent, false);
        return new ListAdapter(view);

    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder viewHolder, final int i) {
        ListAdapter holder = (ListAdapter) viewHolder;
        final ListModel model = data.get(i);
        holder.tv_row_title.setText(model.getName());
        // Even indices get colorRowSecondary and odd ones colorRowPrimary, so the first row, index
        // 0, uses the secondary colour. Setting a colour in both branches also overwrites whatever
        // a recycled row showed before.
        if (i % 2 == 0) {
            holder.tv_row_title.setBackgroundColor(ContextCompat.getColor(mcontext, R.color.colorRowSecondary));
        } else {
            holder.tv_row_title.setBackgroundColor(ContextCompat.getColor(mcontext, R.color.colorRowPrimary));

        }
        holder.tv_row_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, i);
            }
        });

    }

    protected class ListAdapter extends ParentRecyclerViewHolder {

        TextView tv_row_title;

        public ListAdapter(View itemView) {
            super(itemView);
            setClickableRootView(itemView);
        }
    }
}
