package com.bravelia.makhdomen.UI.Fragments;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bravelia.makhdomen.Network.RetroWeb;
import com.bravelia.makhdomen.Network.ServiceApi;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.UI.Activities.ChatActivtiy;
import com.bravelia.makhdomen.UI.Adapters.NotificationsAdapter;
import com.bravelia.makhdomen.base.BaseFragment;
import com.bravelia.makhdomen.listners.OnItemClickListener;
import com.bravelia.makhdomen.models.BaseResponse;
import com.bravelia.makhdomen.models.NotificationsModel;
import com.bravelia.makhdomen.models.NotificationsResponse;
import com.bravelia.makhdomen.utils.CommonUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Notifications tab: the user's notifications, reloaded when the tab is shown again. The delete
 * button removes one; a tap on the row opens the order's chat, or the offer it tells of.
 */
public class NotificationsFragment extends BaseFragment implements OnItemClickListener {

    private final ArrayList<NotificationsModel> notifications = new ArrayList<>();
    private NotificationsAdapter adapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_client_comment;
    }

    @Override
    protected boolean isRecycle() {
        return true;
    }

    @Override
    protected void initializeComponents(View view) {
        adapter = new NotificationsAdapter(mContext, notifications, R.layout.item_notification);
        adapter.setOnItemClickListener(this);
        rvRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecycle.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(this::getNotifications);
        getNotifications();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getNotifications();
        }
    }

    private void getNotifications() {
        layProgress.setVisibility(View.VISIBLE);
        layNoInternet.setVisibility(View.GONE);
        RetroWeb.getClient().create(ServiceApi.class).getNotifications(47, "android", mLanguagePrefManager.getAppLanguage(),
                "Bearer " + mSharedPrefManager.getUserData().getJwt()).enqueue(new Callback<NotificationsResponse>() {
            @Override
            public void onResponse(Call<NotificationsResponse> call, Response<NotificationsResponse> response) {
                swipeRefresh.setRefreshing(false);
                layProgress.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body().isSuccessfull()) {
                    adapter.updateAll(response.body().getData());
                    layNoItem.setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(Call<NotificationsResponse> call, Throwable t) {
                swipeRefresh.setRefreshing(false);
                layProgress.setVisibility(View.GONE);
                layNoInternet.setVisibility(View.VISIBLE);
                CommonUtil.handleException(mContext, t);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        NotificationsModel notification = notifications.get(position);
        if (view.getId() != R.id.ib_delelte) {
            if (notification.getType().equals("offer")) {
                ChatActivtiy.startActivity((AppCompatActivity) mContext, "" + notification.getOffer_id(), "offer", "");
            } else {
                ChatActivtiy.startActivity((AppCompatActivity) mContext, "" + notification.getOrder_id(), "order", "");
            }
            return;
        }
        RetroWeb.getClient().create(ServiceApi.class).deleteNotifications(47, "android", "Bearer " + mSharedPrefManager.getUserData().getJwt(),
                mLanguagePrefManager.getAppLanguage(), notification.getId()).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful() && response.body().isSuccessfull()) {
                    getNotifications();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                CommonUtil.handleException(mContext, t);
            }
        });
    }
}
