/*
 * Registration screen that collects name, mobile, email, city, gender and password, checks them,
 * then sends either a plain sign-up with gender or a social sign-up with the social type and token
 * taken from the launching intent. City and gender share one ListDialog: goCity fetches the cities
 * from the server before showing it, goGender builds a local three-entry list, and pickType tells
 * onItemClick which field to fill. initializeComponents must run first, because it reads the
 * extras, the FCM token and the stored coordinates that signup later sends. On a successful reply
 * an active account is saved and MainActivity opens; any other account opens the activation screen
 * with the returned token, and this screen finishes in both cases.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.bravelia.makhdomen.GPS.LocationTracker;
import com.bravelia.makhdomen.Network.RetroWeb;
import com.bravelia.makhdomen.Network.ServiceApi;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.UI.views.ListDialog;
import com.bravelia.makhdomen.base.ParentActivity;
import com.bravelia.makhdomen.fcm.MyFirebaseInstanceIDService;
import com.bravelia.makhdomen.listners.OnItemClickListener;
import com.bravelia.makhdomen.models.ListDataResponse.ListModel;
import com.bravelia.makhdomen.models.ListDataResponse.ListResponse;
import com.bravelia.makhdomen.models.RegisterResponse.RegisterResponse;
import com.bravelia.makhdomen.utils.CommonUtil;
import com.bravelia.makhdomen.utils.ValidationUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpActivity extends ParentActivity implements OnItemClickListener {
    EditText etCity;
    EditText etGender;
    EditText etPassword;
    EditText etConfirmPassword;
    EditText etMobNumber;
    EditText etUserName;
    EditText etMail;
    /**
     * Filled from the intent extras by getBundleData. name and email prefill the form, and
     * social_type and social_token are sent, only when type is "social".
     */
    String name, email, social_type, social_token;
    /**
     * Launch mode from the "type" extra. initializeComponents and signup call equals on it, so the
     * extra must be present.
     */
    String type;
    /**
     * Stay 0.0 when the stored coordinates are missing or cannot be parsed, because that exception
     * is swallowed. They are sent as text, so 0.0 goes out as "0.0".
     */
    double lat, lng;
    /**
     * mListmodels holds the cities from the latest getCities reply and gListmodels the three local
     * gender entries. onItemClick indexes into whichever list pickType points at.
     */
    ArrayList<ListModel> mListmodels, gListmodels;
    ListDialog listDialog;
    /**
     * cityModel supplies the numeric city id that signup sends; it is set only in onItemClick.
     */
    ListModel cityModel, genderModel;
    // pickType tells onItemClick which list the shared dialog shows: "city" or "gender"
    String gender = "", pickType = "";

    /**
     * Read once in initializeComponents and sent with either kind of sign-up request.
     */
    String fcmToken;

    /**
     * All five extras are read back in getBundleData(). A "type" of "social" prefills name and
     * email and sends the social type and token instead of gender.
     */
    public static void startActivity(AppCompatActivity activity, String type, String name, String email, String social_type, String social_token) {
        Intent intent = new Intent(activity, SignUpActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        intent.putExtra("email", email);
        intent.putExtra("social_type", social_type);
        intent.putExtra("social_token", social_token);
        activity.startActivity(intent);
    }

    /**
     * Reads back the five extras written by startActivity. getExtras() must be non-null, so the
     * screen has to be launched with extras.
     */
    public void getBundleData() {
        type = getIntent().getExtras().getString("type");
        name = getIntent().getExtras().getString("name");
        email = getIntent().getExtras().getString("email");
        social_type = getIntent().getExtras().getString("social_type");
        social_token = getIntent().getExtras().getString("social_token");
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_sign_up_mandoob;
    }

    @Override
    protected boolean isEnableToolbar() {
        return false;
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
        return true;
    }

    @Override
    protected void initializeComponents() {
        // The coordinates used for sign-up are read from the stored preferences below, not taken
        // from this tracker directly.
        new LocationTracker(mContext).startLocationTracking();


        // Must run before the type check below, which needs type to be set.
        getBundleData();
        fcmToken = MyFirebaseInstanceIDService.getToken_2(mContext);
        // If the latitude fails to parse, the longitude is not attempted. Both keep their previous
        // values, which are 0.0 on a fresh screen.
        try {
            lat = Double.parseDouble(mSharedPrefManager.getMyLat());
            lng = Double.parseDouble(mSharedPrefManager.getMyLng());
        } catch (Exception e) {
        }
        // A social sign-up prefills the email and name passed in the extras. A plain sign-up
        // leaves these fields empty.
        if (type.equals("social")) {
            etMail.setText(email);
            etUserName.setText(name);
        }
    }

    void goCity() {
        // Set before the request, so the later onItemClick treats the pick as a city.
        pickType = "city";
        getCities();
    }

    void goGender() {
        pickType = "gender";
        // Rebuilt on every tap. The order male, female, undefined must match the position mapping
        // in onItemClick. All three entries have id 1, so only their position tells them apart.
        gListmodels = new ArrayList<ListModel>();
        gListmodels.add(new ListModel(1, getString(R.string.male)));
        gListmodels.add(new ListModel(1, getString(R.string.female)));
        gListmodels.add(new ListModel(1, getString(R.string.undefined)));
        listDialog = new ListDialog(mContext, this, gListmodels, getString(R.string.gender));
        listDialog.show();
    }

    /**
     * Checks the fields in a fixed order and returns false at the first problem, flagging only
     * that field. For example, an empty name and an empty mobile report only the name. Gender is
     * checked through the gender string, not etGender's text. The password match is checked last.
     */
    public boolean isValid() {

        if (etUserName.getText().toString().equals("")) {
            ValidationUtils.emptyValidation(etUserName, getResources().getString(R.string.please_fill_name));

            return false;
        } else if (etMobNumber.getText().toString().equals("")) {
            ValidationUtils.emptyValidation(etMobNumber, getResources().getString(R.string.please_fill_mobile_number));
            return false;
        } else if (etCity.getText().toString().equals("")) {
            ValidationUtils.emptyValidation(etCity, getResources().getString(R.string.fill_empty));
            return false;
        } else if (etPassword.getText().toString().equals("")) {
            ValidationUtils.emptyValidation(etPassword, getResources().getString(R.string.please_fill_password));
            return false;
        } else if (etMail.getText().toString().equals("")) {
            ValidationUtils.emptyValidation(etMail, getResources().getString(R.string.please_fill_email));
            return false;
        } else if (gender.equals("")) {
            ValidationUtils.emptyValidation(etGender, getResources().getString(R.string.please_fill_gender));
            return false;
        } else if (!etPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
            ValidationUtils.checkMatch(etPassword, etConfirmPassword, getResources().getString(R.string.password_not_matches));
            return false;
        }

        return true;
    }

    /**
     * Plain registration: shows a progress dialog and sends the form with the gender value. The
     * dialog is hidden again in both callbacks.
     */
    private void getSignup(String lang, String name, String email, String mobile, int city, String password, String latitude, String longitude,
                           String fcmToken, String gender) {
        showProgressDialog(getResources().getString(R.string.please_wait));
        RetroWeb.getClient().create(ServiceApi.class).getSignup(47, "android", lang, name, email, mobile, city, password, latitude, longitude, fcmToken, "android", gender).enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                SignUpActivity.this.hideProgressDialog();
                // Only HTTP 200 is treated as a reply; any other code shows the generic
                // unknown-error toast.
                if (response.code() == 200) {
                    // On a 200 reply whose success flag is false, the form stays open and shows
                    // the fixed-text toast below.
                    if (response.body().isSuccessfull()) {
                        // Only "active" logs the user in here: it saves the user data, the login
                        // flag and the guest flag, and switches the app language to the user's
                        // before MainActivity opens.
                        if (response.body().getData().getActive().equals("active")) {
                            mSharedPrefManager.setUserData(response.body().getData());
                            mSharedPrefManager.setLoginStatus(true);
                            mSharedPrefManager.setGuest(false);
                            // Reads the language back from the user data saved just above, so
                            // setUserData must come first.
                            mLanguagePrefManager.setAppLanguage(mSharedPrefManager.getUserData().getLang());
                            MainActivity.startActivity((AppCompatActivity) mContext);
                        } else {
                            // account not active yet: go to activation with the returned token
                            ConfirmActivationActivity.startActivity((AppCompatActivity) mContext, response.body().getData().getJwt());
                        }
                        // Closes the sign-up screen after either branch, so Back does not return
                        // to the filled form.
                        finish();
                    } else {
                        CommonUtil.makeToast(mContext, "هذا الرقم او الايميل مسجل بالفعل");
                    }
                } else {
                    CommonUtil.makeToast(mContext, getString(R.string.unknown_error));

                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {

                CommonUtil.handleException(mContext, t);
                Log.e("ERRRR", "" + t.getMessage());
                t.printStackTrace();
                hideProgressDialog();

            }
        });
    }

    /**
     * Social registration: the same form and reply handling as getSignup, but it sends the social
     * type and token in place of gender.
     */
    private void socialSignUp(String lang, String name, String email, String mobile, int city, String password, String latitude, String longitude,
                              String fcmToken, String socialType, String socialToken) {
        showProgressDialog(getResources().getString(R.string.please_wait));
        RetroWeb.getClient().create(ServiceApi.class).socialSignup(47, "android", lang, name, email, mobile, city, password, latitude, longitude, fcmToken, "android", socialType, socialToken).enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                hideProgressDialog();
                if (response.code() == 200) {
                    if (response.body().isSuccessfull()) {
                        if (response.body().getData().getActive().equals("active")) {
                            mSharedPrefManager.setUserData(response.body().getData());
                            mSharedPrefManager.setLoginStatus(true);
                            mSharedPrefManager.setGuest(false);
                            mLanguagePrefManager.setAppLanguage(mSharedPrefManager.getUserData().getLang());
                            MainActivity.startActivity((AppCompatActivity) mContext);
                        } else {
                            ConfirmActivationActivity.startActivity((AppCompatActivity) mContext, response.body().getData().getJwt());
                        }
                        finish();
                    }
                } else {
                    CommonUtil.makeToast(mContext, getString(R.string.unknown_error));

                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {

                CommonUtil.handleException(mContext, t);
                t.printStackTrace();
                hideProgressDialog();
            }
        });
    }

    /**
     * Bound to the sign-in link. It finishes this screen instead of starting a new activity.
     */
    void signin() {
        finish();

    }

    /**
     * Bound to the sign-up button. Nothing is sent unless isValid passes; then type picks the
     * request. cityModel.getId() needs a city chosen through the dialog. Coordinates are sent as
     * text, so a latitude of 30.5 goes out as "30.5".
     */
    void signup() {
        if (isValid()) {

            if (type.equals("social")) {
                socialSignUp(mLanguagePrefManager.getAppLanguage(), etUserName.getText().toString(),
                        etMail.getText().toString(), etMobNumber.getText().toString(),
                        cityModel.getId(), etPassword.getText().toString(),
                        lat + "", lng + "", fcmToken, social_type, social_token);
            } else {
                getSignup(mLanguagePrefManager.getAppLanguage(), etUserName.getText().toString(),
                        etMail.getText().toString(), etMobNumber.getText().toString(),
                        cityModel.getId(), etPassword.getText().toString(),
                        lat + "", lng + "", fcmToken, gender);
            }
        }

    }


    /**
     * One callback serves both dialogs. pickType, set by goCity or goGender, picks the branch.
     */
    @Override
    public void onItemClick(View view, int position) {
        // Dismissed first, whichever list was shown.
        listDialog.dismiss();
        if (pickType.equals("city")) {
            // position indexes the city list from the latest getCities reply, the same list that
            // this dialog displays.
            cityModel = mListmodels.get(position);
            etCity.setText(cityModel.getName());
        } else {
            // positions follow the order built in goGender()
            if (position == 0) {
                gender = "male";
            } else if (position == 1) {
                gender = "female";
            } else {
                // For example, position 2, shown as undefined, is sent as "others". gender is what
                // isValid checks and what getSignup sends.
                gender = "others";
            }
            genderModel = gListmodels.get(position);
            etGender.setText(genderModel.getName());
        }


    }

    /**
     * Fetches the cities on every tap of the city field. It opens the dialog only on a 2xx reply
     * whose success flag is true; otherwise no dialog appears.
     */
    public void getCities() {
        showProgressDialog(getString(R.string.please_wait));
        RetroWeb.getClient().create(ServiceApi.class).getcities(47, "android", mLanguagePrefManager.getAppLanguage()).enqueue(new Callback<ListResponse>() {
            @Override
            public void onResponse(Call<ListResponse> call, Response<ListResponse> response) {
                hideProgressDialog();

                if (response.isSuccessful()) {
                    if (response.body().isSuccessfull()) {

                        // Replaces the previous list, so onItemClick positions refer to this
                        // dialog's items.
                        mListmodels = response.body().getData();
                        listDialog = new ListDialog(mContext, SignUpActivity.this, mListmodels, getString(R.string.cities));
                        listDialog.show();
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<ListResponse> call, Throwable t) {
                hideProgressDialog();
                CommonUtil.handleException(mContext, t);


            }
        });
    }
}
