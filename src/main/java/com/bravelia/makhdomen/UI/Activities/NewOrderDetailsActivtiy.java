/*
 * Shows one waiting order and leads on to making an offer for it. initializeComponents starts
 * location tracking and asks the user to turn on GPS when it is off. It then sends a details
 * request with the stored JWT, the app language, the order id and the stored latitude and
 * longitude. The callback fills in the client picture, name and rating, the order text and image
 * and the expected price. It also sets the toolbar title to the place name and keeps the data in
 * model for deliver(). When the screen is opened from chat, the deliver button is hidden.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bravelia.makhdomen.GPS.LocationTracker;
import com.bravelia.makhdomen.Network.RetroWeb;
import com.bravelia.makhdomen.Network.ServiceApi;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.base.ParentActivity;
import com.bravelia.makhdomen.models.WaitingOrders.NewOrderResponse;
import com.bravelia.makhdomen.models.WaitingOrders.WaitingOrdersModel;
import com.bravelia.makhdomen.utils.CommonUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewOrderDetailsActivtiy extends ParentActivity {


    @BindView(R.id.civ_client_image)
    CircleImageView civClientImage;
    @BindView(R.id.tv_client_name)
    TextView tvClientName;
    @BindView(R.id.rb_client_rating)
    RatingBar rbClientRating;
    @BindView(R.id.civ_client_image2)
    CircleImageView civClientImage2;
    @BindView(R.id.tv_client_order)
    TextView tvClientOrder;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_expected_price)
    TextView tvExpectedPrice;
    @BindView(R.id.btn_deliver_this_order)
    Button btnDeliver;

    /**
     * Holds the response data so that deliver() can hand the whole order to SendOfferActivity.
     */
    WaitingOrdersModel model;

    /**
     * Read from the "id" extra; getInt returns 0 when the extra is absent, and that 0 would be
     * sent as the order id.
     */
    int order_id;

    public NewOrderDetailsActivtiy() {
    }

    /**
     * Puts only the "id" extra, so the deliver button stays visible.
     */
    public static void startActivity(AppCompatActivity activity, int order_id) {
        Intent intent = new Intent(activity, NewOrderDetailsActivtiy.class);
        intent.putExtra("id", order_id);

        activity.startActivity(intent);
    }

    public static void startActivityFromChat(AppCompatActivity activity, int order_id, String key) {
        Intent intent = new Intent(activity, NewOrderDetailsActivtiy.class);
        intent.putExtra("id", order_id);
        // initializeComponents checks only that "key" exists, never its value, and hides the
        // deliver button when it does.
        intent.putExtra("key", key);

        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_new_order_details;
    }

    @Override
    protected void initializeComponents() {
        // The request below uses coordinates already held in mSharedPrefManager, not a fix read
        // from this tracker.
        LocationTracker locationTracker = new LocationTracker(mContext);
        locationTracker.startLocationTracking();
        order_id = getIntent().getExtras().getInt("id");
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // The dialog does not block, so the details request is sent right after whether or not the
        // user turns GPS on.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }

        // The auth value is the stored JWT prefixed with "Bearer ". The stored coordinates are
        // strings parsed with Double.parseDouble, e.g. "24.71" becomes 24.71; a non-numeric string
        // throws NumberFormatException before any request is made.
        getOrderDetails("Bearer " + mSharedPrefManager.getUserData().getJwt()
                , mLanguagePrefManager.getAppLanguage(),
                order_id, Double.parseDouble(mSharedPrefManager.getMyLat()),
                Double.parseDouble(mSharedPrefManager.getMyLng()));

        if (getIntent().hasExtra("key")){
            btnDeliver.setVisibility(View.GONE);
        }
    }


    /**
     * Network request for the order details
     */
    public void getOrderDetails(String token
            , String lang
            , int orderId
            , double lat
            , double lng) {
        // Both onResponse and onFailure hide this dialog, so it closes however the call ends.
        showProgressDialog(getString(R.string.please_wait));

        ServiceApi service = RetroWeb.getClient().create(ServiceApi.class);
        Call<NewOrderResponse> call = service.getOrderDetails(47,
                "android", token, lang, orderId, lat, lng);

        // enqueue runs the request in the background, and on Android Retrofit calls back on the
        // main thread, so the views can be set directly in the callback.
        call.enqueue(new Callback<NewOrderResponse>() {
            @Override
            public void onResponse(@NonNull Call<NewOrderResponse> call,
                                   @NonNull Response<NewOrderResponse> response) {

                // The dialog is hidden before the checks, so a failing status code or an
                // unsuccessful body also closes it and leaves the views as they were laid out.
                hideProgressDialog();
                // Only an HTTP success whose body also reports success fills the views. model is
                // set only here, and deliver() does nothing until it is.
                if (response.isSuccessful()) {
                    if (response.body().isSuccessfull()) {
                        model = response.body().getData();
                        // The same user image URL is loaded into both civClientImage and
                        // civClientImage2.
                        Glide.with(mContext)
                                .load(response.body().getData().getUser().getImageurl())
                                .asBitmap()
                                .into(civClientImage);

                        // An empty original-image URL hides ivImage instead of loading it; any
                        // other value is loaded as given.
                        if (response.body().getData().getImageurlorg().equals("")) {
                            ivImage.setVisibility(View.GONE);
                        } else {
                            Glide.with(mContext)
                                    .load(response.body().getData().getImageurlorg())
                                    .asBitmap()
                                    .into(ivImage);
                        }

                        Glide.with(mContext)
                                .load(response.body().getData().getUser().getImageurl())
                                .asBitmap()
                                .into(civClientImage2);
                        tvClientName.setText(response.body().getData().getUser().getFullName());
                        tvClientOrder.setText(response.body().getData().getContent());
                        rbClientRating.setRating(
                                response.body().getData().getUser().getSumRate());

                        // The price arrives as a string and is parsed only for the zero test. "0"
                        // or "0.00" shows the not_exist text, while "15.5" shows "<expected_price>
                        // : 15.5" using the string as received.
                        if (Double.parseDouble(response.body().getData().getExpected_price()) == 0) {
                            tvExpectedPrice.setText(getResources().getString(R.string.expected_price)
                                    + " : " + getResources().getString(R.string.not_exist));
                        } else {
                            tvExpectedPrice.setText(getResources().getString(R.string.expected_price)
                                    + " : " + response.body().getData().getExpected_price());

                        }
                        // The toolbar title is set only after a successful load, and it comes from
                        // the order's place name.
                        setToolbarTitle(response.body().getData().getPlace_name());
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<NewOrderResponse> call, @NonNull Throwable t) {
                hideProgressDialog();
                // Network and conversion failures arrive here and are passed to
                // CommonUtil.handleException with the activity context.
                CommonUtil.handleException(mContext, t);
            }
        });
    }


    /**
     * Hands the loaded order to SendOfferActivity and finishes, so back from there does not return
     * here. Before an order has loaded, the tap does nothing.
     */
    @OnClick(R.id.btn_deliver_this_order)
    void deliver() {
        if (model == null) {
            return;
        }
        // The cast requires mContext to be an AppCompatActivity, or a ClassCastException is
        // thrown.
        SendOfferActivity.startActivity((AppCompatActivity) mContext, model);
        finish();
    }

    /**
     * Shows a non-cancelable dialog, so back or an outside tap cannot dismiss it and the user must
     * answer. Yes opens the system location settings and No only closes the dialog. Neither answer
     * re-checks GPS or repeats the details request.
     */
    public void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(mContext.getResources().getString(R.string.your_gps_not_enabled))
                .setCancelable(false)
                .setPositiveButton(mContext.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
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


    @Override
    protected boolean isEnableBack() {
        return true;
    }

    @Override
    protected boolean isEnableToolbar() {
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

    @Override
    protected boolean isRecycle() {
        return false;
    }
}
