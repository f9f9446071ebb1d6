package com.bravelia.makhdomen.UI.Fragments;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravelia.makhdomen.Network.RetroWeb;
import com.bravelia.makhdomen.Network.ServiceApi;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.UI.Activities.CreateDeliverOrderActivity;
import com.bravelia.makhdomen.UI.Activities.MainOrdersActivity;
import com.bravelia.makhdomen.UI.Activities.SearchActivity;
import com.bravelia.makhdomen.UI.Adapters.GooglePlacesAdapter;
import com.bravelia.makhdomen.UI.Adapters.HorizontalHomeAdapter;
import com.bravelia.makhdomen.UI.views.HomeSearchDialog;
import com.bravelia.makhdomen.base.BaseFragment;
import com.bravelia.makhdomen.listners.HomeSarchDialogListner;
import com.bravelia.makhdomen.listners.OnItemClickListener;
import com.bravelia.makhdomen.models.HorizontalHomeModel;
import com.bravelia.makhdomen.models.HorizontalHomeResponse;
import com.bravelia.makhdomen.models.PlacesResponse;
import com.bravelia.makhdomen.models.PlacessModel;
import com.bravelia.makhdomen.utils.CommonUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home tab, for guests too: the category strip, the places nearest to the saved position (or of
 * the tapped category), the search box and the delivery-order button.
 */
public class HomeFragment extends BaseFragment implements OnItemClickListener, HomeSarchDialogListner {

    private final ArrayList<HorizontalHomeModel> categories = new ArrayList<>();
    private final ArrayList<PlacessModel> places = new ArrayList<>();
    private GooglePlacesAdapter placesAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    protected boolean isRecycle() {
        return true;
    }

    @Override
    protected void initializeComponents(View view) {
        RecyclerView rvCategories = view.findViewById(R.id.rv_categories);
        rvCategories.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        final HorizontalHomeAdapter categoriesAdapter = new HorizontalHomeAdapter(mContext, categories, R.layout.item_horizontal_home);
        categoriesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                getPlaces(RetroWeb.getClient().create(ServiceApi.class).getCategoryPlaces(47, "android",
                        Double.parseDouble(mSharedPrefManager.getMyLat()), Double.parseDouble(mSharedPrefManager.getMyLng()), categories.get(position).getKey(),
                        mLanguagePrefManager.getAppLanguage()));
            }
        });
        rvCategories.setAdapter(categoriesAdapter);
        placesAdapter = new GooglePlacesAdapter(mContext, places, R.layout.item_sub_home);
        placesAdapter.setOnItemClickListener(this);
        rvRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecycle.setAdapter(placesAdapter);
        swipeRefresh.setEnabled(false);
        view.findViewById(R.id.et_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new HomeSearchDialog(mContext, HomeFragment.this, false).show();
            }
        });
        view.findViewById(R.id.btn_deliver_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateDeliverOrderActivity.startActivity((AppCompatActivity) mContext);
            }
        });
        RetroWeb.getClient().create(ServiceApi.class).getCategories(47, "android", mLanguagePrefManager.getAppLanguage())
                .enqueue(new Callback<HorizontalHomeResponse>() {
                    @Override
                    public void onResponse(Call<HorizontalHomeResponse> call, Response<HorizontalHomeResponse> response) {
                        if (response.isSuccessful() && response.body().isSuccessfull()) {
                            categoriesAdapter.updateAll(response.body().getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<HorizontalHomeResponse> call, Throwable t) {
                        CommonUtil.handleException(mContext, t);
                    }
                });
        getPlaces(RetroWeb.getClient().create(ServiceApi.class).getNearest(47, "android",
                Double.parseDouble(mSharedPrefManager.getMyLat()), Double.parseDouble(mSharedPrefManager.getMyLng()), mLanguagePrefManager.getAppLanguage()));
    }

    private void getPlaces(Call<PlacesResponse> call) {
        layProgress.setVisibility(View.VISIBLE);
        layNoItem.setVisibility(View.GONE);
        layNoInternet.setVisibility(View.GONE);
        call.enqueue(new Callback<PlacesResponse>() {
            @Override
            public void onResponse(Call<PlacesResponse> call, Response<PlacesResponse> response) {
                layProgress.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    placesAdapter.updateAll(response.body().getPlaces());
                    layNoItem.setVisibility(places.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(Call<PlacesResponse> call, Throwable t) {
                layProgress.setVisibility(View.GONE);
                layNoInternet.setVisibility(View.VISIBLE);
                CommonUtil.handleException(mContext, t);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        MainOrdersActivity.startActivity((AppCompatActivity) mContext, places.get(position).getGoogle_place_id(), places.get(position).getName());
    }

    @Override
    public void onSerchClick(String placeName) {
        SearchActivity.startActivity((AppCompatActivity) mContext, placeName);
    }
}
