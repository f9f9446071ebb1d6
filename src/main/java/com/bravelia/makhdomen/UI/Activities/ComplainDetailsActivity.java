/*
 * Displays one complaint passed in by the caller: its image, reason, content and title, plus a
 * list of its replies. startActivity puts the model into the intent as a Serializable extra under
 * "model". initializeComponents reads it back under the same key before building any views.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.UI.Adapters.SuggesstionsComplaintsAdapter;
import com.bravelia.makhdomen.base.ParentActivity;
import com.bravelia.makhdomen.models.ViewAllComplaintsModel;

import butterknife.BindView;

public class ComplainDetailsActivity extends ParentActivity {

    @BindView(R.id.iv_complain_image)
    ImageView ivComplainImage;
    @BindView(R.id.tv_complain_subject)
    TextView tvComplainSubject;
    @BindView(R.id.tv_complain_content)
    TextView tvComplainContent;

    SuggesstionsComplaintsAdapter adapter;
    LinearLayoutManager layout;
    ViewAllComplaintsModel model;

    public static void startActivity(AppCompatActivity activity, ViewAllComplaintsModel model) {

        Intent intent = new Intent(activity, ComplainDetailsActivity.class);
        intent.putExtra("model", model);
        activity.startActivity(intent);

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_complains_details;
    }

    @Override
    protected void initializeComponents() {

        model = (ViewAllComplaintsModel) getIntent().getSerializableExtra("model");

        layout = new LinearLayoutManager(mContext);
        // The model's reply list backs the inherited rvRecycle; nothing here fetches more data.
        adapter = new SuggesstionsComplaintsAdapter(mContext, model.getReply(), R.layout.item_suggesions_complaints);
        rvRecycle.setLayoutManager(layout);
        rvRecycle.setAdapter(adapter);

        // Without an image URL the image view keeps whatever its layout gives it.
        if (model.getImageurlorg() != null) {
            Glide.with(mContext).load(model.getImageurlorg()).asBitmap().into(ivComplainImage);
        }

        // Pulling to refresh only stops the indicator and reloads nothing, since all content comes
        // from the passed model.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(false);
            }
        });

        // Each label is its string resource followed by " : " and the model value; the subject
        // view shows getReason, while getTitle goes to the toolbar.
        tvComplainContent.setText(getResources().getString(R.string.complains_details) + " : " + model.getContent());
        tvComplainSubject.setText(getResources().getString(R.string.complains_title) + " : " + model.getReason());
        setToolbarTitle(model.getTitle());

    }

    @Override
    protected boolean hideInputType() {
        return false;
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
