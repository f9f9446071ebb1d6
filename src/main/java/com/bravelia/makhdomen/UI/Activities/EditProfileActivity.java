/*
 * Lets a signed-in user change their display name, profile picture and city, then sends the change
 * to the server through one of four update calls. initializeComponents fills the screen from the
 * stored user data. Picking an image runs a permission check, then a system chooser, then
 * onActivityResult, which sets imagepath. Tapping the city field fetches the cities, shows them in
 * a ListDialog, and sets cityModel when onItemClick fires. saveChanges compares the name field
 * with the stored name and checks imagepath and cityModel to choose the call; each call, on a
 * successful reply, replaces the stored user data, shows the server message and closes the screen.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.bravelia.makhdomen.Network.RetroWeb;
import com.bravelia.makhdomen.Network.ServiceApi;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.UI.views.ListDialog;
import com.bravelia.makhdomen.base.ParentActivity;
import com.bravelia.makhdomen.listners.OnItemClickListener;
import com.bravelia.makhdomen.models.ListDataResponse.ListModel;
import com.bravelia.makhdomen.models.ListDataResponse.ListResponse;
import com.bravelia.makhdomen.models.RegisterResponse.RegisterResponse;
import com.bravelia.makhdomen.utils.CommonUtil;
import com.bravelia.makhdomen.utils.FileUtils;
import com.bravelia.makhdomen.utils.PermissionUtils;
import com.bravelia.makhdomen.utils.ProgressRequestBody;

import butterknife.BindView;
import butterknife.OnClick;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileActivity extends ParentActivity implements OnItemClickListener, ProgressRequestBody.UploadCallbacks {
    @BindView(R.id.civ_profile_image)
    CircleImageView civProfileImage;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_password)
    EditText etPassword;
    /**
     * Filesystem path of the picked image. An empty string means no new image was chosen, and
     * saveChanges then picks a call that sends no file part.
     */
    private String imagepath = "";
     /**
      * City list from the most recent getCities reply; onItemClick indexes into it with the
      * position the dialog reports.
      */
     ArrayList<ListModel> mListmodels;
     /**
      * Stays null until the user picks a city from the dialog. saveChanges treats null as "no
      * city" and chooses the calls that send no city id.
      */
     ListModel cityModel;
    /**
     * Set to "city" by goCity; onItemClick only fills in the city when it matches, so other picks
     * through the same listener are ignored.
     */
    String pickType = "";
    ListDialog listDialog;
    /**
     * Opens this screen with no extras; everything it shows comes from the stored user data and
     * language preference.
     */
    public static void startActivity(AppCompatActivity appCompatActivity) {
        Intent intent = new Intent(appCompatActivity, EditProfileActivity.class);


        appCompatActivity.startActivity(intent);
    }

    @Override
    protected void initializeComponents() {
        // Loads the stored image URL as a bitmap into the circular view. The stored full name
        // placed in the field is the value saveChanges later compares against to detect a name
        // change.
        Glide.with(mContext).load(mSharedPrefManager.getUserData().getImageurl()).asBitmap().into(civProfileImage);
        etUserName.setText(mSharedPrefManager.getUserData().getFull_name());
    }

    @OnClick(R.id.ib_change_image)
    void changeImage() {
        getPickImageWithPermission();
    }

    @OnClick(R.id.ib_change_name)
    void changeName() {

    }

    @OnClick(R.id.ib_change_password)
    void changePassword() {
        // Opens the separate password screen; the password is never changed from this activity.
        ConfirmNewPasswordActivity.startActivity((AppCompatActivity) mContext);
    }

    @OnClick(R.id.et_password)
    void changePasswords() {
        // The password field is bound to the same action as the button, so tapping the field opens
        // the password screen instead of accepting typing here.
        ConfirmNewPasswordActivity.startActivity((AppCompatActivity) mContext);
    }



    @OnClick(R.id.btn_save)
    void saveChanges() {

        // Once a city has been picked, every case below sends a request. Otherwise, an unchanged
        // name with no picked image only shows a toast.
        if (cityModel != null) {

            // Example: a city was picked, the field still holds the stored name and imagepath is
            // "", so only the name and city id are sent. Because the name text and the stored name
            // are equal here, this and the next-but-one branch send the same request.
            if (etUserName.getText().toString().equals(mSharedPrefManager.getUserData().getFull_name()) && imagepath.equals("")) {
                updateprofilewithOutImageCity(cityModel.getId(), "Bearer " + mSharedPrefManager.getUserData().getJwt(), mLanguagePrefManager.getAppLanguage(), etUserName.getText().toString());
            }



            else if (etUserName.getText().toString().equals(mSharedPrefManager.getUserData().getFull_name()) && !imagepath.equals("")) {
                // Sends the stored name rather than the field text; in this branch the two are
                // equal.
                updateprofilewithImageCity(cityModel.getId(),"Bearer " + mSharedPrefManager.getUserData().getJwt(), mLanguagePrefManager.getAppLanguage(), mSharedPrefManager.getUserData().getFull_name(), imagepath);
            }
            else if (!etUserName.getText().toString().equals(mSharedPrefManager.getUserData().getFull_name()) && imagepath.equals("")) {
                updateprofilewithOutImageCity(cityModel.getId(),"Bearer " + mSharedPrefManager.getUserData().getJwt(), mLanguagePrefManager.getAppLanguage(), etUserName.getText().toString());
            }
            else if (!etUserName.getText().toString().equals(mSharedPrefManager.getUserData().getFull_name()) && !imagepath.equals("")) {
                // Both the name and the image changed, so the edited text, the image file and the
                // city id all go in one multipart request.
                updateprofilewithImageCity(cityModel.getId(),"Bearer " + mSharedPrefManager.getUserData().getJwt(), mLanguagePrefManager.getAppLanguage(), etUserName.getText().toString(), imagepath);
            }
        }
        else
            {
                // With no city picked, the same name-and-image test chooses between the two calls
                // that carry no city id; only the case with nothing changed sends nothing.
                if (etUserName.getText().toString().equals(mSharedPrefManager.getUserData().getFull_name()) && imagepath.equals("")) {
                    CommonUtil.makeToast(mContext, getString(R.string.you_havent_changed_anything));

                } else if (etUserName.getText().toString().equals(mSharedPrefManager.getUserData().getFull_name()) && !imagepath.equals("")) {

                    updateprofilewithImage("Bearer " + mSharedPrefManager.getUserData().getJwt(), mLanguagePrefManager.getAppLanguage(), mSharedPrefManager.getUserData().getFull_name(), imagepath);
                } else if (!etUserName.getText().toString().equals(mSharedPrefManager.getUserData().getFull_name()) && imagepath.equals("")) {
                    updateprofilewithOutImage("Bearer " + mSharedPrefManager.getUserData().getJwt(), mLanguagePrefManager.getAppLanguage(), etUserName.getText().toString());
                } else if (!etUserName.getText().toString().equals(mSharedPrefManager.getUserData().getFull_name()) && !imagepath.equals("")) {
                    updateprofilewithImage("Bearer " + mSharedPrefManager.getUserData().getJwt(), mLanguagePrefManager.getAppLanguage(), etUserName.getText().toString(), imagepath);
                }
            }
    }

    public void getPickImageWithPermission() {
        // canMakeSmores is given LOLLIPOP_MR1; when it returns true the runtime image permissions
        // are checked, otherwise the chooser opens at once. Without the permission, this tap only
        // requests it under code 400 and does not open the chooser.
        if (PermissionUtils.canMakeSmores(Build.VERSION_CODES.LOLLIPOP_MR1)) {
            if (!PermissionUtils.hasPermissions(mContext, PermissionUtils.IMAGE_PERMISSIONS)) {
                CommonUtil.PrintLogE("Permission not granted");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Activity.requestPermissions exists from API 23, so the request is made only
                    // at that level or above.
                    requestPermissions(PermissionUtils.IMAGE_PERMISSIONS, 400);
                }
            } else {
                pickMultiImages();
                CommonUtil.PrintLogE("Permission is granted before");
            }
        } else {
            CommonUtil.PrintLogE("SDK minimum than 23");
            pickMultiImages();
        }
    }

    /**
     * Asks the system for one image of any image type through a chooser; the result comes back in
     * onActivityResult under SELECT_PICTURE.
     */
    void pickMultiImages() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);

        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.choose_pic)), SELECT_PICTURE);
    }

    /**
     * Last decoded picked image, held only so it can be shown in the circular view.
     */
    private Bitmap yourSelectedImage;

    private static final int SELECT_PICTURE = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a confirmed pick from this activity's chooser is handled; a cancelled pick leaves
        // imagepath and the shown image as they were.
        if (requestCode == SELECT_PICTURE && resultCode == RESULT_OK) {

            Uri selectedImage = data.getData();
            InputStream imageStream = null;
            try {
                // The image is decoded straight from the content stream for display, separately
                // from the file path resolved below for the upload.
                imageStream = getContentResolver().openInputStream(
                        selectedImage);
                yourSelectedImage = BitmapFactory.decodeStream(imageStream);
                imageStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                // On a read error the method returns before imagepath is updated, so saveChanges
                // still sees the earlier value.
                return;
            }
            // FileUtils turns the content URI into a file path; the image upload methods build a
            // File from this string.
            imagepath = FileUtils.getPath(EditProfileActivity.this, selectedImage);

            civProfileImage.setImageBitmap(yourSelectedImage);

        }

    }


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_edit_profile;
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

    @Override
    protected boolean isRecycle() {
        return false;
    }

    @Override
    protected boolean hideInputType() {
        return true;
    }

    /**
     * pickType is set before the list is fetched, so the dialog's item click knows to fill in the
     * city.
     */
    @OnClick(R.id.et_city)
    void goCity() {
        pickType = "city";
        getCities();
    }
    /**
     * Sends the name and the image file as a multipart request with the token and language.
     * ProgressRequestBody reports to this activity's UploadCallbacks methods, which do nothing.
     */
    public void updateprofilewithImage(String token, String lang, String name, String image) {
        showProgressDialog(getResources().getString(R.string.please_wait));

        File file = new File(image);

        ProgressRequestBody requestFile = new ProgressRequestBody(file, this);

        // The part is named "image" and carries the file's own name.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("image", file.getName(), requestFile);

        RetroWeb.getClient().create(ServiceApi.class).updateProfileWithImage(47, "android", token, lang, name, body).enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                hideProgressDialog();

                // A non-2xx reply only hides the progress dialog; a 2xx reply shows either the
                // server message on success or its error text otherwise.
                if (response.isSuccessful()) {
                    if (response.body().isSuccessfull()) {
                        // Storing the returned user data makes the new name and image URL what
                        // this screen reads next time it opens.
                        mSharedPrefManager.setUserData(response.body().getData());
                        CommonUtil.makeToast(mContext,response.body().getMessage());
                        finish();

                    } else {
                        CommonUtil.makeToast(mContext, response.body().getError());
                    }
                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                hideProgressDialog();
                // Network or conversion failures are passed to CommonUtil.handleException after
                // the dialog is hidden.
                CommonUtil.handleException(mContext, t);
            }
        });
    }

    /**
     * Upload progress callbacks required by ProgressRequestBody.UploadCallbacks; none of them act
     * on the upload.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onProgressUpdate(int percentage) {

    }
    /**
     * Sends only the name with no file part; the reply is handled the same way as in
     * updateprofilewithImage.
     */
    public void updateprofilewithOutImage(String token, String lang, String name) {
        showProgressDialog(getResources().getString(R.string.please_wait));


        RetroWeb.getClient().create(ServiceApi.class).updateProfileWithoutImage(47, "android", token, lang, name).enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                hideProgressDialog();

                if (response.isSuccessful()) {
                    if (response.body().isSuccessfull()) {
                        mSharedPrefManager.setUserData(response.body().getData());
                        CommonUtil.makeToast(mContext,response.body().getMessage());
                        finish();
                    } else {
                        CommonUtil.makeToast(mContext, response.body().getError());
                    }
                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                hideProgressDialog();
                CommonUtil.handleException(mContext, t);
            }
        });
    }
    /**
     * Same as updateprofilewithImage, with the picked city id passed after the image part.
     */
    public void updateprofilewithImageCity(int cityId,String token, String lang, String name, String image) {
        showProgressDialog(getResources().getString(R.string.please_wait));

        File file = new File(image);

        ProgressRequestBody requestFile = new ProgressRequestBody(file, this);

        MultipartBody.Part body =
                MultipartBody.Part.createFormData("image", file.getName(), requestFile);

        RetroWeb.getClient().create(ServiceApi.class).updateProfileWithImageCity(47, "android", token, lang, name, body,cityId).enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                hideProgressDialog();

                if (response.isSuccessful()) {
                    if (response.body().isSuccessfull()) {
                        mSharedPrefManager.setUserData(response.body().getData());
                        CommonUtil.makeToast(mContext,response.body().getMessage());
                        finish();

                    } else {
                        CommonUtil.makeToast(mContext, response.body().getError());
                    }
                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                hideProgressDialog();
                CommonUtil.handleException(mContext, t);
            }
        });
    }
    /**
     * Sends the name and city id without a file part; the reply handling matches the other update
     * calls.
     */
    public void updateprofilewithOutImageCity(int cityId,String token, String lang, String name) {
        showProgressDialog(getResources().getString(R.string.please_wait));


        RetroWeb.getClient().create(ServiceApi.class).updateProfileWithoutImageCity(47, "android", token, lang, name,cityId).enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                hideProgressDialog();

                if (response.isSuccessful()) {
                    if (response.body().isSuccessfull()) {
                        mSharedPrefManager.setUserData(response.body().getData());
                        CommonUtil.makeToast(mContext,response.body().getMessage());
                        finish();
                    } else {
                        CommonUtil.makeToast(mContext, response.body().getError());
                    }
                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                hideProgressDialog();
                CommonUtil.handleException(mContext, t);
            }
        });
    }

    /**
     * Called by the ListDialog built in getCities; position indexes mListmodels, the same list
     * that dialog was given, so the picked row maps straight to its model.
     */
    @Override
    public void onItemClick(View view, int position) {
        listDialog.dismiss();
        if (pickType.equals("city")) {
            cityModel = mListmodels.get(position);
            etCity.setText(cityModel.getName());
        }
    }

    /**
     * Fetches the cities for the app language and builds a new ListDialog on each call; an
     * unsuccessful reply shows no dialog and leaves cityModel as it was.
     */
    public void getCities() {
        showProgressDialog(getString(R.string.please_wait));
        RetroWeb.getClient().create(ServiceApi.class).getcities(47, "android", mLanguagePrefManager.getAppLanguage()).enqueue(new Callback<ListResponse>() {

            @Override
            public void onResponse(Call<ListResponse> call, Response<ListResponse> response) {
                hideProgressDialog();
                if (response.isSuccessful() && response.body().isSuccessfull()) {
                    mListmodels = response.body().getData();
                    // The activity is passed as the dialog's click listener, which routes each
                    // pick to onItemClick.
                    listDialog = new ListDialog(mContext, EditProfileActivity.this, mListmodels,getString(R.string.cities));
                    listDialog.show();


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
