/*
 * Notification settings screen whose working part is the drivers' online switch.
 * initializeComponents sets the switch from the stored user's online value and then listens for
 * changes; a change that differs from the stored value is sent to the server by changeStatus. A
 * reply that reports success replaces the stored user data, which becomes the new reference value,
 * and any failure puts the switch back to the stored value. The stored user data is the state
 * shared between the listener and the network callbacks.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import com.google.gson.Gson;
import com.bravelia.makhdomen.Network.RetroWeb;
import com.bravelia.makhdomen.Network.ServiceApi;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.base.ParentActivity;
import com.bravelia.makhdomen.models.BaseResponse;
import com.bravelia.makhdomen.models.RegisterResponse.RegisterResponse;
import com.bravelia.makhdomen.utils.CommonUtil;

import java.io.IOException;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsNotificationsActivity extends ParentActivity {

    @BindView(R.id.rel_ads)
    RelativeLayout relAds;
    @BindView(R.id.rel_new_orders)
    RelativeLayout relNewOrders;
    @BindView(R.id.rel_near_orders)
    RelativeLayout relNearOrders;
    @BindView(R.id.swh_new_requests)
    Switch swhNewRequests;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_settings_notifications;
    }

    @Override
    protected boolean isFullScreen() {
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
    protected boolean isRecycle() {
        return false;
    }

    @Override
    protected boolean hideInputType() {
        return false;
    }

    @Override
    protected void initializeComponents() {
        // Only the exact type "driver" shows the new orders row. For drivers the switch is on only
        // when the stored online value is exactly "true"; any other value turns it off.
        if (mSharedPrefManager.getUserData().getType().equals("driver")) {
            relNewOrders.setVisibility(View.VISIBLE);
            if(mSharedPrefManager.getUserData().getOnline().equals("true")){
                swhNewRequests.setChecked(true);
            }else {
                swhNewRequests.setChecked(false);
            }
        } else {
            relNewOrders.setVisibility(View.GONE);

        }

        // The listener is attached after the initial setChecked, so setting the starting state
        // never sends a request.
        swhNewRequests.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // send the driver's online status to the server, unless the switch only went back
                // to the stored status
                if (String.valueOf(isChecked).equals(mSharedPrefManager.getUserData().getOnline())) {
                    return;
                }
                // Example: the stored value is "true" and the user turns the switch off, so
                // "false" differs and changeStatus("false") runs. If that fails, setChecked(true)
                // fires this listener again, "true" matches, and no second request goes out.
                if (isChecked) {
                    changeStatus("true");
                } else {
                    changeStatus("false");
                }
            }
        });
    }

    @OnClick(R.id.swh_adv)
    void isAdv() {

    }

    @OnClick(R.id.swh_near_requests)
    void isNearRequestsAlarm() {

    }

    public static void startActivity(AppCompatActivity mContext) {
        Intent intent = new Intent(mContext, SettingsNotificationsActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Shows a progress dialog, then sends the new online value along with the stored JWT as a
     * Bearer token, the platform "android" and the app language. The call runs asynchronously, and
     * both onResponse and onFailure hide the dialog.
     */
    private void changeStatus(String online) {
        showProgressDialog(getString(R.string.please_wait));
        RetroWeb.getClient().create(ServiceApi.class).changeStatus(47, "android",
                "Bearer " + mSharedPrefManager.getUserData().getJwt(), mLanguagePrefManager.getAppLanguage(), online)
                .enqueue(new Callback<RegisterResponse>() {
                    @Override
                    public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                        hideProgressDialog();
                        if (response.isSuccessful()) {
                            if (response.body().isSuccessfull()) {
                                // From now on the listener and the rollback paths compare against
                                // the online value in this returned user data.
                                mSharedPrefManager.setUserData(response.body().getData());
                            } else {
                                // A 2xx reply whose body reports failure shows the server's
                                // message, and the switch goes back to the stored status.
                                CommonUtil.makeToast(mContext, response.body().getMessage());
                                swhNewRequests.setChecked(mSharedPrefManager.getUserData().getOnline().equals("true"));
                            }

                        } else {
                            // The switch is reset before the error body is read, so it goes back
                            // even when parsing fails below.
                            swhNewRequests.setChecked(mSharedPrefManager.getUserData().getOnline().equals("true"));
                            try {
                                // A non-2xx body is parsed as BaseResponse to show its message; if
                                // reading or parsing the body fails, the error is only logged.
                                BaseResponse baseResponse = new Gson().fromJson(response.errorBody().string(), BaseResponse.class);
                                CommonUtil.makeToast(mContext, baseResponse.getMessage());
                            } catch (IOException | RuntimeException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RegisterResponse> call, Throwable t) {
                        // A transport failure reaches here instead of onResponse; the throwable
                        // goes to CommonUtil.handleException and the switch is reset the same way.
                        CommonUtil.handleException(mContext, t);
                        t.printStackTrace();
                        hideProgressDialog();
                        swhNewRequests.setChecked(mSharedPrefManager.getUserData().getOnline().equals("true"));
                    }
                });
    }
}
