/*
 * Shows places matching the name passed in the launching intent, searched around the coordinates
 * stored in shared preferences. initializeComponents wires the adapter and listeners, reads the
 * stored position, asks the user to turn on GPS when that provider is off, and then starts one
 * asynchronous search. The search callback hides the progress view, shows or hides the empty view,
 * and hands the places to the adapter. Tapping a row opens the orders screen with that place's id
 * and name.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.bravelia.makhdomen.GPS.LocationTracker;
import com.bravelia.makhdomen.Network.RetroWeb;
import com.bravelia.makhdomen.Network.ServiceApi;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.UI.Adapters.GooglePlacesAdapter;
import com.bravelia.makhdomen.base.ParentActivity;
import com.bravelia.makhdomen.listners.OnItemClickListener;
import com.bravelia.makhdomen.listners.PaginationScrollListener;
import com.bravelia.makhdomen.models.PlacesResponse;
import com.bravelia.makhdomen.models.PlacessModel;
import com.bravelia.makhdomen.utils.CommonUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchActivity extends ParentActivity implements  OnItemClickListener {

    RecyclerView rvSearch;
    PlacessModel placesModel = new PlacessModel();
    ArrayList<PlacessModel> results;
    GooglePlacesAdapter googlePlacesAdapter;
    LinearLayoutManager layoutManager;
    /**
     * The value 1 means no response has arrived yet. searchPlaces shows the progress overlay only
     * while it is 1, and onResponse sets it to 2.
     */
    int load = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_search;
    }


    private static final int PAGE_START = 1;

    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES;
    private int currentPage = PAGE_START;
    double lat;
    double lng;
    String key, radius, location, type, next_page_token;
    int size;
    String text = "";
    String placeName;
    int category_id;

    /**
     * The "placeName" extra set here is the key initializeComponents reads back, so both strings
     * must match.
     */
    public static void startActivity(AppCompatActivity activity, String placeName) {
        Intent i = new Intent(activity, SearchActivity.class);
        i.putExtra("placeName", placeName);
        activity.startActivity(i);
    }

    @Override
    protected void initializeComponents() {
        new LocationTracker(mContext).startLocationTracking();

        // getExtras returns null when the intent carries no extras, so this screen must be started
        // with the extra, as startActivity above does.
        Bundle bundle = getIntent().getExtras();
        placeName = bundle.getString("placeName");
        setToolbarTitle(placeName);

        results = new ArrayList<>();
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        googlePlacesAdapter = new GooglePlacesAdapter(mContext, results, R.layout.item_sub_home);
        googlePlacesAdapter.setOnItemClickListener(this);
        // The list is rvRecycle, which is inherited from ParentActivity, not the rvSearch field
        // filled by the view binding.
        rvRecycle.setLayoutManager(layoutManager);
        rvRecycle.setAdapter(googlePlacesAdapter);

        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        // The search runs from the saved position; with GPS off the user is asked to turn it on.
        // Stored values must parse as doubles or parseDouble throws.
        lat = Double.parseDouble(mSharedPrefManager.getMyLat());
        lng = Double.parseDouble(mSharedPrefManager.getMyLng());
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            // This builds "lat,lng" from the stored strings. It is set only when GPS is on, so
            // otherwise location keeps its previous value, or null on first setup.
            location = mSharedPrefManager.getMyLat() + "," + mSharedPrefManager.getMyLng();
        } else {
            // The dialog cannot be dismissed with Back. The search below still runs with the
            // stored coordinates whichever button is chosen.
            buildAlertMessageNoGps();
        }

        isLastPage = false;
        key = "YOUR_GOOGLE_API_KEY";
        radius = "10000";
        next_page_token = "";
        // Pull-to-refresh is disabled here, so the gesture does not trigger the refresh listener
        // below.
        swipeRefresh.setEnabled(false);


        // The paging helper reads the isLastPage and isLoading fields through these overrides.
        rvRecycle.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                Log.e("ddddddddd", "" + isLastPage + isLoading);
                swipeRefresh.setRefreshing(false);

            }


            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public int getTotalPageCount() {
                return 0;
            }
        });


        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh repeats the whole setup. It starts another location tracker, builds a
                // new list and adapter, adds one more scroll listener and issues a new search.
                initializeComponents();
            }
        });
        // The coordinates parsed above are used even when GPS is off, along with the app language
        // from preferences.
        searchPlaces(lat, lng, placeName, mLanguagePrefManager.getAppLanguage());
    }

    @Override
    protected boolean isEnableToolbar() {
        return true;
    }

    @Override
    protected boolean isEnableBack() {
        return true;
    }

    @Override
    protected boolean isRecycle() {
        return true;
    }

    @Override
    protected boolean hideInputType() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }


    public void searchPlaces(double lat, double lng, String placeName, String language) {

        // Only the first search shows the progress overlay. Later calls leave the current rows on
        // screen while the request runs.
        if (load == 1) {
            layProgress.setVisibility(View.VISIBLE);
            layNoItem.setVisibility(View.GONE);
            layNoInternet.setVisibility(View.GONE);
        }

        RetroWeb.getClient().create(ServiceApi.class).getSearch(
                47,
                "android",
                lat,
                lng,
                placeName,
                language).enqueue(new Callback<PlacesResponse>() {
            @Override
            public void onResponse(Call<PlacesResponse> call, Response<PlacesResponse> response) {
                // Clearing the first-load state before any checks means an error response also
                // counts as loaded.
                load = 2;
                swipeRefresh.setRefreshing(false);
                layProgress.setVisibility(View.GONE);
                // Gson writes a null body as the text "null", so this log line is safe on error
                // responses.
                Log.e("response", ">>" + new Gson().toJson(response.body()));
                // An error status has no body: the empty view shows, as for a failed request.
                if (!response.isSuccessful()) {
                    layNoItem.setVisibility(View.VISIBLE);
                    return;
                }
                // Both branches set all three state views, so an earlier empty or no-connection
                // state is cleared before new rows appear.
                if (response.body().getPlaces().size() == 0) {
                    layNoItem.setVisibility(View.VISIBLE);
                    layProgress.setVisibility(View.GONE);
                    layNoInternet.setVisibility(View.GONE);
                } else {
                    layNoItem.setVisibility(View.GONE);
                    layProgress.setVisibility(View.GONE);
                    layNoInternet.setVisibility(View.GONE);
                }

                // The adapter gets the list even when it is empty, together with the empty view
                // shown above.
                googlePlacesAdapter.updateAll(response.body().getPlaces());
            }

            @Override
            public void onFailure(Call<PlacesResponse> call, Throwable t) {
                Log.e("response", ">>" + new Gson().toJson(t.getMessage()));
                // The throwable goes to the shared handler first. The screen then shows the empty
                // view and keeps the no-connection view hidden.
                CommonUtil.handleException(mContext, t);
                swipeRefresh.setRefreshing(false);
                layNoItem.setVisibility(View.VISIBLE);
                layProgress.setVisibility(View.GONE);
                layNoInternet.setVisibility(View.GONE);
            }
        });

    }




    @Override
    public void onItemClick(View view, int position) {
        // position indexes results, the list handed to the adapter during setup. The cast requires
        // mContext to be an AppCompatActivity.
        MainOrdersActivity.startActivity((AppCompatActivity) mContext,
                results.get(position).getGoogle_place_id(),
                results.get(position).getName());

    }


    public void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(mContext.getResources().getString(R.string.your_gps_not_enabled))
                .setCancelable(false)
                .setPositiveButton(mContext.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // "Yes" opens the system location settings screen on top of this activity.
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton(mContext.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }
}
