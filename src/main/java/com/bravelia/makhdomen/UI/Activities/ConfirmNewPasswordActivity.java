/*
 * Lets a logged-in user change their password. saveChanges runs isValid on the three fields and,
 * only when that passes, sends the old and new passwords with the stored user's token and the app
 * language. A success reply shows the server message and closes the screen. A rejected or non-2xx
 * reply shows the server's message and keeps the form open, so the user can correct it. The
 * confirmation field is checked only on the device and is never sent.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bravelia.makhdomen.Network.RetroWeb;
import com.bravelia.makhdomen.Network.ServiceApi;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.base.ParentActivity;
import com.bravelia.makhdomen.models.BaseResponse;
import com.bravelia.makhdomen.utils.CommonUtil;
import com.bravelia.makhdomen.utils.ValidationUtils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmNewPasswordActivity extends ParentActivity{
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_new_password)
    EditText etConfirmNewPassword;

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

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_confirm_new_password;
    }

    @Override
    protected void initializeComponents() {

    }

    @Override
    protected boolean isRecycle() {
        return false;
    }

    @Override
    protected boolean hideInputType() {
        return true;
    }

    @OnClick(R.id.btn_save_changes)
    void saveChanges(){
        if (isValid()){
            changePassword(etOldPassword.getText().toString(),etNewPassword.getText().toString());
        }
    }

    /**
     * Checks run in order and stop at the first failure, so at most one field is marked per tap;
     * for example, an empty old password is reported even when the new passwords differ. An empty
     * confirmation with a filled new password fails the match check.
     */
    private boolean isValid(){
        if (etOldPassword.getText().toString().equals("")){
            ValidationUtils.emptyValidation(etOldPassword, getString(R.string.please_fill_password));
            return false;
        }
        if (etNewPassword.getText().toString().equals("")){
            ValidationUtils.emptyValidation(etNewPassword, getString(R.string.please_fill_password));
            return false;
        }
        if (!etNewPassword.getText().toString().equals(etConfirmNewPassword.getText().toString())){
            ValidationUtils.checkMatch(etNewPassword,etConfirmNewPassword, getString(R.string.password_not_matches));
            return false;
        }
        return true;
    }


    public static void startActivity(AppCompatActivity myContext) {
        Intent intent = new Intent(myContext, ConfirmNewPasswordActivity.class);
        myContext.startActivity(intent);

    }


    private void changePassword(String oldPassword, String newPassword) {

        showProgressDialog(getString(R.string.please_wait));
        // The token is read from the stored user on each call, so this screen needs a logged-in
        // user with saved user data.
        RetroWeb.getClient().create(ServiceApi.class).changePassword(47, "android",
                "Bearer " + mSharedPrefManager.getUserData().getJwt(),
                mLanguagePrefManager.getAppLanguage(), oldPassword, newPassword)
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        hideProgressDialog();
                        // isSuccessful() accepts any 2xx status, unlike the exact 200 check in
                        // ConfirmActivationActivity.
                        if (response.isSuccessful()) {
                            if (response.body().isSuccessfull()) {
                                CommonUtil.makeToast(mContext,  response.body().getMessage());
                                // Closes the screen only when the server confirms the change; on a
                                // rejection the fields stay filled.
                                finish();
                            } else {
                                CommonUtil.makeToast(mContext,  response.body().getMessage());
                            }

                        } else {
                            // If reading or parsing the error body fails, control falls to the
                            // catch and no message is shown, only a logged stack trace.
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
                        // Unlike the other paths, this one hides the dialog only after the
                        // exception has been handled and logged.
                        CommonUtil.handleException(mContext, t);
                        t.printStackTrace();
                        hideProgressDialog();
                    }
                });
    }


}
