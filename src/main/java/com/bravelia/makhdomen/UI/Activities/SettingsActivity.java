/*
 * Settings menu screen: each row click opens another screen through that screen's static
 * startActivity helper, passing this activity's context. Sharing the app sends a plain-text
 * message instead, and logging out clears the stored login before the splash screen starts. The
 * bank accounts row is the only row whose visibility depends on stored user data.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.base.ParentActivity;

import butterknife.BindView;
import butterknife.OnClick;

public class SettingsActivity extends ParentActivity {

    @BindView(R.id.tv_bank_accounts)
    TextView tvBankAccounts;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_settings;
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

    /**
     * Checks the stored user's type: only the exact string "driver" shows the bank accounts row,
     * and any other type hides it with GONE, so it takes no space in the layout.
     */
    @Override
    protected void initializeComponents() {
        if (mSharedPrefManager.getUserData().getType().equals("driver")) {
        tvBankAccounts.setVisibility(View.VISIBLE);
        } else {
            tvBankAccounts.setVisibility(View.GONE);
        }
    }

    /**
     * Opens this screen with no extras, so the only data it reads comes from mSharedPrefManager.
     */
    public static void startActivity(AppCompatActivity mContext) {
        Intent intent = new Intent(mContext, SettingsActivity.class);
        mContext.startActivity(intent);
    }

    @OnClick(R.id.tv_registered_shops)
    void goToRegisteredShops() {
        // mContext is cast because each target helper takes an AppCompatActivity; the cast relies
        // on mContext being one.
        RegisteredShopsActivity.startActivity((AppCompatActivity) mContext);
    }

    @OnClick(R.id.tv_tone_type)
    void changeTone() {

    }

    @OnClick(R.id.tv_modify_profile)
    void goToEditProfile() {
        EditProfileActivity.startActivity((AppCompatActivity) mContext);
    }

    @OnClick(R.id.tv_bank_accounts)
    void goToBankAccounts() {
        BankAccountsActivity.startActivity((AppCompatActivity) mContext);
    }

    @OnClick(R.id.tv_complaint)
    void goToComplaints() {
        SuggestionsComplaintsActivity.startActivity((AppCompatActivity) mContext);
    }

    @OnClick(R.id.tv_lang_settings)
    void goToLangSettings() {
        ChangeLanguageActivity.startActivity((AppCompatActivity) mContext);

    }

    @OnClick(R.id.tv_share_app)
    void shareApp() {
        // Builds an implicit ACTION_SEND intent with a fixed plain-text message that carries a
        // store link, so the system picks which installed app shares it; no chooser is wrapped
        // around it.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check Makhdomeen app at: https://play.google.com/store/apps/details?id=com.app.makhdomen");
        sendIntent.setType("text/plain");
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(sendIntent);
    }

    @OnClick(R.id.tv_privacy_policy)
    void goToPrivacy() {
        PrivacyPolicyActivity.startActivity((AppCompatActivity) mContext);

    }

    @OnClick(R.id.tv_using_conditions)
    void goToUsing() {
        TermsActivity.startActivity((AppCompatActivity) mContext);

    }

    @OnClick(R.id.tv_app_hint)
    void goToAppHint() {
        AppHintActivity.startActivity((AppCompatActivity) mContext);

    }

    @OnClick(R.id.tv_as_mandoob)
    void workAsMandoob() {

        WorkAsMandoobActivity.startActivity((AppCompatActivity) mContext);

    }

    @OnClick(R.id.tv_log_out)
    void logout() {
        // The login flag is reset and Logout() is called before the splash screen starts, so that
        // screen starts from a logged-out state.
        mSharedPrefManager.setLoginStatus(false);
        mSharedPrefManager.Logout();
        SplashActivity.startActivity((AppCompatActivity) mContext);
        // Splash clears the task and finishing leaves settings too, so Back from sign-in cannot
        // return to a screen that reads the cleared user data.
        finish();
    }
}
