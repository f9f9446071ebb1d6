/*
 * Shows waiting orders as rows with the client's photo and name, the request text, the
 * client-to-shop distance and the carriage time. Each bind parses the shop and client locations
 * from JSON strings on the order. It measures the distance between them with Android's Location
 * and writes it with two decimals. The layout id and data come from the constructor, and every
 * created holder shares the adapter's item click listener.
 */
package com.bravelia.makhdomen.UI.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.base.ParentRecyclerAdapter;
import com.bravelia.makhdomen.base.ParentRecyclerViewHolder;
import com.bravelia.makhdomen.models.LocationResponse.Location;
import com.bravelia.makhdomen.models.WaitingOrders.WaitingOrdersModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class WaitingOrdersAdapter extends ParentRecyclerAdapter<WaitingOrdersModel> {
    public WaitingOrdersAdapter(Context context, List<WaitingOrdersModel> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(layoutId, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.setOnItemClickListener(itemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        WaitingOrdersModel model = data.get(position);
        // Both positions arrive as JSON text that Gson turns into the app's Location model, and
        // only its lat and lng are read.
        Location locationPlace = new Gson().fromJson(model.getPlace_location(), Location.class);
        Location locationClient = new Gson().fromJson(model.getClient_location(), Location.class);
        double lat1 = locationClient.getLat();
        double lng1 = locationClient.getLng();

        double lat2 = locationPlace.getLat();
        double lng2 = locationPlace.getLng();

        // The start point is the client and the end point is the shop, and the distance between
        // two points is the same in either order.
        android.location.Location startPoint = new android.location.Location("");
        startPoint.setLatitude(lat1);
        startPoint.setLongitude(lng1);

        android.location.Location endPoint = new android.location.Location("");
        endPoint.setLatitude(lat2);
        endPoint.setLongitude(lng2);

        // Distance in kilometres
        double distance = startPoint.distanceTo(endPoint) / 1000.0F;


        // The client's image URL loads as a bitmap into the circular view, with the login logo
        // shown while it loads.
        Glide.with(mcontext)
                .load(model.getUser().getImageurl())
                .asBitmap()
                .placeholder(R.drawable.logologin)
                .into(viewHolder.civClientImage);
        viewHolder.tvClientName.setText(model.getUser().getFullName());
        viewHolder.tvRequestName.setText(model.getContent());
        // distanceTo gives metres, and dividing by 1000 gives kilometres. For 1534 m that is
        // 1.534, times 100 is 153.4, which rounds to 153, and dividing by 100 gives 1.53. The unit
        // suffix is then appended.
        viewHolder.tvDistanceClientShop.setText(Math.round(distance * 100.0) / 100.0 + "كم");
        viewHolder.tvCarriageTime.setText(model.getTime_through());
    }


    public class ViewHolder extends ParentRecyclerViewHolder {
        @BindView(R.id.civ_client_image)
        CircleImageView civClientImage;
        @BindView(R.id.tv_client_name)
        TextView tvClientName;
        @BindView(R.id.tv_request_name)
        TextView tvRequestName;
        @BindView(R.id.tv_distance_client_shop)
        TextView tvDistanceClientShop;
        @BindView(R.id.tv_carriage_time)
        TextView tvCarriageTime;

        public ViewHolder(View view) {
            super(view);
            setClickableRootView(view);
        }
    }
}
