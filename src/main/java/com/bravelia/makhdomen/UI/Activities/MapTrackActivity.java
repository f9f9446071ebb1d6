/*
 * Opens a tracking view for one order. startActivity packs an order id, a latitude, a longitude
 * and a chat conversation into Intent extras. initializeComponents reads them back and passes them
 * to a MapTrackFragment placed in R.id.frame, and it sets the toolbar title from the trace_order
 * string. A back press closes the whole activity.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.UI.Fragments.MapTrackFragment;
import com.bravelia.makhdomen.base.ParentActivity;
import com.bravelia.makhdomen.models.MessagesRespons.ChatDetailsModel;

public class MapTrackActivity extends ParentActivity {


    Activity activity;
    String order_id;
    double lat;
    double lng;
    String location;
    ChatDetailsModel conversation;

    public MapTrackActivity() {
    }

    /**
     * Each extra key here must match its read in initializeComponents, or that value reaches the
     * fragment as null or 0.0.
     */
    public static void startActivity(AppCompatActivity activity, String order_id,
                                     double lat, double lng, ChatDetailsModel conversation) {
        Intent intent = new Intent(activity, MapTrackActivity.class);
        intent.putExtra("order_id", order_id);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("conversation", conversation);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_map_track;
    }

    @Override
    protected void initializeComponents() {
        activity = this;
        order_id = getIntent().getExtras().getString("order_id");
        // getDouble returns 0.0 for a missing key, so a missing lat or lng is passed on as 0.0
        // rather than failing.
        lat = getIntent().getExtras().getDouble("lat");
        lng = getIntent().getExtras().getDouble("lng");
        // The conversation is read with getSerializable and cast, so it must arrive as a
        // Serializable ChatDetailsModel.
        conversation = (ChatDetailsModel) getIntent().getExtras().getSerializable("conversation");
        setToolbarTitle(getResources().getString(R.string.trace_order));
        MapTrackFragment fragment = MapTrackFragment.newInstance(order_id, lat, lng, conversation);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame, fragment);
        transaction.addToBackStack(null);
        transaction.commit();

    }

    @Override
    public void onBackPressed() {
        // super pops the fragment transaction that was added to the back stack; finish() then
        // closes the activity, so one press leaves the screen instead of showing an empty frame.
        super.onBackPressed();
        finish();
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
