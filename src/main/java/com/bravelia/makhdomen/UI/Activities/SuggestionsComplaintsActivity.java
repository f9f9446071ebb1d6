/*
 * Lists the logged-in user's complaints and suggestions in the base class's RecyclerView. They
 * load when the screen opens and again on each swipe-to-refresh, sent with "Bearer " plus the
 * stored JWT and the app language. A button opens the form for filing a new complaint, and tapping
 * a row opens its details. The adapter is created over complaintsList before the first request,
 * and each successful reply replaces its items through updateAll.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bravelia.makhdomen.Network.RetroWeb;
import com.bravelia.makhdomen.Network.ServiceApi;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.UI.Adapters.SuggesstionsComplaintsAdapter;
import com.bravelia.makhdomen.base.ParentActivity;
import com.bravelia.makhdomen.listners.OnItemClickListener;
import com.bravelia.makhdomen.models.ViewAllComplaintsModel;
import com.bravelia.makhdomen.models.ViewAllComplaintsResponse;
import com.bravelia.makhdomen.utils.CommonUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SuggestionsComplaintsActivity extends ParentActivity implements OnItemClickListener {
    /**
     * Given to the adapter when it is created; onItemClick looks up the tapped row in it by
     * position.
     */
    ArrayList<ViewAllComplaintsModel> complaintsList;
    SuggesstionsComplaintsAdapter adapter;
    LinearLayoutManager layout;


    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_suggestions_complaints;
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
        return true;
    }

    @Override
    protected boolean hideInputType() {
        return false;
    }

    /**
     * Bound to the file-complaint button. It opens the complaint form screen.
     */
    void fileComplaint() {
        ComplaintsSuggestionsActivity.startActivity((AppCompatActivity) mContext);
    }

    @Override
    protected void initializeComponents() {
        complaintsList = new ArrayList<>();
        layout = new LinearLayoutManager(mContext);
        adapter = new SuggesstionsComplaintsAdapter(mContext, complaintsList, R.layout.item_suggesions_complaints);
        rvRecycle.setLayoutManager(layout);
        rvRecycle.setAdapter(adapter);
        // getUserData() must be non-null here, so this screen needs a logged-in user.
        getAllComplaints("Bearer " + mSharedPrefManager.getUserData().getJwt(), mLanguagePrefManager.getAppLanguage());
        adapter.setOnItemClickListener(this);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each swipe repeats the full request; both callbacks stop the refresh spinner.
                getAllComplaints("Bearer " + mSharedPrefManager.getUserData().getJwt(), mLanguagePrefManager.getAppLanguage());

            }
        });
    }

    private void getAllComplaints(String jwt, String lang) {
        showProgressDialog(getString(R.string.please_wait));
        RetroWeb.getClient().create(ServiceApi.class).getAllComplaints(47, "android",jwt,lang).enqueue(new Callback<ViewAllComplaintsResponse>() {
            @Override
            public void onResponse(Call<ViewAllComplaintsResponse> call, Response<ViewAllComplaintsResponse> response) {
                // Stopped on every reply, including non-2xx ones, so the swipe indicator does not
                // stay on.
                swipeRefresh.setRefreshing(false);
                hideProgressDialog();
                // A non-2xx reply, or a success flag of false, leaves the list and the no-data
                // views as they were.
                if (response.isSuccessful()) {
                    if (response.body().isSuccessfull()) {
                        // The list shows the result; an empty one also shows the no-data views.
                        if (response.body().getData().size() == 0){
                            adapter.updateAll(response.body().getData());
                            layNoItem.setVisibility(View.VISIBLE);
                            tvNoContent.setVisibility(View.VISIBLE);
                            tvNoContent.setText(getResources().getString(R.string.no_data));
                        }else {
                            // Hides the no-data panel that an earlier empty reply may have shown.
                            layNoItem.setVisibility(View.GONE);
                            adapter.updateAll(response.body().getData());

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ViewAllComplaintsResponse> call, Throwable t) {
                hideProgressDialog();
                CommonUtil.handleException(mContext, t);
                t.printStackTrace();
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    public static void startActivity(AppCompatActivity mContext) {
        Intent mIntent = new Intent(mContext, SuggestionsComplaintsActivity.class);
        mContext.startActivity(mIntent);

    }

    @Override
    public void onItemClick(View view, int position) {
        // position is the tapped adapter row.
        ComplainDetailsActivity.startActivity((AppCompatActivity) mContext,complaintsList.get(position));
    }
}
