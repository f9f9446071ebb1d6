/*
 * Shows the terms for becoming a driver in the given language. It replaces getPrivacy(lang) with
 * its own request: a progress dialog shows while loading, then the page text goes into
 * tvPrivacyPolicy and the page name becomes the toolbar title.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.bravelia.makhdomen.Network.RetroWeb;
import com.bravelia.makhdomen.Network.ServiceApi;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.models.TermsConditionsResponse;
import com.bravelia.makhdomen.utils.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The terms a client accepts to become a driver, from the server.
 */
public class MandobTermsActivity extends TermsActivity {

    public static void startActivity(AppCompatActivity activity) {
        activity.startActivity(new Intent(activity, MandobTermsActivity.class));
    }

    @Override
    public void getPrivacy(String lang) {
        showProgressDialog(getString(R.string.please_wait));
        RetroWeb.getClient().create(ServiceApi.class).getMandobTerms(47, "android", lang).enqueue(new Callback<TermsConditionsResponse>() {
            @Override
            public void onResponse(Call<TermsConditionsResponse> call, Response<TermsConditionsResponse> response) {
                hideProgressDialog();
                // Any successful HTTP reply is shown; this code checks no success flag in the
                // body.
                if (response.isSuccessful()) {
                    tvPrivacyPolicy.setText(response.body().getData().getContent());
                    setToolbarTitle(response.body().getData().getPage_name());
                }
            }

            @Override
            public void onFailure(Call<TermsConditionsResponse> call, Throwable t) {
                // The dialog is hidden on both paths, so it never stays up.
                hideProgressDialog();
                CommonUtil.handleException(mContext, t);
            }
        });
    }
}
