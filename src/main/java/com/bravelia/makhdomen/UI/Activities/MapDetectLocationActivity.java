/*
 * Lets the user pick a point by moving a map, then returns it. initializeComponents puts a map
 * fragment into the layout and waits for the map. onMapReady listens for the camera to settle,
 * shows each settled centre first as coordinates and then as an address from the server, and moves
 * to the saved position. confirmLoc() returns the last settled centre as strings under the
 * LocationConstant keys.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.bravelia.makhdomen.App.Constant;
import com.bravelia.makhdomen.Network.RetroWeb;
import com.bravelia.makhdomen.Network.ServiceApi;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.models.LocationResponse.LocationResponse;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The map picker: the map starts at the saved position, the point the map settles on is looked
 * up as an address, and the confirm button hands back the address, latitude and longitude.
 */
public class MapDetectLocationActivity extends DeliveringLocationMapActivity implements OnMapReadyCallback {

    /**
     * Null until the camera first settles, so confirmLoc() ignores taps until then.
     */
    private LatLng point;

    /**
     * Uses GETLOCATION as the request code, so the caller must check for that code.
     */
    public static void startActivityForResult(AppCompatActivity activity) {
        activity.startActivityForResult(new Intent(activity, MapDetectLocationActivity.class), Constant.RequestPermission.GETLOCATION);
    }

    @Override
    protected void initializeComponents() {
        SupportMapFragment mapFragment = new SupportMapFragment();
        // commitNow attaches the fragment at once, before getMapAsync is called on it.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_map_delivery_loc, mapFragment).commitNow();
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // Set before the camera moves below, so the first settle at the saved position is looked
        // up as well.
        googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                point = googleMap.getCameraPosition().target;
                // Coordinates come first, such as "24.7,46.6", and they stay if the lookup fails
                // or finds nothing.
                tvLocAddress.setText(point.latitude + "," + point.longitude);
                RetroWeb.getClient().create(ServiceApi.class).getLocation(47, "android", point.latitude + "," + point.longitude,
                        mLanguagePrefManager.getAppLanguage(), "").enqueue(new Callback<LocationResponse>() {
                    @Override
                    public void onResponse(Call<LocationResponse> call, Response<LocationResponse> response) {
                        if (response.isSuccessful() && !response.body().getResults().isEmpty()) {
                            // Only the first result's address is used.
                            tvLocAddress.setText(response.body().getResults().get(0).getFormatted_address());
                        }
                    }

                    @Override
                    public void onFailure(Call<LocationResponse> call, Throwable t) {
                    }
                });
            }
        });
        // Zoom 15 on the saved position.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(mSharedPrefManager.getMyLat()),
                Double.parseDouble(mSharedPrefManager.getMyLng())), 15));
    }

    @Override
    void confirmLoc() {
        if (point != null) {
            // Returns whatever text is showing: the address if the lookup came back, otherwise the
            // coordinates.
            setResult(RESULT_OK, new Intent()
                    .putExtra(Constant.LocationConstant.LOCATION, tvLocAddress.getText().toString())
                    .putExtra(Constant.LocationConstant.LAT, "" + point.latitude)
                    .putExtra(Constant.LocationConstant.LNG, "" + point.longitude));
            finish();
        }
    }
}
