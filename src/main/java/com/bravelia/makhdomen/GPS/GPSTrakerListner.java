/*
 * Callback contract for a location tracker: a start notice, then latitude and longitude on
 * success.
 */
package com.bravelia.makhdomen.GPS;

public  interface GPSTrakerListner {
    void onStartTracker();
    void onTrackerSuccess(Double lat, Double lng);
}
