/*
 * Carries complaint/all as a list of complaints under data, each with its nested replies.
 */
package com.bravelia.makhdomen.models;

import java.util.List;

/**
 * Answer of complaint/all.
 */
public class ViewAllComplaintsResponse extends BaseResponse {
    private List<ViewAllComplaintsModel> data;

    public List<ViewAllComplaintsModel> getData() {
        return data;
    }
}
