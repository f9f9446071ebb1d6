/*
 * Lets a signed-in user switch the app language from a spinner and applies the choice through the
 * server. initializeComponents fills the spinner with a disabled prompt followed by two language
 * entries. Picking an entry calls getLanguage with the stored JWT, the current language and the
 * new code. On a successful reply the new language is saved locally and into the cached user
 * model, then the app restarts from SplashActivity and this screen closes.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.bravelia.makhdomen.Network.RetroWeb;
import com.bravelia.makhdomen.Network.ServiceApi;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.base.ParentActivity;
import com.bravelia.makhdomen.models.ChangeLanguageResponse;
import com.bravelia.makhdomen.models.UserModel;
import com.bravelia.makhdomen.utils.CommonUtil;

import java.util.ArrayList;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeLanguageActivity extends ParentActivity {

    @BindView(R.id.spn_choose_lang)
    Spinner spnChooseLang;
    // spinner
    private ArrayList<String> spnChooseLangArray = new ArrayList<>();
    private ArrayAdapter<String> adapter;


    public static void startActivity(AppCompatActivity activity) {
        Intent intent = new Intent(activity, ChangeLanguageActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_lang_spinner;
    }

    @Override
    protected void initializeComponents() {

        // map data to spinner
        spnChooseLangArray.add(getResources().getString(R.string.choose_lang));
        spnChooseLangArray.add(getResources().getString(R.string.arabic));
        spnChooseLangArray.add(getResources().getString(R.string.english));

        // Index 0 is disabled, so the prompt still appears in the dropdown but cannot be chosen
        // there.
        adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_view, spnChooseLangArray) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                // The cast holds because an ArrayAdapter built with only a layout resource
                // requires that layout to be a TextView.
                TextView tv = (TextView) view;
                // The prompt row is drawn black and both language rows red, e.g. index 2 (English)
                // comes out red.
                if (position == 0) {
                    tv.setTextColor(Color.BLACK);
                } else if (position == 1) {
                    tv.setTextColor(Color.RED);
                } else if (position == 2) {
                    tv.setTextColor(Color.RED);
                }

                return view;
            }
        };
        adapter.setDropDownViewResource(R.layout.spinner_view);
        spnChooseLang.setAdapter(adapter);

        spnChooseLang.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Index 0, which the spinner holds at start, matches neither branch, so no request
                // is sent until a language is picked; index 1 sends "ar" and index 2 sends "en".
                if (position == 1) {
                    getLanguage("Bearer " + mSharedPrefManager.getUserData().getJwt(), mLanguagePrefManager.getAppLanguage(), "ar");

                } else if (position == 2) {
                    getLanguage("Bearer " + mSharedPrefManager.getUserData().getJwt(), mLanguagePrefManager.getAppLanguage(), "en");

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    @Override
    protected boolean hideInputType() {
        return false;
    }

    /**
     * jwt is the full authorization value with its Bearer prefix, lang is the language now in use
     * and newLanguage is the requested code; the progress dialog shown here is dismissed in both
     * callbacks.
     */
    private void getLanguage(String jwt, final String lang, final String newLanguage) {
        showProgressDialog(getString(R.string.please_wait));
        RetroWeb.getClient().create(ServiceApi.class).getLanguage(47, "android", jwt, lang, newLanguage).enqueue(new Callback<ChangeLanguageResponse>() {
            @Override
            public void onResponse(Call<ChangeLanguageResponse> call, Response<ChangeLanguageResponse> response) {
                hideProgressDialog();
                // A non-successful HTTP status only dismisses the dialog; otherwise the server's
                // isSuccessfull flag decides between applying the change and toasting its error
                // text.
                if (response.isSuccessful()) {

                    if (response.body().isSuccessfull()) {
                        // The preference takes newLanguage, while the cached user model takes the
                        // language echoed in the response data and is written back so later
                        // getUserData reads see it.
                        mLanguagePrefManager.setAppLanguage(newLanguage);
                        UserModel model = mSharedPrefManager.getUserData();
                        model.setLang(response.body().getData().getLang());
                        mSharedPrefManager.setUserData(model);
                        SplashActivity.startActivity((AppCompatActivity) mContext);
                        finish();
                    } else {
                        CommonUtil.makeToast(mContext, response.body().getError());
                    }

                }
            }

            @Override
            public void onFailure(Call<ChangeLanguageResponse> call, Throwable t) {
                // Transport or conversion failures are reported through CommonUtil before the
                // dialog is dismissed.
                CommonUtil.handleException(mContext, t);
                t.printStackTrace();
                hideProgressDialog();
            }
        });
    }


    @Override
    protected boolean isRecycle() {
        return false;
    }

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


}
