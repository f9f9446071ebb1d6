/*
 * Runs the sign-in screen, which lets the user in by mobile number and password, by Facebook, by
 * Google, or as a guest. initializeComponents starts location tracking, requests permissions,
 * reads the push token and builds the Google and Facebook clients, so it must run before any click
 * handler. Each sign-in flow sends one ServiceApi request and reads the RegisterResponse the same
 * way: an active account is saved to mSharedPrefManager and opens MainActivity, an inactive one
 * opens ConfirmActivationActivity with its jwt, and a social account the server does not know
 * opens SignUpActivity prefilled. The activity finishes once the server answers with a successful
 * HTTP status, except when a phone sign-in is refused.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.karan.churi.PermissionManager.PermissionManager;
import com.bravelia.makhdomen.GPS.LocationTracker;
import com.bravelia.makhdomen.Network.RetroWeb;
import com.bravelia.makhdomen.Network.ServiceApi;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.base.ParentActivity;
import com.bravelia.makhdomen.fcm.MyFirebaseInstanceIDService;
import com.bravelia.makhdomen.models.RegisterResponse.RegisterResponse;
import com.bravelia.makhdomen.utils.CommonUtil;
import com.bravelia.makhdomen.utils.ValidationUtils;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import java.util.Arrays;

import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the Google connection-failure listener because enableAutoManage in
 * initializeComponents registers this activity as that listener.
 */
public class SignInTypesActivity extends ParentActivity implements GoogleApiClient.OnConnectionFailedListener{

    /**
     * Lets another activity open this screen without building the Intent itself.
     */
    public static void startActivity(AppCompatActivity context) {
        context.startActivity(new Intent(context, SignInTypesActivity.class));
    }

    @BindView(R.id.et_mob_number)
    EditText etMobNumber;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_sign_in_facebook)
    LoginButton loginButton;
    @BindView(R.id.btn_sign_in_twitter)
    TwitterLoginButton twitterButton;
    @BindView(R.id.sign_in_button)
    SignInButton signInButton;
    private PermissionManager permission;

    private static final String TAG = SignInTypesActivity.class.getSimpleName();

    /**
     * Coordinates sent with the phone sign-in; they stay 0.0 unless signin() manages to parse the
     * values stored in mSharedPrefManager.
     */
    double lat,lng;
    /**
     * Request code that lets onActivityResult tell the Google sign-in result apart from other
     * results, including Facebook's.
     */
    private static final int RC_SIGN_IN = 7;
    private CallbackManager callbackManager;
    private GoogleApiClient googleApiClient;

    /**
     * name and email are filled by the Facebook Graph callback and later passed to SignUpActivity
     * when the server does not know the account.
     */
    String name,email,first_name,last_name,id,text;
    String socialType;
    String socialToken;
    String pic;
    LocationManager locationManager;

    /**
     * Read once in initializeComponents and sent with every sign-in request, so a flow started
     * before that call would send a null token.
     */
    private String fcmToken;

    /**
     * These overrides answer ParentActivity's configuration questions: full screen and input
     * hiding are on, while recycle, back and toolbar are off.
     */
    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean hideInputType() {
        return true;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_sign_in_types;
    }

    @Override
    protected boolean isRecycle() {
        return false;
    }

    @Override
    protected boolean isEnableBack() { return false; }

    @Override
    protected boolean isEnableToolbar() {
        return false;
    }

    /**
     * Creates googleApiClient, callbackManager and locationManager, which the click handlers and
     * onActivityResult use without null checks.
     */
    @Override
    protected void initializeComponents() {
        LocationTracker locationTracker = new LocationTracker(mContext);
        locationTracker.startLocationTracking();

        permission = new PermissionManager() {
        };
        permission.checkAndRequestPermissions(this);
        fcmToken = MyFirebaseInstanceIDService.getToken_2(mContext);
        // requestEmail makes acct.getEmail() in handleSignInResult carry the address that prefills
        // SignUpActivity.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        signInButton.setScopes(gso.getScopeArray());
        // enableAutoManage ties the client's connection to this activity's lifecycle and sends
        // connection failures to onConnectionFailed.
        googleApiClient = new GoogleApiClient.Builder(mContext).enableAutoManage(this, this).addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();
        // Facebook results reach the callback below only because onActivityResult forwards every
        // result to this manager.
        callbackManager = CallbackManager.Factory.create();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The email permission is what lets the Graph request return the email field; without it
        // the request falls into the catch branch.
        loginButton.setReadPermissions(Arrays.asList("public_profile", "email"));
        // Registered on the LoginManager singleton, so this callback fires when the hidden
        // LoginButton is clicked through signinWithFacebook.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                loginButton.setVisibility(View.GONE);
                Log.e("JSONvvvv", "" + loginResult.toString());
                // Fetches the fields listed in the Bundle below; onCompleted runs only after
                // executeAsync is called at the end of onSuccess.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {

                            @Override
                            public void onCompleted(final JSONObject object, GraphResponse response) {
                                Log.e("JSONvvvv", "" + response.getJSONObject().toString());
                                // getString throws when the profile has no email, which moves
                                // control to the catch block; that block repeats the request with
                                // a built address.
                                try {
                                    email = object.getString("email");
                                    name = object.getString("name");
                                    first_name = object.optString("first_name");
                                    last_name = object.optString("last_name");
                                    Log.e("KOKOK", email);
                                    showProgressDialog(getString(R.string.please_wait));
                                    // Looks the user up by provider "facebook" and the Facebook
                                    // user id, and sends fcmToken with it.
                                    RetroWeb.getClient().create(ServiceApi.class).socialAuth(47, "android", mLanguagePrefManager.getAppLanguage(), "facebook", object.optString("id"), fcmToken, "android").enqueue(new Callback<RegisterResponse>() {
                                        @Override
                                        public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                                            Log.e("dsfdsf", "" + response.code());

                                            hideProgressDialog();
                                            // A successful HTTP reply whose body is not successful
                                            // means the server has no account for this Facebook
                                            // id, so the user goes to sign-up with name, email,
                                            // provider and id prefilled.
                                            if (response.isSuccessful()) {
                                                if (response.body().isSuccessfull()) {
                                                    // Only the exact string "active" logs the user in;
                                                    // any other value sends them to activation with the
                                                    // returned jwt.
                                                    if (response.body().getData().getActive().equals("active")) {
                                                        mSharedPrefManager.setUserData(response.body().getData());
                                                        mSharedPrefManager.setLoginStatus(true);
                                                        mSharedPrefManager.setGuest(false);
                                                        mLanguagePrefManager.setAppLanguage(mSharedPrefManager.getUserData().getLang());
                                                        MainActivity.startActivity((AppCompatActivity) mContext);
                                                    } else {
                                                        ConfirmActivationActivity.startActivity((AppCompatActivity)mContext,response.body().getData().getJwt());
                                                    }

                                                } else {
                                                    SignUpActivity.startActivity((AppCompatActivity) mContext, "social", name, email, "facebook", object.optString("id"));
                                                }
                                                // Finishing here removes the sign-in screen, so Back
                                                // from the next screen does not return to it.
                                                finish();
                                            } else {
                                                hideProgressDialog();
                                                // An HTTP error also leads to sign-up, but the
                                                // activity is not finished and stays underneath.
                                                SignUpActivity.startActivity((AppCompatActivity) mContext, "social", name, email, "facebook", object.optString("id"));
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<RegisterResponse> call, Throwable t) {
                                            Log.e("dsfdsf", "" + t.getMessage());
                                            CommonUtil.handleException(mContext, t);
                                            t.printStackTrace();
                                            hideProgressDialog();
                                        }
                                    });
                                    // Runs right after the request is queued, not after its reply,
                                    // and ends the Facebook session so the next tap starts a new
                                    // Facebook login.
                                    LoginManager.getInstance().logOut();

                                } catch (Exception ex) {
                                    try {
                                        email = object.optString("id") + "@facebook.com";
                                        name = object.getString("name");
                                        first_name = object.optString("first_name");
                                        last_name = object.optString("last_name");
                                        Log.e("KOKOK", email);
                                        showProgressDialog(getString(R.string.please_wait));
                                        RetroWeb.getClient().create(ServiceApi.class).socialAuth(47, "android", mLanguagePrefManager.getAppLanguage(), "facebook", object.optString("id"), fcmToken, "android").enqueue(new Callback<RegisterResponse>() {
                                            @Override
                                            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                                                Log.e("dsfdsf", "" + response.code());

                                                hideProgressDialog();
                                                if (response.isSuccessful()) {
                                                    if (response.body().isSuccessfull()) {
                                                        if (response.body().getData().getActive().equals("active")) {
                                                            mSharedPrefManager.setUserData(response.body().getData());
                                                            mSharedPrefManager.setLoginStatus(true);
                                                            mSharedPrefManager.setGuest(false);
                                                            mLanguagePrefManager.setAppLanguage(mSharedPrefManager.getUserData().getLang());
                                                            MainActivity.startActivity((AppCompatActivity) mContext);
                                                        } else {
                                                            ConfirmActivationActivity.startActivity((AppCompatActivity)mContext,response.body().getData().getJwt());
                                                        }
                                                    } else {
                                                        SignUpActivity.startActivity((AppCompatActivity) mContext, "social", name, email, "facebook", object.optString("id"));
                                                    }
                                                    finish();
                                                } else {
                                                    hideProgressDialog();
                                                    SignUpActivity.startActivity((AppCompatActivity) mContext, "social", name, email, "facebook", object.optString("id"));
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                                                Log.e("dsfdsf", "" + t.getMessage());
                                                CommonUtil.handleException(mContext, t);
                                                t.printStackTrace();
                                                hideProgressDialog();
                                            }
                                        });
                                        LoginManager.getInstance().logOut();
                                    } catch (Exception exq) {
                                        Log.e("AF", "afs");
                                    }
                                }
                            }
                        });
                // The "fields" parameter limits the Graph response to id, name, first_name,
                // last_name and email.
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name,first_name,last_name,email");
                request.setParameters(parameters);
                request.executeAsync();

            }

            // A cancelled or failed Facebook login does nothing, so the user stays on this screen
            // with no message.
            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException e) {

            }
        });
    }

    /**
     * Forwards to callbackManager first so Facebook results reach the LoginManager callback, then
     * picks the Google result out by RC_SIGN_IN.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Google sign-in result
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }

    }

    @OnClick(R.id.tv_forget_password)
    void forgetPassword() {
        ForgetPasswordActivity.startActivity((AppCompatActivity) mContext);
    }

    /**
     * The GPS dialog does not block: the request is sent at once, whether or not the user enables
     * location.
     */
    @OnClick(R.id.btn_sign_in)
    void signin() {
        if (validation()) {

            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                buildAlertMessageNoGps();
            // If the stored coordinates are missing or not numeric, parseDouble throws and lat and
            // lng keep their previous values, 0.0 on the first try.
            try {
                lat = Double.parseDouble(mSharedPrefManager.getMyLat());
                lng = Double.parseDouble(mSharedPrefManager.getMyLng());
            } catch (Exception exq) {

            }
            signin(etMobNumber.getText().toString(), etPassword.getText().toString());
        }
    }

    /**
     * The Google result comes back through onActivityResult with RC_SIGN_IN and is handled by
     * handleSignInResult.
     */
    @OnClick(R.id.ib_google_plus)
    void signinWithGooglePlus() {
        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(googleApiClient), RC_SIGN_IN);
    }

    @OnClick(R.id.ib_twitter)
    void signinWithTwitter(){

    }

    /**
     * Clicks the Facebook LoginButton in code, which starts its login and the callback registered
     * in initializeComponents.
     */
    @OnClick(R.id.ib_facebook)
    void signinWithFacebook() {
        loginButton.performClick();
    }

    /**
     * Opens MainActivity without changing the saved login or guest status, and leaves this screen
     * in the back stack.
     */
    @OnClick(R.id.btn_guest)
    void goAsGuest() {
        MainActivity.startActivity((AppCompatActivity) mContext);
    }

    @OnClick(R.id.tv_register_now)
    void registerNow() {
        // Sign-up without a social account passes mode "noSocial" and "0" for each of the four
        // social fields.
        SignUpActivity.startActivity((AppCompatActivity) mContext, "noSocial", "0", "0", "0", "0");
    }

    /**
     * Checks the mobile number first, so only the first empty field shows its error; a field
     * holding only spaces counts as filled.
     */
    public boolean validation() {
        if (etMobNumber.getText().toString().equals("")) {
            ValidationUtils.emptyValidation(etMobNumber, getResources().getString(R.string.please_fill_mobile_number));
            return false;
        } else if (etPassword.getText().toString().equals("")) {
            ValidationUtils.emptyValidation(etPassword, getResources().getString(R.string.please_fill_password));
            return false;
        }
        return true;
    }


    /**
     * Unlike the social flows, a refused login shows a toast and stays here instead of opening
     * sign-up, and an HTTP error shows unknown_error.
     */
    private void signin(String mobile, String password) {
        showProgressDialog(getString(R.string.please_wait));
        RetroWeb.getClient().create(ServiceApi.class).getSignin(47, "android", mLanguagePrefManager.getAppLanguage(), mobile, password, lat, lng,fcmToken,"android").enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body().isSuccessfull()) {
                        if (response.body().getData().getActive().equals("active")) {
                            mSharedPrefManager.setUserData(response.body().getData());
                            mSharedPrefManager.setLoginStatus(true);
                            mSharedPrefManager.setGuest(false);
                            mLanguagePrefManager.setAppLanguage(mSharedPrefManager.getUserData().getLang());
                            MainActivity.startActivity((AppCompatActivity) mContext);
                        }else {
                            ConfirmActivationActivity.startActivity((AppCompatActivity)mContext,response.body().getData().getJwt());
                        }
                        finish();
                    } else {
                        // Shows a fixed message written in the code rather than one taken from a
                        // string resource.
                        CommonUtil.makeToast(mContext, "رقم الهاتف و كلمة السر غير صحيح");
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
     * The dialog cannot be dismissed by tapping outside; Yes opens the system location settings
     * and No only closes it.
     */
    public void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(mContext.getResources().getString(R.string.your_gps_not_enabled))
                .setCancelable(false)
                .setPositiveButton(mContext.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton(mContext.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * On success, sends the Google account id to socialAuth and handles the reply the same way as
     * the Facebook flow, prefilling sign-up with the Google name and email.
     */
    private void handleSignInResult(GoogleSignInResult result) {

        Log.d(TAG, "handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {
            // Signed in successfully, show authenticated UI.
            final GoogleSignInAccount acct = result.getSignInAccount();
            Log.e(TAG, "display name: " + acct.getDisplayName());
            final String personName = acct.getDisplayName();
            final String email = acct.getEmail();
            Log.e(TAG, "Name: " + personName + ", email: " + email);
            showProgressDialog(getString(R.string.please_wait));
            RetroWeb.getClient().create(ServiceApi.class).socialAuth(47, "android", mLanguagePrefManager.getAppLanguage(), "google", acct.getId(), fcmToken, "android").enqueue(new Callback<RegisterResponse>() {
                @Override
                public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                    Log.e("dsfdsf", "" + response.code());
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        if (response.body().isSuccessfull()) {
                            if (response.body().getData().getActive().equals("active")) {
                                mSharedPrefManager.setUserData(response.body().getData());
                                mSharedPrefManager.setLoginStatus(true);
                                mSharedPrefManager.setGuest(false);
                                mLanguagePrefManager.setAppLanguage(mSharedPrefManager.getUserData().getLang());
                                MainActivity.startActivity((AppCompatActivity) mContext);
                            }else {
                                ConfirmActivationActivity.startActivity((AppCompatActivity)mContext,response.body().getData().getJwt());
                            }
                        } else {
                            SignUpActivity.startActivity((AppCompatActivity) mContext, "social", personName, email, "google", acct.getId());
                        }
                        finish();
                    } else {
                        hideProgressDialog();
                        SignUpActivity.startActivity((AppCompatActivity) mContext, "social", personName, email, "google", acct.getId());
                    }
                }

                @Override
                public void onFailure(Call<RegisterResponse> call, Throwable t) {
                    CommonUtil.handleException(mContext, t);
                    t.printStackTrace();
                    hideProgressDialog();
                }
            });
            // Hides the Google button as soon as the request is queued, before the server has
            // answered.
            updateUI(true);
        } else {
            updateUI(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Connection failures are only logged; the Google button stays usable.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.d(TAG, "onConnectionFailed:" + connectionResult);
    }


    /**
     * Shows the Google sign-in button only while the user is not signed in with Google.
     */
    private void updateUI(boolean signedIn) {
        if (signedIn) {
            signInButton.setVisibility(View.GONE);

        } else {
            signInButton.setVisibility(View.VISIBLE);
        }
    }
}
