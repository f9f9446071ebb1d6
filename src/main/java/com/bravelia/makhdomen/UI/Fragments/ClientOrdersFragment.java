/*
 * Shows a list of orders for either a client or a delivery role and lets the user switch between
 * active and finished orders. The role comes from the "key" argument stored by newInstance: any
 * key containing "client" uses the client endpoints, and any other key uses the delivery ones.
 * Each of the four loaders sends the stored token and app language. On reply, a loader refills the
 * shared adapter and toggles the progress, no-item and no-internet layers. The status label's text
 * is the shared state: initializeComponents and the popup menu write it, and onRealResume reads it
 * back to reload the same list.
 */
package com.bravelia.makhdomen.UI.Fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bravelia.makhdomen.Network.RetroWeb;
import com.bravelia.makhdomen.Network.ServiceApi;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.UI.Activities.ChatActivtiy;
import com.bravelia.makhdomen.UI.Adapters.OrdersAdapter;
import com.bravelia.makhdomen.base.BaseFragment;
import com.bravelia.makhdomen.listners.OnItemClickListener;
import com.bravelia.makhdomen.models.BaseResponse;
import com.bravelia.makhdomen.models.OrderModel.OrderModel;
import com.bravelia.makhdomen.models.OrderModel.OrdersResponse;
import com.bravelia.makhdomen.utils.CommonUtil;

import java.io.IOException;
import java.util.ArrayList;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the listener for its own popup menu and for taps on order rows, so both kinds of
 * callback arrive in this class.
 */
public class ClientOrdersFragment extends BaseFragment implements PopupMenu.OnMenuItemClickListener, OnItemClickListener {
    @BindView(R.id.tv_active_orders)
    TextView tvActiveOrders;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.ib_drop_down)
    ImageButton ibMenu;
    @BindView(R.id.rv_recycle)
    RecyclerView rvOrders;
    /**
     * Role string read from the arguments; every branch below picks the client or the delivery
     * call by whether it contains "client".
     */
    String key;

    LinearLayoutManager layoutManager;
    OrdersAdapter ordersAdapter;
    /**
     * Backing list handed to the adapter when it is created; onItemClick reads the tapped order
     * from it by position.
     */
    ArrayList<OrderModel> orderModels;
    /**
     * Hidden for the keys "client1" and "delivery"; shown for any other key.
     */
    @BindView(R.id.rell)
    RelativeLayout relativeLayout;

    @Override
    protected boolean isRecycle() {
        return true;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_client_orders;
    }

    @Override
    protected void initializeComponents(View view) {

        // Without arguments, key stays null, so the equals call below relies on newInstance having
        // set "key".
        if (getArguments() != null) {
            key = getArguments().getString("key");
        }
        // Only these two exact keys hide the layout. For example, "client2" keeps it visible but
        // still loads client orders, because it contains "client".
        if (key.equals("client1") ||
                key.equals("delivery")) {
            relativeLayout.setVisibility(View.GONE);
        }
        // Every setup starts on active orders with a green label; onRealResume later compares this
        // text to decide what to reload.
        tvOrderStatus.setText(getString(R.string.active_orders));
        tvOrderStatus.setTextColor(getResources().getColor(R.color.green));
        // A new list and adapter are made on each call, including each pull-to-refresh, so the
        // rows of the previous adapter are dropped when it is replaced.
        orderModels = new ArrayList<>();
        layoutManager = new LinearLayoutManager(mContext);
        ordersAdapter = new OrdersAdapter(mContext, orderModels, R.layout.item_orders);
        rvRecycle.setLayoutManager(layoutManager);
        rvOrders.setAdapter(ordersAdapter);
        runLayoutAnimation(rvOrders,R.anim.layout_animation_slide_right);
        runLayoutAnimation(rvRecycle,R.anim.layout_animation_slide_right);
        ordersAdapter.setOnItemClickListener(this);
        // "client1" takes this branch because it contains "client"; "delivery", or any key without
        // "client", loads delivery orders.
        if (key.contains("client")) {
            getClientActiveorders();

        } else {
            getDeliveryActiveorders();

        }


        // A refresh reruns this whole method: the arguments are read again, the label goes back to
        // active, a new adapter replaces the old one and a new refresh listener is set. The
        // spinner is stopped by whichever loader callback runs next.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initializeComponents(view);
            }
        });






    }
    /**
     * Called from the ib_drop_down click binding. It builds a new popup anchored at the button on
     * each click and routes the choice to onMenuItemClick.
     */
    void getMenu(){
        PopupMenu menu = new PopupMenu(mContext,ibMenu);
        menu.setOnMenuItemClickListener(this);
        menu.getMenuInflater().inflate(R.menu.orders_popup_menu,menu.getMenu());
        menu.show();

    }

    @Override
    protected void onRealResume() {
        super.onRealResume();
        // The list shown before, active or finished, is loaded again.
        boolean finished = tvOrderStatus.getText().toString().equals(getString(R.string.finished_orders));
        // The finished flag is true only when the label text exactly matches the finished_orders
        // string. Any other text, including active_orders, reloads active orders.
        if (key.contains("client")) {
            if (finished) getClientFinishedorders(); else getClientActiveorders();

        } else {
            if (finished) getDeliveryFinishedorders(); else getDeliveryActiveorders();

        }
    }

    /**
     * The label text and colour are set before the load, so a later resume sees the new choice.
     * Returns true for the two known items and false for any other id, so that click is not
     * consumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.active_orders:
                tvOrderStatus.setText(getString(R.string.active_orders));
                tvOrderStatus.setTextColor(getResources().getColor(R.color.green));
                if (key.contains("client")) {
                    Log.e("11111", "CLIENT_ACTIVE");
                    getClientActiveorders();

                } else {
                    Log.e("22222", "DELIVERY_ACTIVE");
                    getDeliveryActiveorders();

                }
                return true;
            case R.id.finished_orders:
                tvOrderStatus.setText(getString(R.string.finished_orders));
                tvOrderStatus.setTextColor(getResources().getColor(R.color.red));
                if (key.contains("client")) {
                    Log.e("33333", "CLIENT_FINISHED");
                    getClientFinishedorders();
                } else {
                    Log.e("44444", "DELIVERY_FINISHED");
                    getDeliveryFinishedorders();

                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Shows the progress layer and hides the other two before the asynchronous call; the callback
     * hides it again. The token is sent as "Bearer " followed by the stored JWT, along with the
     * app language.
     */
    public void getClientActiveorders() {
        layProgress.setVisibility(View.VISIBLE);
        layNoInternet.setVisibility(View.GONE);
        layNoItem.setVisibility(View.GONE);
        Call<OrdersResponse> call = RetroWeb.getClient().create(ServiceApi.class).getclientActiveOrders(47, "android", "Bearer " + mSharedPrefManager.getUserData().getJwt(), mLanguagePrefManager.getAppLanguage());

        call.enqueue(new Callback<OrdersResponse>() {

            @Override
            public void onResponse(Call<OrdersResponse> call, Response<OrdersResponse> response) {
                swipeRefresh.setRefreshing(false);
                layProgress.setVisibility(View.GONE);
                // isSuccessful covers HTTP 2xx codes only; the body's own success flag is checked
                // separately after it.
                if (response.isSuccessful()) {
                    if (response.body().isSuccessfull()) {
                        // The rows follow the reply; an empty list also shows the no-item layer.
                        ordersAdapter.updateAll(response.body().getData());
                        if (response.body().getData().size() == 0) {
                            layNoItem.setVisibility(View.VISIBLE);
                            layProgress.setVisibility(View.GONE);
                            layNoInternet.setVisibility(View.GONE);
                        }
                    } else {
                        // When the server flags a failure, its message is toasted and the no-item
                        // layer is shown. The adapter is not updated, so rows from the previous
                        // load stay.
                        CommonUtil.makeToast(mContext, response.body().getMessage());
                        layNoItem.setVisibility(View.VISIBLE);
                        layProgress.setVisibility(View.GONE);
                        layNoInternet.setVisibility(View.GONE);
                    }
                } else {
                    // A non-2xx reply is read as a BaseResponse to get its message. Only a toast
                    // is shown; neither placeholder appears. A body that cannot be read or parsed
                    // is only printed.
                    try {
                        CommonUtil.makeToast(mContext, new Gson().fromJson(response.errorBody().string(), BaseResponse.class).getMessage());
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<OrdersResponse> call, Throwable t) {
                // Runs on a network error, or when the body cannot be converted. Only the
                // no-internet layer is left visible, and the refresh spinner is stopped.
                CommonUtil.handleException(mContext, t);
                swipeRefresh.setRefreshing(false);
                layNoItem.setVisibility(View.GONE);
                layProgress.setVisibility(View.GONE);
                layNoInternet.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Same flow as getClientActiveorders except for the endpoint. The reply replaces the rows in
     * the same shared adapter, so whichever call answers last decides what is shown.
     */
    public void getClientFinishedorders() {
        layProgress.setVisibility(View.VISIBLE);
        layNoInternet.setVisibility(View.GONE);
        layNoItem.setVisibility(View.GONE);
        Call<OrdersResponse> call = RetroWeb.getClient().create(ServiceApi.class).getclientFinishedOrders(47, "android", "Bearer " + mSharedPrefManager.getUserData().getJwt(), mLanguagePrefManager.getAppLanguage());

        call.enqueue(new Callback<OrdersResponse>() {

            @Override
            public void onResponse(Call<OrdersResponse> call, Response<OrdersResponse> response) {
                swipeRefresh.setRefreshing(false);
                layProgress.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    if (response.body().isSuccessfull()) {
                        ordersAdapter.updateAll(response.body().getData());
                        if (response.body().getData().size() == 0) {
                            layNoItem.setVisibility(View.VISIBLE);
                            layProgress.setVisibility(View.GONE);
                            layNoInternet.setVisibility(View.GONE);
                        }
                    } else {
                        CommonUtil.makeToast(mContext, response.body().getMessage());
                        layNoItem.setVisibility(View.VISIBLE);
                        layProgress.setVisibility(View.GONE);
                        layNoInternet.setVisibility(View.GONE);
                    }
                } else {
                    try {
                        CommonUtil.makeToast(mContext, new Gson().fromJson(response.errorBody().string(), BaseResponse.class).getMessage());
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<OrdersResponse> call, Throwable t) {
                CommonUtil.handleException(mContext, t);
                swipeRefresh.setRefreshing(false);
                layNoItem.setVisibility(View.GONE);
                layProgress.setVisibility(View.GONE);
                layNoInternet.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Delivery counterpart of getClientActiveorders, with the same layer handling and the same
     * adapter.
     */
    public void getDeliveryActiveorders() {
        layProgress.setVisibility(View.VISIBLE);
        layNoInternet.setVisibility(View.GONE);
        layNoItem.setVisibility(View.GONE);
        Call<OrdersResponse> call = RetroWeb.getClient().create(ServiceApi.class).getdeliveryActiveOrders(47, "android", "Bearer " + mSharedPrefManager.getUserData().getJwt(), mLanguagePrefManager.getAppLanguage());

        call.enqueue(new Callback<OrdersResponse>() {

            @Override
            public void onResponse(Call<OrdersResponse> call, Response<OrdersResponse> response) {
                swipeRefresh.setRefreshing(false);
                layProgress.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    if (response.body().isSuccessfull()) {
                        ordersAdapter.updateAll(response.body().getData());
                        if (response.body().getData().size() == 0) {
                            layNoItem.setVisibility(View.VISIBLE);
                            layProgress.setVisibility(View.GONE);
                            layNoInternet.setVisibility(View.GONE);
                        }
                    } else {
                        CommonUtil.makeToast(mContext, response.body().getMessage());
                        layNoItem.setVisibility(View.VISIBLE);
                        layProgress.setVisibility(View.GONE);
                        layNoInternet.setVisibility(View.GONE);
                    }
                } else {
                    try {
                        CommonUtil.makeToast(mContext, new Gson().fromJson(response.errorBody().string(), BaseResponse.class).getMessage());
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<OrdersResponse> call, Throwable t) {
                CommonUtil.handleException(mContext, t);
                swipeRefresh.setRefreshing(false);
                layNoItem.setVisibility(View.GONE);
                layProgress.setVisibility(View.GONE);
                layNoInternet.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Delivery counterpart of getClientFinishedorders; it fills the same adapter.
     */
    public void getDeliveryFinishedorders() {
        layProgress.setVisibility(View.VISIBLE);
        layNoInternet.setVisibility(View.GONE);
        layNoItem.setVisibility(View.GONE);
        Call<OrdersResponse> call = RetroWeb.getClient().create(ServiceApi.class).getdeliveryFinishedOrders(47, "android", "Bearer " + mSharedPrefManager.getUserData().getJwt(), mLanguagePrefManager.getAppLanguage());

        call.enqueue(new Callback<OrdersResponse>() {

            @Override
            public void onResponse(Call<OrdersResponse> call, Response<OrdersResponse> response) {
                swipeRefresh.setRefreshing(false);
                layProgress.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    if (response.body().isSuccessfull()) {
                        ordersAdapter.updateAll(response.body().getData());
                        if (response.body().getData().size() == 0) {
                            layNoItem.setVisibility(View.VISIBLE);
                            layProgress.setVisibility(View.GONE);
                            layNoInternet.setVisibility(View.GONE);
                        }
                    } else {
                        CommonUtil.makeToast(mContext, response.body().getMessage());
                        layNoItem.setVisibility(View.VISIBLE);
                        layProgress.setVisibility(View.GONE);
                        layNoInternet.setVisibility(View.GONE);
                    }
                } else {
                    try {
                        CommonUtil.makeToast(mContext, new Gson().fromJson(response.errorBody().string(), BaseResponse.class).getMessage());
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<OrdersResponse> call, Throwable t) {
                // Makes the same layer changes as the other loaders; here the exception handler
                // runs after them.
                swipeRefresh.setRefreshing(false);
                layNoItem.setVisibility(View.GONE);
                layProgress.setVisibility(View.GONE);
                layNoInternet.setVisibility(View.VISIBLE);
                CommonUtil.handleException(mContext, t);
            }
        });
    }

    /**
     * Stores the role key in the arguments bundle, which the framework keeps when it recreates the
     * fragment and which initializeComponents reads back.
     */
    public static ClientOrdersFragment newInstance(String key) {
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        ClientOrdersFragment fragment = new ClientOrdersFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onItemClick(View view, int position) {
        // Opens the chat for the tapped order. The id is joined to an empty string, so id 12
        // becomes "12", and "order" is passed as the type. mContext must be an AppCompatActivity
        // for the cast to work.
        ChatActivtiy.startActivity((AppCompatActivity) mContext,""+orderModels.get(position).getId(),"order","");
    }


}
