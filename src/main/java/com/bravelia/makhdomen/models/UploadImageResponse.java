package com.bravelia.makhdomen.models;

/**
 * Answer of chat/upload_bill: the stored bill image.
 */
public class UploadImageResponse extends BaseResponse {
    private ChatMessageResponse.Data data;

    public ChatMessageResponse.Data getData() {
        return data;
    }
}
