/*
 * A screen holding a FrameLayout, fl_map_trace, bound by id. It is started with no extras and
 * returns true for the back and toolbar flags.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.base.ParentActivity;

public class OrderTtraceMapActivity extends ParentActivity {

    /**
     * Set by OrderTtraceMapActivity_ViewBinding and cleared to null by its unbind().
     */
    @BindView(R.id.fl_map_trace)
    FrameLayout flMapTrace;

    /**
     * Starts the screen without any extras.
     */
    public static void startActivity(AppCompatActivity activity) {
        Intent intent = new Intent(activity, OrderTtraceMapActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_order_trace_map;
    }

    @Override
    protected void initializeComponents() {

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
