/*
 * Lets a newly registered user enter an activation code. The token passed to startActivity is sent
 * as a bearer credential in both the activation request and the resend request.
 * initializeComponents reads the token and starts a 30-second countdown; when the countdown ends,
 * the timer is hidden and the resend link is shown. Tapping resend reverses that swap, restarts
 * the countdown and asks the server for a new code. A successful activation stores the returned
 * user, marks the session as logged in and not a guest, adopts the user's language and replaces
 * this screen with the main screen. Both requests show a progress dialog, and every callback path
 * hides it first.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.google.gson.Gson;
import com.bravelia.makhdomen.Network.RetroWeb;
import com.bravelia.makhdomen.Network.ServiceApi;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.base.ParentActivity;
import com.bravelia.makhdomen.models.BaseResponse;
import com.bravelia.makhdomen.models.RegisterResponse.RegisterResponse;
import com.bravelia.makhdomen.utils.CommonUtil;
import com.bravelia.makhdomen.utils.ValidationUtils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmActivationActivity extends ParentActivity {

    /**
     * Token from the "auth" extra, set in initializeComponents and prefixed with "Bearer " for
     * each request.
     */
    private String auth;
    @BindView(R.id.et_activation_code)
    EditText etActivationCode;
    @BindView(R.id.timer)
    CountdownView timer;
    @BindView(R.id.tv_resend)
    TextView tvResend;

    /**
     * Puts the token under the "auth" key that initializeComponents reads back; jwt later becomes
     * the bearer credential for activation and resend.
     */
    public static void startActivity(AppCompatActivity mContext, String jwt) {
        Intent intent = new Intent(mContext, ConfirmActivationActivity.class);
        intent.putExtra("auth", jwt);
        mContext.startActivity(intent);
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean isEnableBack() {
        return false;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_confirm_activation;
    }

    @Override
    protected void initializeComponents() {

        // Reads the token before the countdown starts, so it is ready for a resend tapped after
        // the countdown ends.
        auth = getIntent().getExtras().getString("auth");

        // 30000 ms, so the resend link appears after 30 seconds.
        timer.start(30000);
        for (int i = 0; i < 1000; i++) {
            timer.updateShow(i);
        }
        // Once the countdown reaches zero, the listener swaps the timer for the resend link;
        // resend sets up the same swap again.
        timer.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                timer.setVisibility(View.GONE);
                tvResend.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected boolean isEnableToolbar() {
        return false;
    }

    @OnClick(R.id.btn_activation_confirm)
    void confirmActivation() {
        // Only a truly empty field is rejected, and only by marking the field with an error. Any
        // other text, even "  ", is sent exactly as typed, together with the current app language.
        if (etActivationCode.getText().toString().equals(""))
            ValidationUtils.emptyValidation(etActivationCode, getString(R.string.fill_empty));
        else {
            activateAccount("Bearer " + auth, mLanguagePrefManager.getAppLanguage(), etActivationCode.getText().toString());
        }
    }

    @Override
    protected boolean isRecycle() {
        return false;
    }

    @Override
    protected boolean hideInputType() {
        return true;
    }

    @OnClick(R.id.tv_resend)
    void resend() {
        // The link is hidden and the countdown restarted before the request is sent. Whatever the
        // server replies, the link cannot be tapped again until 30 seconds pass.
        timer.setVisibility(View.VISIBLE);
        tvResend.setVisibility(View.GONE);
        timer.start(30000);
        for (int i = 0; i < 1000; i++) {
            timer.updateShow(i);
        }
        timer.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                timer.setVisibility(View.GONE);
                tvResend.setVisibility(View.VISIBLE);
            }
        });

        // Uses the same token as activation; resendCode reads the language itself.
        resendCode("Bearer " + auth);
    }

    public void activateAccount(String authorization, String language, String code) {

        showProgressDialog(getString(R.string.please_wait));
        // Sends the fixed values 47 and "android" ahead of the caller's token, language and code;
        // the result arrives on the callbacks below.
        RetroWeb.getClient().create(ServiceApi.class).activateAccount(47, "android",
                authorization, language, code)
                .enqueue(new Callback<RegisterResponse>() {
                    @Override
                    public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                        hideProgressDialog();
                        // Only an exact 200 is handled as a normal reply here. A 200 whose body
                        // reports failure shows the server message and keeps the screen open for
                        // another try.
                        if (response.code() == 200) {
                            if (response.body().isSuccessfull()) {
                                // The user must be stored first, because getUserData() is read for
                                // its language two lines later.
                                mSharedPrefManager.setUserData(response.body().getData());
                                mSharedPrefManager.setLoginStatus(true);
                                mSharedPrefManager.setGuest(false);
                                mLanguagePrefManager.setAppLanguage(mSharedPrefManager.getUserData().getLang());
                                MainActivity.startActivity((AppCompatActivity) mContext);
                                // Removes this screen, so going back from the main screen does not
                                // return to activation.
                                finish();
                            } else
                                CommonUtil.makeToast(mContext, response.body().getMessage());
                        } else {
                            // A non-200 error body is parsed as BaseResponse so the server's
                            // message can be shown. If the body cannot be read or parsed, the
                            // error is only logged.
                            try {
                                BaseResponse baseResponse = new Gson().fromJson(response.errorBody().string(), BaseResponse.class);
                                CommonUtil.makeToast(mContext, baseResponse.getMessage());
                            } catch (IOException | RuntimeException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RegisterResponse> call, Throwable t) {
                        hideProgressDialog();
                        // Network or conversion failures go to the shared handler after the dialog
                        // has been dismissed.
                        CommonUtil.handleException(mContext, t);
                    }
                });
    }

    public void resendCode(String authorization) {

        showProgressDialog(getString(R.string.please_wait));
        // Mirrors activateAccount, except the language is read here and placed before the token in
        // the argument list.
        RetroWeb.getClient().create(ServiceApi.class).ResendCode(47, "android",
                mLanguagePrefManager.getAppLanguage(), authorization)
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        hideProgressDialog();
                        if (response.code() == 200) {
                            // Both outcomes only show the server message; the countdown was
                            // already restarted by resend.
                            if (response.body().isSuccessfull())
                                CommonUtil.makeToast(mContext, response.body().getMessage());
                            else
                                CommonUtil.makeToast(mContext, response.body().getMessage());
                        } else {
                            try {
                                BaseResponse baseResponse = new Gson().fromJson(response.errorBody().string(), BaseResponse.class);
                                CommonUtil.makeToast(mContext, baseResponse.getMessage());
                            } catch (IOException | RuntimeException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        hideProgressDialog();
                        CommonUtil.handleException(mContext, t);
                    }
                });
    }
}
