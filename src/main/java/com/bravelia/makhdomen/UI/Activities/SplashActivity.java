/*
 * Routes the user at launch: with a saved login it opens the main screen, otherwise the sign-in
 * choices. It then closes itself so that back does not return to it.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.base.ParentActivity;

/**
 * The launcher: a signed-in user goes to the main screen, anyone else to sign in.
 */
public class SplashActivity extends ParentActivity {

    /**
     * Starts it in a new task and clears the old one, so the app restarts from the routing step
     * with an empty back stack.
     */
    public static void startActivity(AppCompatActivity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main_page_resign;
    }

    @Override
    protected void initializeComponents() {
        // Uses only the saved login flag; nothing is checked with the server.
        if (mSharedPrefManager.getLoginStatus()) {
            MainActivity.startActivity(this);
        } else {
            SignInTypesActivity.startActivity(this);
        }
        finish();
    }

    @Override
    protected boolean isFullScreen() {
        return true;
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
    protected boolean isRecycle() {
        return false;
    }

    @Override
    protected boolean hideInputType() {
        return false;
    }
}
