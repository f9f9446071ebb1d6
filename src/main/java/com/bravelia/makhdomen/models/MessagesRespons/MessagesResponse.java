/*
 * Carries the chat/history data object beside the BaseResponse fields; getData returns null when
 * the answer has no data.
 */
package com.bravelia.makhdomen.models.MessagesRespons;

import com.bravelia.makhdomen.models.BaseResponse;

/**
 * Answer of chat/history.
 */
public class MessagesResponse extends BaseResponse {
    private ChatDetailsModel data;

    public ChatDetailsModel getData() {
        return data;
    }
}
