/*
 * Loads the orders waiting at one place from the server and lists them, using the place id passed
 * to newInstance. initializeComponents connects the shared list views from BaseFragment to a
 * WaitingOrdersAdapter that holds the orders list itself, then loads once. Pull-to-refresh and
 * every later resume reload the same way. Each answer refills that one list through updateAll, so
 * orders and the adapter never drift apart, and a tapped position indexes orders directly.
 */
package com.bravelia.makhdomen.UI.Fragments;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bravelia.makhdomen.Network.RetroWeb;
import com.bravelia.makhdomen.Network.ServiceApi;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.UI.Activities.NewOrderDetailsActivtiy;
import com.bravelia.makhdomen.UI.Adapters.WaitingOrdersAdapter;
import com.bravelia.makhdomen.base.BaseFragment;
import com.bravelia.makhdomen.listners.OnItemClickListener;
import com.bravelia.makhdomen.models.WaitingOrders.WaitingOrdersModel;
import com.bravelia.makhdomen.models.WaitingOrders.WaitingOrdersResponse;
import com.bravelia.makhdomen.utils.CommonUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A place's orders that wait for a driver; a tap opens the order's details.
 */
public class WaitingOrdersFragment extends BaseFragment implements OnItemClickListener {

    /**
     * Handed to the adapter as its own list, and updateAll refills it in place, so after a load it
     * holds exactly the rows on screen; the empty check and onItemClick read it.
     */
    private final ArrayList<WaitingOrdersModel> orders = new ArrayList<>();
    private WaitingOrdersAdapter adapter;

    /**
     * The place id goes into the fragment arguments, which getWaitingOrders reads on every load,
     * so it is still there if the system recreates the fragment.
     */
    public static WaitingOrdersFragment newInstance(String placeId) {
        WaitingOrdersFragment fragment = new WaitingOrdersFragment();
        Bundle args = new Bundle();
        args.putString("place_id", placeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_client_comment;
    }

    @Override
    protected boolean isRecycle() {
        // True makes BaseFragment look up rvRecycle, swipeRefresh and the progress, empty and
        // offline views. initializeComponents uses them without null checks, so the layout must
        // contain all of them.
        return true;
    }

    @Override
    protected void initializeComponents(View view) {
        adapter = new WaitingOrdersAdapter(mContext, orders, R.layout.item_waiting_order);
        adapter.setOnItemClickListener(this);
        rvRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecycle.setAdapter(adapter);
        // Pull-to-refresh runs the same load, and both callbacks stop the refresh spinner.
        swipeRefresh.setOnRefreshListener(this::getWaitingOrders);
        getWaitingOrders();
    }

    @Override
    protected void onRealResume() {
        super.onRealResume();
        // onRealResume skips the first resume, so the load started in initializeComponents is not
        // repeated when the fragment first appears; coming back to it reloads.
        getWaitingOrders();
    }

    private void getWaitingOrders() {
        // Shows the progress view and hides any offline view left by an earlier failure before the
        // request goes out.
        layProgress.setVisibility(View.VISIBLE);
        layNoInternet.setVisibility(View.GONE);
        RetroWeb.getClient().create(ServiceApi.class).getWaitingOrders(47, "android", "Bearer " + mSharedPrefManager.getUserData().getJwt(),
                mLanguagePrefManager.getAppLanguage(), getArguments().getString("place_id")).enqueue(new Callback<WaitingOrdersResponse>() {
            @Override
            public void onResponse(Call<WaitingOrdersResponse> call, Response<WaitingOrdersResponse> response) {
                swipeRefresh.setRefreshing(false);
                layProgress.setVisibility(View.GONE);
                // A failed HTTP status or an isSuccessfull flag of false only clears the spinners;
                // the list and the empty view stay as they were.
                if (response.isSuccessful() && response.body().isSuccessfull()) {
                    adapter.updateAll(response.body().getData());
                    // Checked after updateAll, because orders is the adapter's list and so already
                    // holds the new answer; for example, an empty data list shows layNoItem.
                    layNoItem.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(Call<WaitingOrdersResponse> call, Throwable t) {
                swipeRefresh.setRefreshing(false);
                layProgress.setVisibility(View.GONE);
                layNoInternet.setVisibility(View.VISIBLE);
                CommonUtil.handleException(mContext, t);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes orders, the adapter's own list, so it matches the tapped row.
        // mContext is cast here, so the host must be an AppCompatActivity.
        NewOrderDetailsActivtiy.startActivity((AppCompatActivity) mContext, orders.get(position).getId());
    }
}
