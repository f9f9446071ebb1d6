/*
 * Asks the fused location provider for repeated high-accuracy fixes and hands them to the
 * LocationCallback that a subclass supplies through locationCallback(). startLocationTracking()
 * does nothing unless fine or coarse location has been granted, so it has to be called again once
 * the user grants one.
 */
package com.bravelia.makhdomen.GPS;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

/**
 * Requests fused location updates for the subclass's callback, when location may be read.
 */
public abstract class BaseTracker {

    private final Context context;

    public BaseTracker(Context context) {
        this.context = context;
    }

    /**
     * Read on every startLocationTracking() call, and whatever it returns is the callback
     * registered for that request.
     */
    abstract LocationCallback locationCallback();

    public void startLocationTracking() {
        // Returns only when neither permission is held; either one alone is enough to go on.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationRequest request = new LocationRequest();
        // Asks for a fix about every 20 s, but takes them as often as every 10 s when they are
        // available sooner.
        request.setInterval(20000);
        request.setFastestInterval(10000);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // The callback runs on the main thread.
        LocationServices.getFusedLocationProviderClient(context)
                .requestLocationUpdates(request, locationCallback(), Looper.getMainLooper());
    }
}
