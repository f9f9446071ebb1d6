package com.bravelia.makhdomen.UI.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.models.LocationResponse.Location;
import com.bravelia.makhdomen.models.MessagesRespons.ChatDetailsModel;
import com.bravelia.makhdomen.models.MessagesRespons.MessageModel;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The messages of an order's chat: mine at the end side, the other party's at the start. A text
 * or bill shows its text, an image its picture (full screen on a tap), a location its address
 * (a map on a tap).
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {

    private final Context context;
    private final ChatDetailsModel conversation;
    private final RecyclerView recyclerView;
    private final Activity activity;

    public ChatAdapter(Context context, ChatDetailsModel conversation, RecyclerView recyclerView, Activity activity) {
        this.context = context;
        this.conversation = conversation;
        this.recyclerView = recyclerView;
        this.activity = activity;
        if (conversation.getChat() == null) {
            conversation.setChat(new ArrayList<MessageModel>());
        }
    }

    public void onAddMessage(MessageModel message) {
        conversation.getChat().add(message);
        notifyItemInserted(conversation.getChat().size() - 1);
        recyclerView.scrollToPosition(conversation.getChat().size() - 1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_message, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MessageModel message = conversation.getChat().get(position);
        boolean mine = "current".equals(message.getSide_key());
        holder.bubble.setGravity(mine ? Gravity.END : Gravity.START);
        holder.tvMessage.setBackgroundColor(ContextCompat.getColor(context, mine ? R.color.colorRowSecondary : R.color.colorWhite));
        holder.tvMessage.setVisibility(View.VISIBLE);
        holder.ivMessage.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(null);
        if ("image".equals(message.getType())) {
            holder.tvMessage.setVisibility(View.GONE);
            holder.ivMessage.setVisibility(View.VISIBLE);
            if (message.getBitmap() != null) {
                holder.ivMessage.setImageBitmap(message.getBitmap());
            } else {
                Glide.with(context).load(message.getValue()).asBitmap().placeholder(R.drawable.logologin).into(holder.ivMessage);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ImageViewer.Builder<>(activity, Collections.singletonList(message.getValue())).allowSwipeToDismiss(true).show();
                    }
                });
            }
        } else if ("location".equals(message.getType())) {
            final Location location = new Gson().fromJson(message.getValue(), Location.class);
            holder.tvMessage.setText(location.getAddresse());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + location.getLat() + "," + location.getLng())));
                }
            });
        } else {
            holder.tvMessage.setText(message.getValue());
        }
    }

    @Override
    public int getItemCount() {
        return conversation.getChat().size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout bubble;
        final TextView tvMessage;
        final ImageView ivMessage;

        ViewHolder(View itemView) {
            super(itemView);
            bubble = (LinearLayout) itemView;
            tvMessage = itemView.findViewById(R.id.tv_message);
            ivMessage = itemView.findViewById(R.id.iv_message);
        }
    }
}
