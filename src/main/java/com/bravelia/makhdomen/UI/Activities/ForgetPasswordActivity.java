/*
 * Asks the server to start a password reset for a phone number and, on success, moves to the
 * code-entry screen. The send-code button, wired by the view binding, calls confirmPhone(). That
 * method blocks an empty entry and otherwise passes the text to askReset(). askReset() shows a
 * progress dialog, enqueues the Retrofit call and closes the dialog in both callbacks. A
 * successful reply opens ForgetPassCodeActivity with the same number and finishes this screen, so
 * back does not return here.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.bravelia.makhdomen.Network.RetroWeb;
import com.bravelia.makhdomen.Network.ServiceApi;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.base.ParentActivity;
import com.bravelia.makhdomen.models.BaseResponse;
import com.bravelia.makhdomen.utils.CommonUtil;
import com.bravelia.makhdomen.utils.ValidationUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPasswordActivity extends ParentActivity {

    /**
     * Assigned by the view binding from the et_activation_code view; it is null before binding and
     * after unbind.
     */
    EditText etMobile;


    public static void startActivity(AppCompatActivity activity) {
        Intent intent = new Intent(activity, ForgetPasswordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean hideInputType() {
        return true;
    }

    @Override
    protected boolean isRecycle() {
        return false;
    }

    @Override
    protected boolean isEnableToolbar() {
        return false;
    }

    @Override
    protected boolean isEnableBack() {
        return false;
    }

    @Override
    protected void initializeComponents() {

    }

    void confirmPhone(){
        // Only the exact empty string is rejected; input made only of spaces passes and is sent as
        // typed.
        if (etMobile.getText().toString().equals("")) {
            ValidationUtils.emptyValidation(etMobile, getResources().getString(R.string.fill_empty));
        } else {
            askReset( etMobile.getText().toString());
        }
    }

    public void askReset( String mobile){

        showProgressDialog(getString(R.string.please_wait));
        // enqueue runs the request off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so they can dismiss dialogs and show toasts directly.
        final Call<BaseResponse> call = RetroWeb.getClient().create(ServiceApi.class).askResetPass(47, "android", mobile);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgressDialog();


                // A 200 with an unsuccessful body shows the server's message. Any other status asks
                // for the phone again.
                if (response.code() == 200) {


                    if (response.body().isSuccessfull()) {


                        CommonUtil.makeToast(mContext, getResources().getString(R.string.sucess));
                        // The same number the request was made for is handed on, so the code
                        // screen works with the phone the user entered here.
                        ForgetPassCodeActivity.startActivity((AppCompatActivity) mContext,   mobile);

                        finish();
                    } else {
                        CommonUtil.makeToast(mContext, response.body().getMessage());
                    }

                } else {

                    CommonUtil.makeToast(mContext, getString(R.string.enter_your_phone));

                }


            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

                CommonUtil.handleException(mContext, t);
                // The error is reported first, then the dialog is dismissed, so a failed request
                // also closes the progress dialog.
                hideProgressDialog();

            }
        });


    }

}
