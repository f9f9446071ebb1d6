/*
 * Lists complaint or suggestion records as rows, each showing the record's title. Each row is
 * inflated from the layout id given to the constructor and wired to the adapter's item click
 * listener. onBindViewHolder then takes the record at the holder's position and writes its title
 * into the holder's text view.
 */
package com.bravelia.makhdomen.UI.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.base.ParentRecyclerAdapter;
import com.bravelia.makhdomen.base.ParentRecyclerViewHolder;
import com.bravelia.makhdomen.models.ViewAllComplaintsModel;

import java.util.List;

public class SuggesstionsComplaintsAdapter extends ParentRecyclerAdapter<ViewAllComplaintsModel> {
    public SuggesstionsComplaintsAdapter(Context context, List<ViewAllComplaintsModel> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(layoutId, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.setOnItemClickListener(this.itemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        ViewAllComplaintsModel model = data.get(position);
        viewHolder.tvComplaint.setText(model.getTitle());
    }


    /**
     * The companion ViewBinding class sets and clears tvComplaint through the tv_complaint id.
     */
    public class ViewHolder extends ParentRecyclerViewHolder {
        @BindView(R.id.tv_complaint)
        TextView tvComplaint;

        public ViewHolder(View view) {
            super(view);
            setClickableRootView(view);
        }
    }
}
