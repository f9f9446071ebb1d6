/*
 * Shows the signed-in client's profile and hosts its actions: settings, notifications, comments,
 * an outside profile link, sharing, coupon redemption and sign-out. initializeComponents and each
 * onRealResume fetch the profile asynchronously with the stored JWT and app language. A successful
 * reply is kept in model and copied into the views by setData. signOut and redeemCoupon send their
 * own requests behind a progress dialog, and an accepted coupon triggers another profile fetch.
 * The generated binding class fills the view fields and calls the click methods, so these must
 * stay non-private and keep their names.
 */
package com.bravelia.makhdomen.UI.Fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bravelia.makhdomen.Network.RetroWeb;
import com.bravelia.makhdomen.Network.ServiceApi;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.UI.Activities.CommentsActivity;
import com.bravelia.makhdomen.UI.Activities.SettingsActivity;
import com.bravelia.makhdomen.UI.Activities.SettingsNotificationsActivity;
import com.bravelia.makhdomen.UI.Activities.SplashActivity;
import com.bravelia.makhdomen.base.BaseFragment;
import com.bravelia.makhdomen.models.BaseResponse;
import com.bravelia.makhdomen.models.UserProfileModel;
import com.bravelia.makhdomen.models.UserProfileResponse;
import com.bravelia.makhdomen.utils.CommonUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientProfileFragment extends BaseFragment {

    TextView tvName;
    RatingBar rbRating;
    TextView tvBalance;
    TextView tvTotalBillsPaid;
    CircleImageView civProfileImage;
    EditText etClientName;
    EditText etCity;
    EditText etMobile;
    ImageButton ibNotifications;
    ImageButton ibLogout;
    ImageButton ibSettings;
    EditText etAddCoupon;
    /**
     * Last profile returned by the server; null until the first successful fetch, and replaced on
     * each later one.
     */
    private UserProfileModel model;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_profile_client;
    }

    @Override
    protected boolean isRecycle() {
        return false;
    }

    @Override
    protected void initializeComponents(View view) {

        // Starts the first load; the reply arrives later on a callback, so the views show layout
        // defaults until then.
        getProfileData("Bearer " + mSharedPrefManager.getUserData().getJwt(), mLanguagePrefManager.getAppLanguage());


    }

     void goToSettings(){
        SettingsActivity.startActivity((AppCompatActivity) mContext);

    }


    /**
     * The server is asked to end the session before any local data is cleared; see signOut.
     */
    void logout(){
       signOut("Bearer " + mSharedPrefManager.getUserData().getJwt(), mLanguagePrefManager.getAppLanguage());
    }

    void goToSettingsNotifications(){
        SettingsNotificationsActivity.startActivity((AppCompatActivity) mContext);

    }

    /**
     * Creates a ServiceApi from RetroWeb's client on every call and enqueues the request. Only a
     * reply that is both HTTP-successful and flagged successful in its body updates model and the
     * views. Network failures are ignored, so the last shown data stays on screen.
     */
    public void getProfileData(String jwt, String lang) {

        ServiceApi api = RetroWeb.getClient().create(ServiceApi.class);
        Call<UserProfileResponse> call = api.getProfile(47, "android", lang, jwt);
        call.enqueue(new Callback<UserProfileResponse>() {
            @Override
            public void onResponse(Call<UserProfileResponse> call, retrofit2.Response<UserProfileResponse> response) {

                if (response.isSuccessful() && response.body().isSuccessfull()) {
                    model = response.body().getData();
                    setData(model);


                }
            }

            @Override
            public void onFailure(Call<UserProfileResponse> call, Throwable t) {

            }
        });
    }

    /**
     * The full name fills both tvName and etClientName; Glide loads the image URL as a bitmap into
     * the round view.
     */
    private void setData(UserProfileModel data) {
        tvName.setText(data.getFull_name());
        Glide.with(mContext).load(data.getImageurlorg()).asBitmap().into(civProfileImage);
        rbRating.setRating(data.getSum_rate());
        etClientName.setText(data.getFull_name());
        etCity.setText(data.getAddress());
        etMobile.setText(data.getMobile());

        // String concatenation turns the balance and paid-bills values into text for setText.
        tvBalance.setText(""+data.getAccount_balance());
        tvTotalBillsPaid.setText(""+data.getTotal_bills_paid());

    }

    void callTwitter() {
        // The profile may not have loaded yet
        if (model == null) {
            return;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + model.getTwitter())));
    }

    void goComments(){
        CommentsActivity.startActivity((AppCompatActivity) mContext);

    }
    void share(){
        final String txt = "Hey check Mndoob app at: https://play.google.com/store/apps/details?id=com.bravelia.makhdomen";
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT,txt );
        sendIntent.setType("text/plain");
        // NEW_TASK lets the intent start from mContext even when that is not an Activity context.
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(sendIntent);
    }


    /**
     * Asks for a code in a dialog with a single text field; OK passes it to redeemCoupon, Cancel
     * only dismisses.
     */
    void coupon(){
      AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
      builder.setTitle(R.string.enter_coupon);

// Set up the input
      final EditText input = new EditText(mContext);
// Specify the type of input expected;
      input.setInputType(InputType.TYPE_CLASS_TEXT );
      builder.setView(input);

// Set up the buttons
      builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {

              // Only exactly empty text is rejected, and whitespace-only input is sent as typed.
              // The dialog still closes after the toast, so the user must open it again.
              if(input.getText().toString().equals("")){
                  Toast.makeText(mContext, R.string.enter_coupon, Toast.LENGTH_SHORT).show();
                  return;
              }

              redeemCoupon("Bearer " + mSharedPrefManager.getUserData().getJwt(), mLanguagePrefManager.getAppLanguage(),input.getText().toString());




          }
      });
      builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
              dialog.cancel();
          }
      });

      builder.show();
    }

    @Override
    protected void onRealResume() {
        super.onRealResume();
        getProfileData("Bearer " + mSharedPrefManager.getUserData().getJwt(), mLanguagePrefManager.getAppLanguage());
    }

    /**
     * Blocks the screen with a progress dialog while the server ends the session; a reply without
     * a success flag only hides the dialog and leaves the user signed in.
     */
    public void signOut(String jwt,final String lang) {
        showProgressDialog(getResources().getString(R.string.please_wait));
        ServiceApi api = RetroWeb.getClient().create(ServiceApi.class);
        Call<BaseResponse> call = api.signOut(47, "android",jwt,lang);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
              hideProgressDialog();
                if (response.isSuccessful() && response.body().isSuccessfull()) {

                    // Local session data is cleared only after the server confirms. The splash
                    // screen then starts and the host activity finishes, so back navigation cannot
                    // return here.
                    mSharedPrefManager.setLoginStatus(false);
                    mSharedPrefManager.Logout();

                    SplashActivity.startActivity((AppCompatActivity) mContext);
                    getActivity().finish();



                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                hideProgressDialog();
                CommonUtil.handleException(mContext, t);
            }
        });
    }

    /**
     * HTTP 200 shows the server's message whether or not the body reports success, and only
     * success refreshes the profile to show the new balance. Any other status shows a fixed
     * wrong-coupon toast, and network errors go to CommonUtil.handleException.
     */
    public void redeemCoupon(String jwt,final String lang,String code) {
        showProgressDialog(getResources().getString(R.string.please_wait));
        ServiceApi api = RetroWeb.getClient().create(ServiceApi.class);
        Call<BaseResponse> call = api.coupon(47, "android",jwt,lang,code);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
              hideProgressDialog();
                if (response.code() == 200 ) {

                    if(response.body().isSuccessfull()){
                        Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        getProfileData("Bearer " + mSharedPrefManager.getUserData().getJwt(), mLanguagePrefManager.getAppLanguage());

                    }else{
                        Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }


                }else{
                    CommonUtil.makeToast(mContext,getResources().getString(R.string.wrong_coupoun));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                hideProgressDialog();
                CommonUtil.handleException(mContext, t);
            }
        });
    }

}
