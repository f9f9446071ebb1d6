/*
 * Runs LocationTracker for a driver with an accepted order at place-coffee and hands one location
 * to its callback. The location must be stored in prefs as strings and later appear as the order's
 * driver_lat in the chat history the driver reads.
 */
package com.bravelia.makhdomen.GPS;

import android.location.Location;

import com.bravelia.makhdomen.AppTestBase;
import com.bravelia.makhdomen.DriverTest;
import com.bravelia.makhdomen.models.UserModel;
import com.google.android.gms.location.LocationResult;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class LocationTrackerTest extends AppTestBase {

    private static LocationResult fix(double lat, double lng) {
        Location location = new Location("fused");
        location.setLatitude(lat);
        location.setLongitude(lng);
        return LocationResult.create(Collections.singletonList(location));
    }

    @Test
    public void everyFixIsSavedAndADriverSendsItToTheServer() {
        UserModel driver = signIn(account("driver"));
        String order = DriverTest.acceptedOrder(driver, "place-coffee");
        LocationTracker tracker = new LocationTracker(context);
        tracker.startLocationTracking();
        waitFor(() -> tracker.socket.connected());
        // A second tracker must hold the very same socket object, so every tracker shares one
        // connection.
        assertSame(tracker.socket, new LocationTracker(context).socket);
        tracker.locationCallback().onLocationResult(fix(24.75, 46.7));
        assertEquals("24.75", prefs.getMyLat());
        assertEquals("46.7", prefs.getMyLng());
        waitFor(() -> "24.75".equals(call("chat/history?order_id=" + order, driver.getJwt()).getAsJsonObject("data").get("driver_lat").getAsString()));
    }
}
