/*
 * Carries place/info under data: the place's name, icon, address and coordinates with the
 * delegates count, all read-only. Numeric fields read 0 when a key is missing, so a place with no
 * count sent and one with no drivers look alike.
 */
package com.bravelia.makhdomen.models.PlaceInfo;

import com.bravelia.makhdomen.models.BaseResponse;

/**
 * Answer of place/info: the place and how many drivers deliver from it.
 */
public class PlaceInfoResponse extends BaseResponse {
    private PlaceInfoResponse.Data data;

    public PlaceInfoResponse.Data getData() {
        return data;
    }

    public static class Data {
        private String name;
        private String icon;
        private String formatted_address;
        private double latitude;
        private double longitude;
        private int delegates;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getFormatted_address() {
            return formatted_address;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public int getDelegates() {
            return delegates;
        }
    }
}
