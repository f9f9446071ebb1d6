/*
 * Carries my_notifications as a list of NotificationsModel under data, beside the BaseResponse
 * fields.
 */
package com.bravelia.makhdomen.models;

import java.util.List;

/**
 * Answer of my_notifications.
 */
public class NotificationsResponse extends BaseResponse {
    private List<NotificationsModel> data;

    public List<NotificationsModel> getData() {
        return data;
    }
}
