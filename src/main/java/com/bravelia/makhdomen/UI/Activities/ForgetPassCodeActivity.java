/*
 * Checks a reset code that the user enters for the mobile number passed in, and asks the server to
 * send the code again on request. A 30-second countdown runs when the screen opens; when it ends
 * the countdown hides and a resend link appears. Tapping the link restarts the countdown and calls
 * resendCode. A valid code returns a reset token, which is handed to CreateNewPasswordActivity
 * before this screen closes.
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
import com.bravelia.makhdomen.models.ResetCodeResponse;
import com.bravelia.makhdomen.utils.CommonUtil;
import com.bravelia.makhdomen.utils.ValidationUtils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPassCodeActivity extends ParentActivity {

    @BindView(R.id.timer)
    CountdownView timer;
    @BindView(R.id.tv_resend)
    TextView tvResend;
    @BindView(R.id.et_activation_code)
    EditText etCode;


    /**
     * Number taken from the launching intent under the "mobile" key; used by both the code check
     * and the resend request.
     */
    String mobile;


    /**
     * Callers must supply the number, because initializeComponents reads it from the extras with
     * no fallback.
     */
    public static void startActivity(AppCompatActivity appCompatActivity, String mobile) {
        Intent intent = new Intent(appCompatActivity, ForgetPassCodeActivity.class);


        intent.putExtra("mobile", mobile);
        appCompatActivity.startActivity(intent);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_forget_password_code;
    }

    @Override
    protected boolean hideInputType() {
        return true;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isEnableBack() {
        return false;
    }

    @Override
    protected boolean isEnableToolbar() {
        return false;
    }

    @Override
    protected boolean isRecycle() {
        return false;
    }

    @Override
    protected void initializeComponents() {
        mobile = getIntent().getExtras().getString("mobile");
        // 30000 ms gives the 30-second wait before the resend link is shown.
        timer.start(30000);
        for (int i = 0; i < 1000; i++)
            timer.updateShow(i);
        // When the countdown ends, the timer is swapped for the resend link so the user can ask
        // for a new code.
        timer.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                timer.setVisibility(View.GONE);
                tvResend.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.btn_activation_confirm)
    void validateCode() {
        // An empty field only shows a validation error on it; no request is sent.
        if (etCode.getText().toString().equals("")) {
            ValidationUtils.emptyValidation(etCode,  getResources().getString(R.string.fill_empty));
        } else {
            validateResetCode(mobile, etCode.getText().toString());
        }

    }


    @OnClick(R.id.tv_resend)
    void resend() {
        // Shows the timer again and restarts the same 30-second countdown as on open, then
        // requests a new code.
        timer.setVisibility(View.VISIBLE);
        tvResend.setVisibility(View.GONE);
        timer.start(30000);
        for (int i = 0; i < 1000; i++)
            timer.updateShow(i);
        timer.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                timer.setVisibility(View.GONE);
                tvResend.setVisibility(View.VISIBLE);
            }
        });
        resendCode(mobile);
    }


    /**
     * Shows the server's message both when the resend succeeds and when the server reports it
     * failed.
     */
    public void resendCode(String mobile) {
        showProgressDialog(getString(R.string.please_wait));
        RetroWeb.getClient().create(ServiceApi.class).resendReset(47, "android", mLanguagePrefManager.getAppLanguage(), mobile).enqueue(new Callback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgressDialog();
                // Only an HTTP 200 reply is read from the body; any other code is parsed from the
                // error body as a BaseResponse.
                if (response.code() == 200) {

                    if (response.body().isSuccessfull()) {
                        CommonUtil.makeToast(mContext, response.body().getMessage());


                    } else {
                        CommonUtil.makeToast(mContext, response.body().getMessage());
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
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                hideProgressDialog();
                CommonUtil.handleException(mContext, t);
            }
        });
    }




    /**
     * Sends the mobile number and the entered code; the reply decides whether to move on to
     * setting a new password.
     */
    public void validateResetCode(String mobile, String resetCode) {
        RetroWeb.getClient().create(ServiceApi.class).validateResetCode(47, "android", mobile, resetCode).enqueue(new Callback<ResetCodeResponse>() {

            @Override
            public void onResponse(Call<ResetCodeResponse> call, Response<ResetCodeResponse> response) {
                hideProgressDialog();
                if (response.code() == 200) {

                    if (response.body().isSuccessfull()) {

                        CommonUtil.makeToast(mContext, getResources().getString(R.string.sucess));
                        // Hands the reset token to the next screen and closes this one, so going
                        // back from there does not return to the code step.
                        CreateNewPasswordActivity.startActivity((AppCompatActivity) mContext,response.body().getData().getReset_token());
                        finish();
                    } else {
                        CommonUtil.makeToast(mContext, response.body().getMessage());
                    }
                } else {
                    // non-2xx responses carry their payload in the error body
                    try {
                        // Error replies are parsed as ResetCodeResponse and their error field
                        // shown, whereas a rejected 200 reply shows its message field.
                        CommonUtil.makeToast(mContext, new Gson().fromJson(response.errorBody().string(), ResetCodeResponse.class).getError());
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                    }
                }

            }


            @Override
            public void onFailure(Call<ResetCodeResponse> call, Throwable t) {
                CommonUtil.handleException(mContext, t);
                hideProgressDialog();
            }
        });
    }
}
