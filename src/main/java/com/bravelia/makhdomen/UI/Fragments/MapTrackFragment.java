package com.bravelia.makhdomen.UI.Fragments;

import android.os.Bundle;
import android.view.View;

import com.bravelia.makhdomen.App.Constant;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.models.LocationResponse.Location;
import com.bravelia.makhdomen.models.MessagesRespons.ChatDetailsModel;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.bravelia.makhdomen.base.BaseFragment;
import com.google.gson.Gson;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/**
 * The driver of an order on a map, moved on every position the driver's chat sends on the order's
 * tracking event.
 */
public class MapTrackFragment extends BaseFragment implements OnMapReadyCallback {

    private Socket socket;
    private Marker driver;

    public static MapTrackFragment newInstance(String orderId, double lat, double lng, ChatDetailsModel conversation) {
        MapTrackFragment fragment = new MapTrackFragment();
        Bundle args = new Bundle();
        args.putString("order_id", orderId);
        args.putDouble("lat", lat);
        args.putDouble("lng", lng);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_maps;
    }

    @Override
    protected boolean isRecycle() {
        return false;
    }

    @Override
    protected void initializeComponents(View view) {
        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        driver = googleMap.addMarker(new MarkerOptions()
                .position(new LatLng(getArguments().getDouble("lat"), getArguments().getDouble("lng")))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.locationshop)));
        try {
            socket = IO.socket(Constant.SOCKET_URL);
        } catch (Exception e) {
            return;
        }
        socket.on("event_" + getArguments().getString("order_id"), new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                final Location location = new Gson().fromJson(String.valueOf(args[0]), Location.class);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            driver.setPosition(new LatLng(location.getLat(), location.getLng()));
                        }
                    });
                }
            }
        });
        socket.connect();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (socket != null) {
            socket.disconnect();
        }
    }
}
