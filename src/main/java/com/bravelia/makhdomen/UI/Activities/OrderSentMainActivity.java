/*
 * A full-screen confirmation shown after an order is sent, started with no extras; its one action,
 * tapping btn_main_page, opens MainActivity. It returns false for the back and toolbar flags and
 * true for full screen.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import butterknife.OnClick;

import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.base.ParentActivity;

public class OrderSentMainActivity extends ParentActivity {

    public static void startActivity(AppCompatActivity activity) {
        Intent intent = new Intent(activity, OrderSentMainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_order_sent_main;
    }

    @Override
    protected void initializeComponents() {

    }

    @OnClick(R.id.btn_main_page)
    void goToMainPage() {
        // The cast requires mContext to be an AppCompatActivity, and this screen is not finished
        // here.
        MainActivity.startActivity((AppCompatActivity) mContext);
    }

    @Override
    protected boolean isEnableBack() {
        return false;
    }

    @Override
    protected boolean isEnableToolbar() {
        return false;
    }

    @Override
    protected boolean hideInputType() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean isRecycle() {
        return false;
    }
}
