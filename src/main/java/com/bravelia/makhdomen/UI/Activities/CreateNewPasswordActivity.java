/*
 * Sets a new password using a token passed in by the caller, then logs the user in from the
 * server's reply. startActivity puts the token into the intent, initializeComponents reads it
 * back, and the submit click validates both fields before doResetPass sends the password with the
 * token. On a 200 reply with a success flag, the returned user is stored as the logged-in,
 * non-guest user. The app language is then taken from that user, and MainActivity opens in place
 * of this screen.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.bravelia.makhdomen.Network.RetroWeb;
import com.bravelia.makhdomen.Network.ServiceApi;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.base.ParentActivity;
import com.bravelia.makhdomen.models.RegisterResponse.RegisterResponse;
import com.bravelia.makhdomen.utils.CommonUtil;
import com.bravelia.makhdomen.utils.ValidationUtils;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateNewPasswordActivity extends ParentActivity {


    @BindView(R.id.et_new_password)
    EditText etNewPass;
    @BindView(R.id.et_confirm_new_password)
    EditText etConfirmNewPass;
    String token;

    /**
     * ParentActivity hooks for this screen: no back navigation and no toolbar, input hiding on,
     * not full screen.
     */
    @Override
    protected boolean isRecycle() {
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
    protected boolean hideInputType() {
        return true;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_create_new_password;
    }

    public static void startActivity(AppCompatActivity context, String token) {
        Intent intent = new Intent(context, CreateNewPasswordActivity.class);
        intent.putExtra("token", token);
        context.startActivity(intent);
    }

    @Override
    protected void initializeComponents() {
        // getExtras is non-null here when the screen is started through startActivity, and the
        // "token" key matches the one written there.
        token = getIntent().getExtras().getString("token");
    }

    @OnClick(R.id.btn_submit)
    void changePassword() {
        if (isValid()) {
            doResetPass(etNewPass.getText().toString(), token);
        }
    }

    /**
     * Stops at the first failing check: empty new password, then empty confirmation, then
     * mismatch. For example, "abc" and "abd" pass both empty checks and fail the match.
     */
    public boolean isValid() {

        if (etNewPass.getText().toString().equals("")) {
            ValidationUtils.emptyValidation(etNewPass, getResources().getString(R.string.please_fill_password));
            return false;
        } else if (etConfirmNewPass.getText().toString().equals("")) {
            ValidationUtils.emptyValidation(etConfirmNewPass, getResources().getString(R.string.fill_empty));
            return false;
        } else if (!etNewPass.getText().toString().equals(etConfirmNewPass.getText().toString())) {
            ValidationUtils.checkMatch(etNewPass, etConfirmNewPass, getResources().getString(R.string.password_not_matches));
            return false;
        }
        return true;
    }

    public void doResetPass(String pass, String token) {
        showProgressDialog(getString(R.string.please_wait));
        ServiceApi serviceApi = RetroWeb.getClient().create(ServiceApi.class);
        Call<RegisterResponse> myCall = serviceApi.doReset(47, "android", pass, token);

        myCall.enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {

                hideProgressDialog();

                // Only status 200 is inspected; any other HTTP status shows the generic error
                // toast.
                if (response.code() == 200) {
                    if (response.body().isSuccessfull()) {
                        // The user is stored before the language is set, because the language is
                        // read back through getUserData on the same manager.
                        mSharedPrefManager.setUserData(response.body().getData());
                        mSharedPrefManager.setLoginStatus(true);
                        mSharedPrefManager.setGuest(false);
                        mLanguagePrefManager.setAppLanguage(mSharedPrefManager.getUserData().getLang());
                        MainActivity.startActivity((AppCompatActivity) mContext);
                        finish();
                    } else {
                        CommonUtil.makeToast(mContext, response.body().getMessage());
                    }
                } else {
                    CommonUtil.makeToast(mContext, getString(R.string.unknown_error));
                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                hideProgressDialog();
                CommonUtil.handleException(mContext, t);
            }
        });
    }
}
