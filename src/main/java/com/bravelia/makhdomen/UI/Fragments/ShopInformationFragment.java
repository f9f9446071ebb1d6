/*
 * Shows one place's details, lets any user order from it, and lets a driver register as one of its
 * delegates. The place id comes from the fragment arguments, and together with the stored JWT and
 * the app language it goes into every server call. The details request starts as soon as the views
 * are set up. Its answer fills the name, address, icon and a child map, and is stored in place for
 * the order button to use.
 */
package com.bravelia.makhdomen.UI.Fragments;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravelia.makhdomen.Network.RetroWeb;
import com.bravelia.makhdomen.Network.ServiceApi;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.UI.Activities.CreateOrderActivity;
import com.bravelia.makhdomen.base.BaseFragment;
import com.bravelia.makhdomen.models.BaseResponse;
import com.bravelia.makhdomen.models.PlaceInfo.PlaceInfoResponse;
import com.bravelia.makhdomen.utils.CommonUtil;
import com.bumptech.glide.Glide;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A place's information and map, the button to order from it, and for a driver the button that
 * registers them as one of its delegates.
 */
public class ShopInformationFragment extends BaseFragment {

    /**
     * Null until a details answer arrives with its success flag set, so the order button reads it
     * only after a null check.
     */
    private PlaceInfoResponse.Data place;

    /**
     * The id travels in the arguments bundle rather than a field, so it survives the fragment
     * being recreated by the system.
     */
    public static ShopInformationFragment newInstance(String placeId) {
        ShopInformationFragment fragment = new ShopInformationFragment();
        Bundle args = new Bundle();
        args.putString("place_id", placeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_shop_info;
    }

    @Override
    protected boolean isRecycle() {
        return false;
    }

    @Override
    protected void initializeComponents(final View view) {
        // Read once here and captured by both click handlers and the details request, so all three
        // act on the same place.
        final String placeId = getArguments().getString("place_id");
        final String jwt = "Bearer " + mSharedPrefManager.getUserData().getJwt();
        final String lang = mLanguagePrefManager.getAppLanguage();
        view.findViewById(R.id.btn_order_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (place != null) {
                    // A tap before the details have arrived does nothing; getDelegates() is turned
                    // into a String by concatenation with "".
                    CreateOrderActivity.startActivity((AppCompatActivity) mContext, placeId, place.getName(), "" + place.getDelegates());
                }
            }
        });
        Button delegate = view.findViewById(R.id.btn_delegate);
        // Only users whose stored type equals "driver" see the button; for everyone else it is
        // GONE.
        delegate.setVisibility(mSharedPrefManager.getUserData().getType().equals("driver") ? View.VISIBLE : View.GONE);
        delegate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends a new request, and nothing blocks a second tap while one is
                // pending.
                RetroWeb.getClient().create(ServiceApi.class).switchMandoob(47, "android", jwt, lang, placeId).enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        if (response.isSuccessful()) {
                            // An HTTP error status shows no message; only a transport failure
                            // reaches onFailure.
                            CommonUtil.makeToast(mContext, response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        CommonUtil.handleException(mContext, t);
                    }
                });
            }
        });
        RetroWeb.getClient().create(ServiceApi.class).getPlaceInfo(47, "android", jwt, lang, placeId).enqueue(new Callback<PlaceInfoResponse>() {
            @Override
            public void onResponse(Call<PlaceInfoResponse> call, Response<PlaceInfoResponse> response) {
                // isAdded() stops the update once the fragment is detached, where
                // getChildFragmentManager() would throw.
                if (response.isSuccessful() && response.body().isSuccessfull() && isAdded()) {
                    place = response.body().getData();
                    ((TextView) view.findViewById(R.id.tv_shop_name)).setText(place.getName());
                    ((TextView) view.findViewById(R.id.tv_shop_address)).setText(place.getFormatted_address());
                    Glide.with(mContext).load(place.getIcon()).asBitmap().placeholder(R.drawable.logologin).into((ImageView) view.findViewById(R.id.civ_shop_image));
                    // replace keeps at most one map fragment in the container.
                    getChildFragmentManager().beginTransaction()
                            .replace(R.id.fl_map_shop_info_client_info, MapFragment.newInstance(place.getLatitude(), place.getLongitude()))
                            .commit();
                }
            }

            @Override
            public void onFailure(Call<PlaceInfoResponse> call, Throwable t) {
                CommonUtil.handleException(mContext, t);
            }
        });
    }
}
