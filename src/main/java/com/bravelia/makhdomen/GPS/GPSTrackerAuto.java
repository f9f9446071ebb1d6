/*
 * Gives a current position through a chain of fallbacks: the saved position from
 * SharedPrefManager, then a provider's last known fix, then each live fix. The constructor builds
 * the fallback, tells the listener tracking has started and, with fine-location permission,
 * subscribes to every enabled provider. onLocationChanged then replaces the stored fix and
 * forwards its coordinates, and getLocation() returns whatever is stored at that moment.
 */
package com.bravelia.makhdomen.GPS;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.bravelia.makhdomen.preferences.SharedPrefManager;

/**
 * Starts tracking as soon as it is made and reports every fix to its listener. getLocation() gives
 * the last fix, else the last known one, else the saved position.
 */
public class GPSTrackerAuto implements LocationListener {

    private final GPSTrakerListner listener;
    private Location location;

    public GPSTrackerAuto(Context context, GPSTrakerListner listener) {
        this.listener = listener;
        SharedPrefManager prefs = new SharedPrefManager(context);
        location = new Location("saved");
        // Saved values that do not parse as numbers fall back to 0,0.
        try {
            location.setLatitude(Double.parseDouble(prefs.getMyLat()));
            location.setLongitude(Double.parseDouble(prefs.getMyLng()));
        } catch (NumberFormatException e) {
            location.setLatitude(0);
            location.setLongitude(0);
        }
        // Fires before the permission check, so the listener hears of a start even when no updates
        // will follow.
        listener.onStartTracker();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // With several providers, the last one in the list that has a last known fix wins.
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    location = last;
                }
                // Asks each enabled provider for an update every 10 s, with no minimum distance.
                manager.requestLocationUpdates(provider, 10000, 0, this);
            }
        }
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Every fix, from any provider, replaces the stored one.
     */
    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
        listener.onTrackerSuccess(location.getLatitude(), location.getLongitude());
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
