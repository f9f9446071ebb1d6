/*
 * Shows store records as rows with a round image, the store name and a divider below.
 * onCreateViewHolder inflates the layout id held by the parent adapter, wraps it in a ViewHolder
 * and gives it the adapter's shared item click listener. onBindViewHolder then fills that holder
 * from the record at its position. The data list, context and layout id all come in through the
 * constructor.
 */
package com.bravelia.makhdomen.UI.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.base.ParentRecyclerAdapter;
import com.bravelia.makhdomen.base.ParentRecyclerViewHolder;
import com.bravelia.makhdomen.models.MyStoresModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RegisteredShopsAdapter extends ParentRecyclerAdapter<MyStoresModel> {
    public RegisteredShopsAdapter(Context context, List<MyStoresModel> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself, while the
        // parent still supplies the layout params.
        View view = LayoutInflater.from(mcontext).inflate(layoutId, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.setOnItemClickListener(itemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        MyStoresModel model = data.get(position);
        // The icon is decoded as a bitmap into the circular image, and the login logo shows while
        // it loads.
        Glide.with(mcontext)
                .load(model.getIcon())
                .asBitmap()
                .placeholder(R.drawable.logologin)
                .into(viewHolder.civShopImage);
        viewHolder.tvShopName.setText(model.getPlace_name());
        // The divider is hidden under the last item only
        if (position != data.size() - 1)
            viewHolder.viewUnderItem.setVisibility(View.VISIBLE);
        else
            viewHolder.viewUnderItem.setVisibility(View.GONE);
    }


    /**
     * The companion ViewBinding class assigns and clears these fields by the same ids, so an id
     * changed here must also exist in the row layout.
     */
    public class ViewHolder extends ParentRecyclerViewHolder {
        @BindView(R.id.civ_shop_image)
        CircleImageView civShopImage;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.view_under_item)
        View viewUnderItem;

        public ViewHolder(View view) {
            super(view);
            setClickableRootView(view);
        }
    }
}
