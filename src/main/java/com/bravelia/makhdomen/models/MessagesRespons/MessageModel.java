/*
 * One chat message, either parsed from an answer or built through the setters when the app
 * composes one. Only the bitmap is transient: Java serialization skips it, so a deserialized copy
 * reads null there while the text fields survive.
 */
package com.bravelia.makhdomen.models.MessagesRespons;

import android.graphics.Bitmap;
import java.io.Serializable;

/**
 * A chat message; the bitmap is the local picture of an image being sent.
 */
public class MessageModel implements Serializable {
    private int sender_id;
    private String side_key;
    private String type;
    private String value;
    private transient Bitmap bitmap;

    public void setSender_id(int sender_id) {
        this.sender_id = sender_id;
    }

    public String getSide_key() {
        return side_key;
    }

    public void setSide_key(String side_key) {
        this.side_key = side_key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
