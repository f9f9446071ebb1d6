/*
 * Requests high-accuracy location fixes and, on each fix, saves the latitude and longitude to
 * shared preferences and, for a logged-in driver, also sends them over a Socket.IO connection. The
 * constructor builds the request and settings request, then the socket, and finally the callback,
 * which reads the socket and preference fields set up before it.
 */
package com.bravelia.makhdomen.GPS;

import com.bravelia.makhdomen.App.Constant;
import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.bravelia.makhdomen.preferences.SharedPrefManager;

import io.socket.client.IO;
import io.socket.client.Socket;

public class LocationTracker extends BaseTracker {
    Location location;
    SettingsClient settingsClient;
    LocationRequest locationRequest;
    LocationSettingsRequest locationSettingsRequest;
    LocationCallback locationCallback;
    int REQUEST_CHECK_SETTINGS = 100;
    Socket socket;
    /** The one connection that every driver's tracker in this process shares. */
    private static Socket driverSocket;

    public SharedPrefManager mSharedPrefManager;

    Context context;

    public LocationTracker(Context context) {
        super(context);

        this.context = context;
        mSharedPrefManager = new SharedPrefManager(context);

        settingsClient = LocationServices.getSettingsClient(context);
        locationRequest = createLocationRequest();

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);


        locationSettingsRequest = builder.build();

        // Only logged-in drivers share their position over the socket
        if(mSharedPrefManager.getLoginStatus() && mSharedPrefManager.getUserData().getType().equals("driver"))
        {
            try {


                IO.Options opts = new IO.Options();

                if (driverSocket == null) {
                    // Created once per process with default options; later trackers reuse it, and
                    // connect() is still called for each new tracker.
                    driverSocket = IO.socket(Constant.SOCKET_URL, opts);
                }
                socket = driverSocket;
                socket.connect();

            } catch (Exception e) {
            }
        }

        // Built last, after socket is assigned, so the callback sees this instance's socket; until
        // this runs, locationCallback() returns null.
        createLocationCallback();
    }

    @Override
    LocationCallback locationCallback() {
        return locationCallback;
    }

    private LocationRequest createLocationRequest() {
        LocationRequest request = new LocationRequest();
        // Fixes are wanted about every 20 seconds but may arrive as often as every 10; both values
        // are in milliseconds.
        request.setInterval(20000);
        request.setFastestInterval(10000);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return request;
    }

    private void createLocationCallback() {
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                // Coordinates are stored as text through string concatenation, so a latitude of
                // 30.05 is saved as "30.05".
                mSharedPrefManager.setMyLat(""+locationResult.getLastLocation().getLatitude());
                mSharedPrefManager.setMyLng(""+locationResult.getLastLocation().getLongitude());

                try {
                    // Sends only while connected; fixes that arrive while disconnected are neither
                    // queued nor resent.
                    if (socket.connected()) {
                        Log.e("sennnnd", mSharedPrefManager.getUserData().getId() + "," + locationResult.getLastLocation().getLatitude() + "," + locationResult.getLastLocation().getLongitude());
                        // The payload is one comma-separated string of user id, latitude and
                        // longitude, e.g. id 7 at 30.05, 31.23 gives "7,30.05,31.23".
                        socket.emit("update_location", mSharedPrefManager.getUserData().getId() + "," + locationResult.getLastLocation().getLatitude() + "," + locationResult.getLastLocation().getLongitude());
                    }
                } catch (Exception e) {

                }

                Log.e("gfh", locationResult.getLastLocation().getLatitude() + ",,," + locationResult.getLastLocation().getLongitude());
            }
        };
    }


}
