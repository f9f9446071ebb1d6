/*
 * Lists orders as rows with number, client, place, time, price and a coloured status label.
 * onBindViewHolder copies values from each OrderModel into the holder's text views, then maps the
 * status string to a label and a colour. The listener for each row is handed to its holder when
 * the holder is created.
 */
package com.bravelia.makhdomen.UI.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.base.ParentRecyclerAdapter;
import com.bravelia.makhdomen.base.ParentRecyclerViewHolder;
import com.bravelia.makhdomen.models.OrderModel.OrderModel;

import java.util.List;

public class OrdersAdapter extends ParentRecyclerAdapter<OrderModel> {
    public OrdersAdapter(Context context, List<OrderModel> data, int layoutId) {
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


        OrderModel orderModel = data.get(position);
        // Concatenating with "" turns each value into a String. A number therefore goes through
        // setText(CharSequence) instead of being read as a resource id, and a null value shows as
        // the text "null". A null getUser() still throws before the concatenation happens.
        holder.tvOrderNumber.setText("" + orderModel.getId());
        holder.tvClientName.setText("" + orderModel.getUser().getFullName());
        holder.tvRestaurantName.setText("" + orderModel.getPlaceName());
        // The hour view and the delivery-time view both show getTimeThrough.
        holder.tvOrderHour.setText("" + orderModel.getTimeThrough());
        holder.tvCarriageWithinTime.setText("" + orderModel.getTimeThrough());
        holder.tvPrice.setText("" + orderModel.getPrice());

        // Status codes map to labels. delivered shows finished in red; wait shows awaiting in
        // green; delivery_accept shows in progress in green; either cancel code shows canceled in
        // red. A null status throws here. Any other code leaves the label's text and colour as
        // they were, which in a recycled row are the previous order's.
        if (orderModel.getStatus().equals("delivered")){
            holder.tvOrderStatus.setText(mcontext.getResources().getString(R.string.finished));
            holder.tvOrderStatus.setTextColor(mcontext.getResources().getColor(R.color.red));

        }else if (orderModel.getStatus().equals("wait")){
            holder.tvOrderStatus.setText(mcontext.getResources().getString(R.string.order_is_await));
            holder.tvOrderStatus.setTextColor(mcontext.getResources().getColor(R.color.green));
        }else if (orderModel.getStatus().equals("delivery_accept")){
            holder.tvOrderStatus.setText(mcontext.getResources().getString(R.string.in_progress));
            holder.tvOrderStatus.setTextColor(mcontext.getResources().getColor(R.color.green));
        }else if (orderModel.getStatus().equals("delivery_cancled")){
            holder.tvOrderStatus.setText(mcontext.getResources().getString(R.string.canceled));
            holder.tvOrderStatus.setTextColor(mcontext.getResources().getColor(R.color.red));

        }else if (orderModel.getStatus().equals("client_cancled")){
            holder.tvOrderStatus.setText(mcontext.getResources().getString(R.string.canceled));
            holder.tvOrderStatus.setTextColor(mcontext.getResources().getColor(R.color.red));

        }

    }


    public class ViewHolder extends ParentRecyclerViewHolder {
        TextView tvOrderNumber;
        TextView tvClientName;
        TextView tvRestaurantName;
        TextView tvOrderHour;
        TextView tvCarriageWithinTime;
        TextView tvPrice;
        TextView tvOrderStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            setClickableRootView(itemView);
        }
    }
}
