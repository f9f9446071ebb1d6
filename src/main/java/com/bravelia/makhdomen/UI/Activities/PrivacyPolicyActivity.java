/*
 * Shows the privacy policy in the given language; page(lang) only builds the request and does not
 * send it, passing the same two leading arguments as the app's other calls.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.bravelia.makhdomen.Network.RetroWeb;
import com.bravelia.makhdomen.Network.ServiceApi;
import com.bravelia.makhdomen.models.TermsAboutPrivacyResonse;

import retrofit2.Call;

/**
 * The app's privacy policy, from the server.
 */
public class PrivacyPolicyActivity extends TermsActivity {

    public static void startActivity(AppCompatActivity activity) {
        activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
    }

    @Override
    protected Call<TermsAboutPrivacyResonse> page(String lang) {
        return RetroWeb.getClient().create(ServiceApi.class).getPrivacy(47, "android", lang);
    }
}
