/*
 * A screen with delivery and receiving spinners plus order-detail and expected-price text inputs,
 * all bound by id, with click handlers for the send-order and display-photos buttons. It is
 * started with no extras and returns true for the back and toolbar flags.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.base.ParentActivity;

public class OrderSpinnerDeliveryLocreceivingLocActivity extends ParentActivity {


    /**
     * These four views are set by OrderSpinnerDeliveryLocreceivingLocActivity_ViewBinding and set
     * back to null on unbind.
     */
    @BindView(R.id.spn_delivering)
    Spinner spnDelivering;
    @BindView(R.id.spn_receiving)
    Spinner spnReceiving;
    @BindView(R.id.et_order_details)
    EditText etOrderDetails;
    @BindView(R.id.et_expected_price)
    EditText etExpectedPrice;


    /**
     * No extras are passed, so the screen starts with no order or location data.
     */
    public static void startActivity(AppCompatActivity activity) {
        Intent intent = new Intent(activity, OrderSpinnerDeliveryLocreceivingLocActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_order_spinner_delivery_loc_recieving_loc;
    }

    @Override
    protected void initializeComponents() {

    }

    @OnClick(R.id.btn_send_order)
    void sendOrder() {

    }

    @OnClick(R.id.ib_display_photos)
    void displayPhotos() {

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
