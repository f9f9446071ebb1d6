/*
 * Shows a strip of round images with names and tracks which item is selected. The selection lives
 * in each model's isSelected flag, so it survives view recycling. On bind, the selected item gets
 * an orange border and the others a white one. After any click on a row, exactly one item is
 * marked selected.
 */
package com.bravelia.makhdomen.UI.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.base.ParentRecyclerAdapter;
import com.bravelia.makhdomen.base.ParentRecyclerViewHolder;
import com.bravelia.makhdomen.models.HorizontalHomeModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HorizontalHomeAdapter extends ParentRecyclerAdapter<HorizontalHomeModel> {
    public HorizontalHomeAdapter(Context context, List<HorizontalHomeModel> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(layoutId, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.setOnItemClickListener(itemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
       final HorizontalHomeModel horizontalHomeModel = data.get(position);

        // The placeholder drawable is shown until the image from getImageurl loads.
        Glide.with(mcontext)
                .load(horizontalHomeModel.getImageurl())
                .asBitmap()
                .placeholder(R.drawable.logologin)
                .into(holder.civShopType);

        holder.tvShopName.setText(horizontalHomeModel.getName());


        // Both branches are needed because a recycled view keeps the border colour of the row it
        // showed before.
        if (data.get(position).isSelected()){
            holder.civShopType.setBorderColor(mcontext.getResources().getColor(R.color.orange));
        }else {
            holder.civShopType.setBorderColor(mcontext.getResources().getColor(R.color.colorWhite));
        }
        holder.linn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs first, so it sees the previous selection. Then every item
                // except the clicked one is unselected, and notifyDataSetChanged rebinds all rows,
                // repainting the borders and refreshing each captured position. With four items
                // and a click on index 2, only item 2 ends up selected.
                itemClickListener.onItemClick(view, position);
                for (int i = 0; i < data.size(); i++){
                    if (i != position){
                        data.get(i).setSelected(false);
                    }else {
                        data.get(i).setSelected(true);
                    }
                }
                notifyDataSetChanged();
            }
        });



    }


    public class ViewHolder extends ParentRecyclerViewHolder {
        CircleImageView civShopType;
        TextView tvShopName;
        RelativeLayout linn;

        public ViewHolder(View itemView) {
            super(itemView);
            setClickableRootView(itemView);
        }
    }
}
