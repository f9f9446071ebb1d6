/*
 * Adds the list of home categories to the success flag and message that every answer carries.
 */
package com.bravelia.makhdomen.models;

import java.util.List;

/**
 * Answer of category.
 */
public class HorizontalHomeResponse extends BaseResponse {
    private List<HorizontalHomeModel> data;

    public List<HorizontalHomeModel> getData() {
        return data;
    }
}
