package com.bravelia.makhdomen.UI.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.base.ParentRecyclerAdapter;
import com.bravelia.makhdomen.base.ParentRecyclerViewHolder;
import com.bravelia.makhdomen.models.CommentsResponse.CommentModel;

import java.util.List;

/**
 * The ratings left on the user's orders: who, how many stars, the comment and when.
 */
public class CommentsAdapter extends ParentRecyclerAdapter<CommentModel> {

    public CommentsAdapter(Context context, List<CommentModel> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mcontext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        CommentModel comment = data.get(position);
        holder.tvName.setText(comment.getFull_name());
        holder.rbRate.setRating(comment.getStar());
        holder.tvComment.setText(comment.getComment());
        holder.tvTime.setText(comment.getAgo());
    }

    class ViewHolder extends ParentRecyclerViewHolder {
        TextView tvName;
        RatingBar rbRate;
        TextView tvComment;
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_client_name);
            rbRate = itemView.findViewById(R.id.rb_client_rating);
            tvComment = itemView.findViewById(R.id.tv_comment);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
