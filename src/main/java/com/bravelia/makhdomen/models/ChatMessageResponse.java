package com.bravelia.makhdomen.models;

/**
 * Answer of an image sent to the chat: the stored message.
 */
public class ChatMessageResponse extends BaseResponse {
    private ChatMessageResponse.Data data;

    public ChatMessageResponse.Data getData() {
        return data;
    }

    public static class Data {
        private String imageurlorg;

        public String getImageurlorg() {
            return imageurlorg;
        }
    }
}
