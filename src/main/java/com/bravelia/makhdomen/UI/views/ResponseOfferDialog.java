/*
 * Dialog that shows an offer, fetches it by id, and lets the user accept or refuse it. onCreate
 * binds the views and disables both buttons, then readOffer fills cost, client name, rating, photo
 * and a distance figure and enables them. Accepting opens the order's chat and finishes the host
 * activity. Refusing opens the main screen. All three requests send the stored token as a Bearer
 * header value plus the language and offer id. The context must be an AppCompatActivity, because
 * the success handlers cast it to one.
 */
package com.bravelia.makhdomen.UI.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bravelia.makhdomen.GPS.LocationTracker;
import com.bravelia.makhdomen.Network.RetroWeb;
import com.bravelia.makhdomen.Network.ServiceApi;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.UI.Activities.ChatActivtiy;
import com.bravelia.makhdomen.UI.Activities.MainActivity;
import com.bravelia.makhdomen.models.BaseResponse;
import com.bravelia.makhdomen.models.OrderModel.OrderModel;
import com.bravelia.makhdomen.models.OrderModel.OrderOfferResponse;
import com.bravelia.makhdomen.preferences.SharedPrefManager;
import com.bravelia.makhdomen.utils.CommonUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResponseOfferDialog extends Dialog {
    CircleImageView civClientImage;
    TextView tvClientName;
    TextView tvDeliverCost;
    TextView tvDeliverTime;
    TextView tvDistance;
    RatingBar rbRating;
    TextView tvAccept;
    TextView tvRefuse;
    /**
     * Set only by the four-argument constructor; the plain constructor leaves the id, token,
     * language and context unset.
     */
    int offer_id;
    String token;
    String lang;
    Context context;
    /**
     * Coordinates from preferences, used only as the "from" point of the distance shown in
     * readOffer.
     */
    double lat, lng;
    OrderModel model;

    public ResponseOfferDialog(@NonNull Context context) {
        super(context);
    }

    public ResponseOfferDialog(@NonNull Context context, int offer_id, String token, String lang) {
        super(context);
        this.context = context;
        this.offer_id = offer_id;
        this.token = token;
        this.lang = lang;
    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // The no-title request comes before setContentView, which is the ordering Android requires
        // for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_response_offer);
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);
        // Must run before initializeComponents, which enables, disables and fills these views.
        ButterKnife.bind(this);
        initializeComponents();
    }

    private void initializeComponents() {
        SharedPrefManager prefManager = new SharedPrefManager(context);
        LocationTracker tracker = new LocationTracker(context);
        tracker.startLocationTracking();
        try {
            // If either stored value is missing or unparsable, lat and lng keep their previous
            // values, which are 0.0 on a fresh dialog, and the distance is then measured from that
            // point.
            lat = Double.parseDouble(prefManager.getMyLat());
            lng = Double.parseDouble(prefManager.getMyLng());
        } catch (Exception e) {
            // no stored location, keep the previous coordinates
        }
        // The buttons stay disabled until readOffer succeeds, so accept and refuse can never run
        // with model still null.
        tvAccept.setEnabled(false);
        tvRefuse.setEnabled(false);
        readOffer("Bearer " + token, lang, offer_id);
    }

    public void readOffer(String token, String lang, int offer_id) {
        ServiceApi serviceApi = RetroWeb.getClient().create(ServiceApi.class);
        Call<OrderOfferResponse> call = serviceApi.readOfferfromClient(47, "android", token, lang, offer_id);
        call.enqueue(new Callback<OrderOfferResponse>() {
            @Override
            public void onResponse(Call<OrderOfferResponse> call, Response<OrderOfferResponse> response) {
                // Both the HTTP status and the body's own success flag must pass; otherwise
                // nothing changes and the buttons stay disabled.
                if (response.isSuccessful()) {
                    if (response.body().isSuccessfull()) {
                        tvAccept.setEnabled(true);
                        tvRefuse.setEnabled(true);
                        model = response.body().getData();
                        tvDeliverCost.setText(model.getPrice() + context.getResources().getString(R.string.SAR));
                        Location myLoc = new Location("");
                        myLoc.setLatitude(lat);
                        myLoc.setLongitude(lng);
                        Location desLoc = new Location("");
                        desLoc.setLatitude(model.getLatitude());
                        desLoc.setLongitude(model.getLongitude());
                        // distanceTo returns metres as a float; dividing by 1000 gives kilometres.
                        float distance = myLoc.distanceTo(desLoc);
                        double distanceKM = distance / 1000;
                        tvClientName.setText(model.getUser().getFullName());
                        rbRating.setRating(model.getUser().getSumRate());
                        // Rounding keeps two decimals: 12345.6 m is 12.3456 km, times 100 is
                        // 1234.56, Math.round gives 1235, and dividing by 100d shows 12.35.
                        tvDistance.setText(context.getResources().getString(R.string.loc_away_from_you) + Math.round(distanceKM * 100) / 100d + context.getResources().getString(R.string.KM));
                        Glide.with(context).load(model.getUser().getImageurl()).asBitmap().into(civClientImage);
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderOfferResponse> call, Throwable t) {
                // Network or parsing failures go to the shared handler and leave the dialog open
                // with both buttons disabled.
                CommonUtil.handleException(context, t);
            }
        });
    }

    /**
     * Package-private no-argument form used by the generated binding; it adds the Bearer prefix to
     * the stored token.
     */
    void acceptOffer() {
        acceptOffer("Bearer " + token, lang, offer_id);
    }

    void refuseOffer() {
        refuseOffer("Bearer " + token, lang, offer_id);
    }

    public void acceptOffer(String token, String lang, int offer_id) {
        ServiceApi serviceApi = RetroWeb.getClient().create(ServiceApi.class);
        Call<BaseResponse> call = serviceApi.acceptOfferfromClient(47, "android", token, lang, offer_id);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccessfull()) {
                        // On success the dialog closes, the chat for the offer's order is opened
                        // with the order id as a string, and the hosting activity is finished.
                        dismiss();
                        CommonUtil.makeToast(getContext(), context.getResources().getString(R.string.sucess));
                        ChatActivtiy.startActivity((AppCompatActivity) context, model.getOrder_id() + "", "order", "");
                        ((Activity) context).finish();
                    } else {
                        // A business-level refusal from the server shows its message and leaves
                        // the dialog open.
                        CommonUtil.makeToast(getContext(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                CommonUtil.handleException(context, t);
            }
        });
    }

    public void refuseOffer(String token, String lang, int offer_id) {
        ServiceApi serviceApi = RetroWeb.getClient().create(ServiceApi.class);
        Call<BaseResponse> call = serviceApi.refuseOfferfromClient(47, "android", token, lang, offer_id);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccessfull()) {
                        dismiss();
                        CommonUtil.makeToast(getContext(), context.getResources().getString(R.string.sucess));
                        // Unlike accept, this does not finish the current activity; it only starts
                        // the main screen on top of it.
                        MainActivity.startActivity((AppCompatActivity) context);
                    } else {
                        CommonUtil.makeToast(getContext(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                CommonUtil.handleException(context, t);
            }
        });
    }
}
