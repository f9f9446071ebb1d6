package com.bravelia.makhdomen.models.LocationResponse;

import java.util.List;

/**
 * Answer of geocode/json: the addresses found at a point.
 */
public class LocationResponse {
    private List<LocationResponse.Result> results;

    public List<LocationResponse.Result> getResults() {
        return results;
    }

    public static class Result {
        private String formatted_address;

        public String getFormatted_address() {
            return formatted_address;
        }
    }
}
