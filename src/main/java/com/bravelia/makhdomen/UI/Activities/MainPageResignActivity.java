/*
 * A full-screen page with no toolbar or back arrow; its working action, goToMainPage(), opens
 * MainActivity, and startActivity() launches it with no extras.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.base.ParentActivity;

public class MainPageResignActivity extends ParentActivity {


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main_page_resign;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean hideInputType() {
        return false;
    }

    @Override
    protected boolean isRecycle() {
        return false;
    }

    @Override
    protected boolean isEnableToolbar() {
        return false;
    }

    @Override
    protected boolean isEnableBack() {
        return false;
    }

    @Override
    protected void initializeComponents() {

    }

    void resignFromOrder(){

    }

    void goToMainPage(){
        // This screen is not finished here, so it stays on the back stack beneath MainActivity.
        MainActivity.startActivity((AppCompatActivity) mContext );
    }
    public static void startActivity(AppCompatActivity activity ){
        Intent intent=new Intent(activity,MainPageResignActivity.class);
        activity.startActivity(intent);
    }
}
