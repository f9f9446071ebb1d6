package com.bravelia.makhdomen.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravelia.makhdomen.listners.OnItemClickListener;

import butterknife.ButterKnife;

/**
 * Base of the list rows: binds the row's views, and reports taps on a clickable view to the
 * listener set at that time.
 */
public class ParentRecyclerViewHolder extends RecyclerView.ViewHolder {

    private OnItemClickListener itemClickListener;

    public ParentRecyclerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    protected void setClickableRootView(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, getAdapterPosition());
                }
            }
        });
    }
}
