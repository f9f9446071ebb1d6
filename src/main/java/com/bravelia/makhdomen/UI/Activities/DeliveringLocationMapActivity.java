/*
 * Screen with a toolbar and a back button that shows an address label above a map container frame,
 * without hiding the soft keyboard. Its views and the confirm button's click, which calls
 * confirmLoc, are connected by DeliveringLocationMapActivity_ViewBinding.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.base.ParentActivity;

public class DeliveringLocationMapActivity extends ParentActivity {

    /**
     * Starts the screen with no extras and not for a result, so nothing is sent back to the
     * caller.
     */
    public static void startActivity(AppCompatActivity appCompatActivity){
        appCompatActivity.startActivity(new Intent(appCompatActivity, DeliveringLocationMapActivity.class));
    }

    TextView tvLocAddress;
    FrameLayout flMapDeliveryLoc;

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isRecycle() {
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
    protected boolean hideInputType() {
        return false;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_delivering_location_map;
    }

    @Override
    protected void initializeComponents() {

    }

    void confirmLoc(){

    }
}
