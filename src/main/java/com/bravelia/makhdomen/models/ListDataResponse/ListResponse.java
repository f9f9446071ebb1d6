/*
 * Adds a list of id and name entries to the shared success flag and message; it is an ArrayList,
 * the type ListDialog takes.
 */
package com.bravelia.makhdomen.models.ListDataResponse;

import com.bravelia.makhdomen.models.BaseResponse;
import java.util.ArrayList;

/**
 * Answer of cities and nationalities.
 */
public class ListResponse extends BaseResponse {
    private ArrayList<ListModel> data;

    public ArrayList<ListModel> getData() {
        return data;
    }
}
