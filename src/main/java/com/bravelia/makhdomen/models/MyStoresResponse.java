/*
 * Carries place/my_stores as a list of MyStoresModel under data.
 */
package com.bravelia.makhdomen.models;

import java.util.List;

/**
 * Answer of place/my_stores.
 */
public class MyStoresResponse extends BaseResponse {
    private List<MyStoresModel> data;

    public List<MyStoresModel> getData() {
        return data;
    }
}
