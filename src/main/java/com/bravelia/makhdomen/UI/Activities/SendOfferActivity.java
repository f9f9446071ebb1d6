/*
 * Sends a driver's price offer for an order. It can start from a waiting order, which passes the
 * order id and its text, or from a chat, which passes only the order id. initializeComponents
 * shows the text and checks the price field, and sendOffer() posts the price with the saved
 * latitude and longitude, closing the screen on success.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravelia.makhdomen.Network.RetroWeb;
import com.bravelia.makhdomen.Network.ServiceApi;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.base.ParentActivity;
import com.bravelia.makhdomen.models.BaseResponse;
import com.bravelia.makhdomen.models.MessagesRespons.ChatDetailsModel;
import com.bravelia.makhdomen.models.WaitingOrders.WaitingOrdersModel;
import com.bravelia.makhdomen.utils.CommonUtil;
import com.bravelia.makhdomen.utils.ValidationUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A driver's offer on an order: the delivery price, sent with the driver's saved position.
 */
public class SendOfferActivity extends ParentActivity {

    /**
     * The order text is shown in the screen's order view.
     */
    public static void startActivity(AppCompatActivity activity, WaitingOrdersModel order) {
        Intent intent = new Intent(activity, SendOfferActivity.class);
        intent.putExtra("order_id", order.getId());
        intent.putExtra("content", order.getContent());
        activity.startActivity(intent);
    }

    /**
     * No "content" extra is passed, so the order view gets no text.
     */
    public static void startActivityFromChat(AppCompatActivity activity, ChatDetailsModel conversation) {
        Intent intent = new Intent(activity, SendOfferActivity.class);
        intent.putExtra("order_id", conversation.getOrder_id());
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_send_offer;
    }

    @Override
    protected void initializeComponents() {
        setToolbarTitle(getString(R.string.ib_problem));
        ((TextView) findViewById(R.id.tv_client_order)).setText(getIntent().getStringExtra("content"));
        final EditText etPrice = findViewById(R.id.et_expected_price);
        findViewById(R.id.btn_send_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty price is marked on the field and nothing is sent.
                if (etPrice.getText().toString().equals("")) {
                    ValidationUtils.emptyValidation(etPrice, getString(R.string.fill_empty));
                } else {
                    // The typed text is sent as a double, so "15" becomes 15.0.
                    sendOffer(Double.parseDouble(etPrice.getText().toString()));
                }
            }
        });
    }

    private void sendOffer(double price) {
        showProgressDialog(getString(R.string.please_wait));
        // A missing order id arrives as 0. The position sent is the saved one, not a fresh fix.
        RetroWeb.getClient().create(ServiceApi.class).sendOfferfromDelivery(47, "android", "Bearer " + mSharedPrefManager.getUserData().getJwt(),
                mLanguagePrefManager.getAppLanguage(), getIntent().getIntExtra("order_id", 0), price,
                Double.parseDouble(mSharedPrefManager.getMyLat()), Double.parseDouble(mSharedPrefManager.getMyLng()))
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        hideProgressDialog();
                        // The server's message is shown whether or not the offer was accepted.
                        // Only acceptance closes the screen, so after a refusal the driver can
                        // change the price and send again.
                        if (response.isSuccessful()) {
                            CommonUtil.makeToast(mContext, response.body().getMessage());
                            if (response.body().isSuccessfull()) {
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        // The dialog closes before the error is reported.
                        hideProgressDialog();
                        CommonUtil.handleException(mContext, t);
                    }
                });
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
        return false;
    }

    @Override
    protected boolean hideInputType() {
        return false;
    }
}
