/*
 * Fetches a text page from the server in the app language and shows it in one TextView, with the
 * page's own name as the toolbar title. initializeComponents starts the request. getPrivacy then
 * shows a progress dialog and enqueues whatever call page returns, and the reply fills the text
 * and the title.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.bravelia.makhdomen.Network.RetroWeb;
import com.bravelia.makhdomen.Network.ServiceApi;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.base.ParentActivity;
import com.bravelia.makhdomen.models.TermsAboutPrivacyResonse;
import com.bravelia.makhdomen.utils.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TermsActivity extends ParentActivity {

    TextView tvPrivacyPolicy;

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_privacy_policy;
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
        getPrivacy(mLanguagePrefManager.getAppLanguage());

    }

    /**
     * The page this screen shows; the other text pages override it.
     */
    protected Call<TermsAboutPrivacyResonse> page(String lang) {
        return RetroWeb.getClient().create(ServiceApi.class).getTerms(47, "android", lang);
    }

    /**
     * The progress dialog is hidden in both callbacks. Only a 2xx reply updates the screen, and it
     * reads getData() without checking the success flag.
     */
    public void getPrivacy(String lang) {
        showProgressDialog(getString(R.string.please_wait));
        page(lang).enqueue(new Callback<TermsAboutPrivacyResonse>() {
            @Override
            public void onResponse(Call<TermsAboutPrivacyResonse> call, Response<TermsAboutPrivacyResonse> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {

                    tvPrivacyPolicy.setText(response.body().getData().getContent());
                    // The title comes from the reply, so the toolbar shows the server's page name
                    // rather than a fixed string.
                    setToolbarTitle(response.body().getData().getPage_name());
                }
            }

            @Override
            public void onFailure(Call<TermsAboutPrivacyResonse> call, Throwable t) {
                hideProgressDialog();
                CommonUtil.handleException(mContext, t);


            }
        });
    }
    /**
     * Always opens TermsActivity itself, even when called through a subclass, because static
     * methods are not overridden.
     */
    public static void startActivity(AppCompatActivity mContext) {
        Intent mIntent = new Intent(mContext, TermsActivity.class);
        mContext.startActivity(mIntent);

    }
}
