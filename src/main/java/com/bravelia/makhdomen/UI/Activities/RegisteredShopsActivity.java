/*
 * Lists the places the driver delivers from and opens a place's orders on tap.
 * initializeComponents fetches the list once, with a progress view shown and pull-to-refresh off.
 * A successful reply fills the adapter and decides whether to show the empty view. onItemClick
 * reads the tapped place from the same list that was handed to the adapter.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bravelia.makhdomen.Network.RetroWeb;
import com.bravelia.makhdomen.Network.ServiceApi;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.UI.Adapters.RegisteredShopsAdapter;
import com.bravelia.makhdomen.base.ParentActivity;
import com.bravelia.makhdomen.listners.OnItemClickListener;
import com.bravelia.makhdomen.models.MyStoresModel;
import com.bravelia.makhdomen.models.MyStoresResponse;
import com.bravelia.makhdomen.utils.CommonUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The places the driver delivers from; a tap opens the place.
 */
public class RegisteredShopsActivity extends ParentActivity implements OnItemClickListener {

    /**
     * Handed to the adapter, and onItemClick indexes it by the tapped row's position.
     */
    private final ArrayList<MyStoresModel> stores = new ArrayList<>();
    private RegisteredShopsAdapter adapter;

    public static void startActivity(AppCompatActivity activity) {
        activity.startActivity(new Intent(activity, RegisteredShopsActivity.class));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_client_comment;
    }

    @Override
    protected void initializeComponents() {
        setToolbarTitle(getString(R.string.tv_registered_shops));
        adapter = new RegisteredShopsAdapter(mContext, stores, R.layout.item_registered_shop);
        adapter.setOnItemClickListener(this);
        rvRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecycle.setAdapter(adapter);
        swipeRefresh.setEnabled(false);
        // Stays visible until either reply arrives; both replies hide it.
        layProgress.setVisibility(View.VISIBLE);
        RetroWeb.getClient().create(ServiceApi.class).getMyStores(47, "android", "Bearer " + mSharedPrefManager.getUserData().getJwt(),
                mLanguagePrefManager.getAppLanguage()).enqueue(new Callback<MyStoresResponse>() {
            @Override
            public void onResponse(Call<MyStoresResponse> call, Response<MyStoresResponse> response) {
                layProgress.setVisibility(View.GONE);
                // A reply the server marks as failed hides the progress but leaves the list and
                // the empty view unchanged.
                if (response.isSuccessful() && response.body().isSuccessfull()) {
                    adapter.updateAll(response.body().getData());
                    // Decides from stores, the list handed to the adapter, whether the empty view
                    // shows.
                    layNoItem.setVisibility(stores.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(Call<MyStoresResponse> call, Throwable t) {
                layProgress.setVisibility(View.GONE);
                CommonUtil.handleException(mContext, t);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Passes the place id and name to MainOrdersActivity; the context is cast because it is
        // this activity.
        MainOrdersActivity.startActivity((AppCompatActivity) mContext, stores.get(position).getGoogle_place_id(), stores.get(position).getPlace_name());
    }

    @Override
    protected boolean isFullScreen() {
        return false;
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
}
