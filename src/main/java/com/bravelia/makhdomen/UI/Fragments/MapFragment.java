/*
 * Shows a map with a shop marker at coordinates passed in through the fragment's arguments. When a
 * cached GPS fix is available, it adds a second, client marker at the device's last known
 * position. newInstance packs the shop coordinates into the argument bundle. initializeComponents
 * requests the map and copies the coordinates into lat and lng, and onMapReady then places the
 * markers.
 */
package com.bravelia.makhdomen.UI.Fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.base.BaseFragment;

public class MapFragment extends BaseFragment implements OnMapReadyCallback {
    private GoogleMap mMap;
    LocationManager locationManager;
    /**
     * Boxed so that null can mean no fix was found; these are set only in onMapReady.
     */
    Double latitude, longitude;
    /**
     * Shop coordinates taken from the arguments; they stay 0.0 when no arguments were set.
     */
    double lat,lng;

    /**
     * Example: newInstance(24.7, 46.7) stores "lat"=24.7 and "lng"=46.7, which
     * initializeComponents copies into lat and lng for the shop marker.
     */
    public static MapFragment newInstance(double lat , double lng) {
        MapFragment fragment = new MapFragment();
        Bundle args = new Bundle();
        args.putDouble("lat",lat);
        args.putDouble("lng",lng);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Without either location permission no fix is read, so only the shop marker is added.
        // Only the GPS provider's cached fix is read; null leaves latitude and longitude unset and
        // skips the client marker.
        Location oldLocation = null;
        if (ActivityCompat.checkSelfPermission(mContext,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(mContext,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            oldLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        if (oldLocation != null) {
            latitude = oldLocation.getLatitude();
            longitude = oldLocation.getLongitude();
            Log.e("oldddddddddd", "lat :  " + latitude);
            Log.e("oldddddddddd", "long :  " + longitude);

        }

        // Markers can only be added once the map is ready
        if (latitude != null && longitude != null) {
            MarkerOptions client = new MarkerOptions()
                    .position(new LatLng(latitude,longitude));
            client.icon(BitmapDescriptorFactory.fromResource(R.drawable.locationclient));
            mMap.addMarker(client);
        }

        // The shop marker is added on every call. With no arguments it sits at (0, 0).
        MarkerOptions shopLocation = new MarkerOptions()
                .position(new LatLng(lat,lng));
        shopLocation.icon(BitmapDescriptorFactory.fromResource(R.drawable.locationshop));
        mMap.addMarker(shopLocation);
    }

    @Override
    protected void initializeComponents(View view) {
        // The map is nested in this fragment's layout, so it belongs to the child fragment manager.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // Registers this fragment for the onMapReady callback, which places the shop marker from
        // the lat and lng read just below.
        mapFragment.getMapAsync(this);

        if (getArguments() != null){
            lat = getArguments().getDouble("lat");
            lng = getArguments().getDouble("lng");

        }
   }


    @Override
    protected int getLayoutResource() {
        // This layout must contain a SupportMapFragment with id map, because initializeComponents
        // looks it up and casts it.
        return R.layout.fragment_maps;
    }

    @Override
    protected boolean isRecycle() {
        return false;
    }
}
