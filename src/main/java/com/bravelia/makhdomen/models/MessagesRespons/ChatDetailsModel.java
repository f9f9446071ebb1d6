/*
 * Holds one order's chat as the chat/history answer carries it: the order id, user type, status
 * and price, the driver's position, a Header for the other party and the message list. Price and
 * position arrive as strings, so whoever uses them must parse them. Header and MessageModel are
 * Serializable too, so the whole model can be serialized as long as the list instance is.
 */
package com.bravelia.makhdomen.models.MessagesRespons;

import java.io.Serializable;
import java.util.List;

/**
 * An order's chat: its status, the other party and the messages.
 */
public class ChatDetailsModel implements Serializable {
    private int order_id;
    private String user_type;
    private String status;
    private String price;
    private String driver_lat;
    private String driver_lng;
    private ChatDetailsModel.Header header;
    private List<MessageModel> chat;

    public int getOrder_id() {
        return order_id;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getStatus() {
        return status;
    }

    public String getPrice() {
        return price;
    }

    public String getDriver_lat() {
        return driver_lat;
    }

    public String getDriver_lng() {
        return driver_lng;
    }

    public ChatDetailsModel.Header getHeader() {
        return header;
    }

    public List<MessageModel> getChat() {
        return chat;
    }

    /**
     * The only setter, so callers can swap in another message list, and every holder of this
     * object then sees the new one.
     */
    public void setChat(List<MessageModel> chat) {
        this.chat = chat;
    }

    /**
     * The other party of the chat.
     */
    public static class Header implements Serializable {
        private String full_name;
        private String imageurl;
        private String mobile;
        private float sum_rate;

        public String getFull_name() {
            return full_name;
        }

        public String getImageurl() {
            return imageurl;
        }

        public String getMobile() {
            return mobile;
        }

        public float getSum_rate() {
            return sum_rate;
        }
    }
}
