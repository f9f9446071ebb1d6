/*
 * Shows a list of comments fetched from the server with the signed-in user's token.
 * initializeComponents attaches an adapter over an initially empty list to the inherited
 * rvRecycle, sets the toolbar title and starts getComments. When the reply reports success, the
 * adapter's contents are replaced with the returned data and the slide-in animation is replayed.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import com.bravelia.makhdomen.Network.RetroWeb;
import com.bravelia.makhdomen.Network.ServiceApi;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.UI.Adapters.CommentsAdapter;
import com.bravelia.makhdomen.base.ParentActivity;
import com.bravelia.makhdomen.models.CommentsResponse.CommentModel;
import com.bravelia.makhdomen.models.CommentsResponse.CommentsResponse;
import com.bravelia.makhdomen.utils.CommonUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentsActivity extends ParentActivity {

    private CommentsAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * This list starts empty and is handed to the adapter before any data arrives, so the first
     * layout animation runs over no rows.
     */
    private ArrayList<CommentModel> commentsList = new ArrayList<>();

    public static void startActivity(AppCompatActivity activity) {

        Intent intent = new Intent(activity, CommentsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_client_comment;
    }

    @Override
    protected void initializeComponents() {
        adapter = new CommentsAdapter(mContext, commentsList, R.layout.item_client_comment);
        layoutManager = new LinearLayoutManager(mContext);
        rvRecycle.setLayoutManager(layoutManager);
        rvRecycle.setAdapter(adapter);
        runLayoutAnimation(rvRecycle, R.anim.layout_animation_slide_right);

        setToolbarTitle(getResources().getString(R.string.comments));

        // The authorization value is built from the cached user's JWT with the Bearer prefix.
        getComments("Bearer " + mSharedPrefManager.getUserData().getJwt(), mLanguagePrefManager.getAppLanguage());


    }

    @Override
    protected boolean hideInputType() {
        return false;
    }


    public void getComments(String jwt, String lang) {

        // No progress dialog is shown. A non-successful HTTP status or a false isSuccessfull flag
        // leaves the list as it is, and only transport failures reach CommonUtil.
        RetroWeb.getClient().create(ServiceApi.class).getComments(47, "android", jwt, lang).enqueue(new Callback<CommentsResponse>() {
            @Override
            public void onResponse(Call<CommentsResponse> call, Response<CommentsResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccessfull()) {

                        // updateAll receives the response's data list, and the animation is rerun
                        // so the new rows slide in.
                        adapter.updateAll(response.body().getData());
                        runLayoutAnimation(rvRecycle, R.anim.layout_animation_slide_right);
                    }

                }
            }

            @Override
            public void onFailure(Call<CommentsResponse> call, Throwable t) {
                CommonUtil.handleException(mContext, t);

            }
        });


    }



    @Override
    protected boolean isRecycle() {
        return true;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isEnableBack() {
        return true;
    }

    @Override
    protected boolean isEnableToolbar() {
        return true;
    }

}
