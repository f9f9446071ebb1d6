/*
 * Shows notifications as rows with the notification text, its age and a delete button. Text comes
 * straight from the model on each bind. The holder receives the shared listener when it is
 * created, and the delete button gets its own click listener during bind with the position
 * captured then.
 */
package com.bravelia.makhdomen.UI.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravelia.makhdomen.base.ParentRecyclerAdapter;
import com.bravelia.makhdomen.base.ParentRecyclerViewHolder;
import com.bravelia.makhdomen.models.NotificationsModel;

import java.util.List;

public class NotificationsAdapter extends ParentRecyclerAdapter<NotificationsModel> {
    public NotificationsAdapter(Context context, List<NotificationsModel> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(layoutId, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Each new holder receives the adapter-wide itemClickListener, so all rows report to one
        // callback.
        holder.setOnItemClickListener(itemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        NotificationsModel notificationsModel = data.get(position);

        String value = notificationsModel.getValue();

        // The model's strings go into the views as they are; nothing is formatted or shortened
        // here.
        holder.tvType.setText(value);
        holder.tvTime.setText(notificationsModel.getAgo());

        // The delete button and the whole row report clicks to the same listener, which tells
        // them apart by the view's id. It gets the bind-time position and handles the removal.
        holder.ibDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });
    }


    public class ViewHolder extends ParentRecyclerViewHolder {
        ImageView ivType;
        TextView tvType;
        TextView tvTime;
        ImageButton ibDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            setClickableRootView(itemView);
        }
    }
}
