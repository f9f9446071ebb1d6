package com.bravelia.makhdomen.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.UI.Activities.ChatActivtiy;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Order events pushed to the app. Its data: type (new_message, canceled, finished,
 * driver_withdrawal, client_request_cancle or offer), order_id, offer_id for an offer, msg and
 * msg_type for a message, and body, the text to show. The chat of the order, when it is open,
 * gets the event as a local broadcast; otherwise a notification opens that chat.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String type = data.get("type");
        if (ChatActivtiy.active && !type.equals("offer") && data.get("order_id").equals(ChatActivtiy.order_id)) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(type)
                    .putExtra("msg", data.get("msg")).putExtra("type", data.get("msg_type")));
            return;
        }
        Intent open = new Intent(this, ChatActivtiy.class)
                .putExtra("order_id", type.equals("offer") ? data.get("offer_id") : data.get("order_id"))
                .putExtra("key", type.equals("offer") ? "offer" : "order")
                .putExtra("a7a", type.equals("client_request_cancle") ? "a7a" : "")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (type.equals("finished")) {
            open.putExtra("rated", true);
        }
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("orders", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        int id = (int) System.currentTimeMillis();
        manager.notify(id, new NotificationCompat.Builder(this, "orders")
                .setSmallIcon(R.drawable.logologin)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(data.get("body"))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, id, open, PendingIntent.FLAG_UPDATE_CURRENT))
                .build());
    }
}
