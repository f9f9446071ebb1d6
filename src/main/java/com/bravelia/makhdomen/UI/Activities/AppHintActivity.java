/*
 * Shows the app's about page in the app language; page(lang) only builds the request for it and
 * does not send it.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.bravelia.makhdomen.Network.RetroWeb;
import com.bravelia.makhdomen.Network.ServiceApi;
import com.bravelia.makhdomen.models.TermsAboutPrivacyResonse;

import retrofit2.Call;

/**
 * About the app, from the server.
 */
public class AppHintActivity extends TermsActivity {

    public static void startActivity(AppCompatActivity activity) {
        activity.startActivity(new Intent(activity, AppHintActivity.class));
    }

    @Override
    protected Call<TermsAboutPrivacyResonse> page(String lang) {
        return RetroWeb.getClient().create(ServiceApi.class).getAbout(47, "android", lang);
    }
}
