/*
 * Unlike the other answers, the list sits under the places key rather than data.
 */
package com.bravelia.makhdomen.models;

import java.util.List;

/**
 * A list of places.
 */
public class PlacesResponse extends BaseResponse {
    private List<PlacessModel> places;

    public List<PlacessModel> getPlaces() {
        return places;
    }
}
