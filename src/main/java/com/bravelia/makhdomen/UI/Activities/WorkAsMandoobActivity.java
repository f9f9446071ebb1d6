/*
 * Collects an application form (name, email, ID number, a city chosen from a server list and five
 * photos) and uploads it as one multipart request. Each photo button sets slot to a number from 1
 * to 5 and opens a gallery or camera chooser. onActivityResult routes the result by request code
 * to a handler that stores the path, and setPic shows a preview and keeps a compressed copy in
 * image1 to image5 for that slot. add checks the terms box, then isValid, then calls
 * createOrderwithImage. slot and imageUri are shared across these steps and saved with instance
 * state, so a result that arrives after recreation lands in the right slot.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravelia.makhdomen.Network.RetroWeb;
import com.bravelia.makhdomen.Network.ServiceApi;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.UI.views.ListDialog;
import com.bravelia.makhdomen.base.ParentActivity;
import com.bravelia.makhdomen.listners.OnItemClickListener;
import com.bravelia.makhdomen.models.BaseResponse;
import com.bravelia.makhdomen.models.ListDataResponse.ListModel;
import com.bravelia.makhdomen.models.ListDataResponse.ListResponse;
import com.bravelia.makhdomen.utils.CommonUtil;
import com.bravelia.makhdomen.utils.FileUtil;
import com.bravelia.makhdomen.utils.PermissionUtils;
import com.bravelia.makhdomen.utils.ProgressRequestBody;
import com.bravelia.makhdomen.utils.ValidationUtils;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkAsMandoobActivity extends ParentActivity implements OnItemClickListener, ProgressRequestBody.UploadCallbacks {
    /**
     * Which photo the next picker result belongs to: 1 identity, 2 licence, 3 car front, 4 car
     * back, 5 car form. At 0, the starting value, every handler's slot chain matches no branch, so
     * a result is dropped.
     */
    private int slot = 0;
    private static final int SELECT_PICTURE = 1;
    ImageView ibDriveLicense;
    ImageButton ibCarFront, ibCarBack, ibCarForm, ibIdentityMandoob;
    EditText etName, etMail, etId, et_nationality;
    TextView tvTerms;
    CheckBox cbAgreeTerms;
    ListDialog listDialog;
    ArrayList<ListModel> mListmodels;
    ListModel cityModel;
    /**
     * Compressed upload files, one per slot, in the same 1 to 5 order as slot. They stay null
     * until setPic succeeds for that slot, or if compression fails.
     */
    File image1, image2, image3, image4, image5;
    /**
     * An empty path, or no file to upload, means that slot has no picture yet; isValid rejects the
     * form until all five are set.
     */
    private String imagepath1 = "", imagepath2 = "", imagepath3 = "", imagepath4 = "", imagepath5 = "";
    /**
     * Set only by onItemClick. isValid checks this flag rather than the text field, so typed text
     * alone does not count as a city.
     */
    boolean cityPicked = false;
    private ContentValues values;
    private Bitmap yourSelectedImage;
    /**
     * Target URI of the current camera capture. It is created before the camera starts and read
     * back when the result returns.
     */
    private Uri imageUri;
    private Bitmap thumbnail;
    private File actualImage;
    private File compressedImage;
    public final int REQUEST_WRITE_EXTERNAL_STORAGE = 101;

    void goCity() {
        getCountries();
    }
    void displayIdentity() {
        slot = 1;
        showPictureChooseDialog();
    }
    void displayLicense() {
        slot = 2;
        showPictureChooseDialog();
    }

    void displayFront() {
        slot = 3;
        showPictureChooseDialog();
    }
    void displayBack() {
        slot = 4;
        showPictureChooseDialog();
    }
    void displayForm() {
        slot = 5;
        showPictureChooseDialog();
    }
    void terms() {
        MandobTermsActivity.startActivity((AppCompatActivity) mContext);
    }
    /**
     * The terms checkbox is checked before any field, so an unchecked box shows only that message.
     * The city id is taken from cityModel, which isValid guarantees has been picked.
     */
    void add() {
        if (!cbAgreeTerms.isChecked()){
            CommonUtil.makeToast(mContext,getString(R.string.you_shoud_agree_to_the_terms_and_condition));
        }else {

            if (isValid()) {
                createOrderwithImage("Bearer " + mSharedPrefManager.getUserData().getJwt(), mLanguagePrefManager.getAppLanguage(),etName.getText().toString(),etId.getText().toString(),etMail.getText().toString(),cityModel.getId()+"",imagepath1,imagepath2,imagepath3,imagepath4,imagepath5);
            }
        }

    }

    //-------------------------------------------------------------------------------------
    //-----------------------------------Inits---------------------------------------------
    //-------------------------------------------------------------------------------------
    public static void startActivity(AppCompatActivity appCompatActivity) {
        Intent intent = new Intent(appCompatActivity, WorkAsMandoobActivity.class);
        appCompatActivity.startActivity(intent);

    }

    /**
     * Layout and screen options handed back to ParentActivity; the toolbar and back button are on,
     * and full screen is off.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_work_as_manddob_mandoob;
    }

    @Override
    protected boolean hideInputType() {
        return true;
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
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isRecycle() {
        return false;
    }

    @Override
    protected void initializeComponents() {

        setToolbarTitle(getString(R.string.work_as_mandoob));
        // Underlines the terms label so it reads as a link.
        tvTerms.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
    }
    /**
     * When PermissionUtils.canMakeSmores reports true for LOLLIPOP_MR1 and the image permissions
     * are missing, it requests them under code 400 on M and later, and does not open the picker
     * here. Otherwise it opens the picker straight away.
     */
    public void getPickImageWithPermission() {
        if (PermissionUtils.canMakeSmores(Build.VERSION_CODES.LOLLIPOP_MR1)) {
            if (!PermissionUtils.hasPermissions(mContext, PermissionUtils.IMAGE_PERMISSIONS)) {
                CommonUtil.PrintLogE("Permission not granted");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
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
    void pickMultiImages() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Results come back under SELECT_PICTURE (1), which is neither of the codes
        // onActivityResult handles.
        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.choose_pic)), SELECT_PICTURE);

    }

    @Override
    public void onItemClick(View view, int pos) {


        // pos indexes the list loaded by the latest getCountries call, which is the list this
        // dialog was built from.
        listDialog.dismiss();

        cityModel = mListmodels.get(pos);

        et_nationality.setText(cityModel.getName());
        cityPicked = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera target URI and the pending slot across recreation. The camera may run
        // while this activity is destroyed, and without these the result would have no file URI
        // and no slot.
        outState.putParcelable("imageUri", imageUri);
        outState.putInt("slot", slot);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imageUri = savedInstanceState.getParcelable("imageUri");
        slot = savedInstanceState.getInt("slot");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 3 and 9 match the gallery and camera intents started below; results for
        // any other code, and a camera closed without a photo, are ignored.
        if (requestCode == 3) {
            handleChoosePhotoFromGallery(data);
        } else if (requestCode == 9 && resultCode == RESULT_OK) {
            try {
                handleTakePhotoFromCamera(data);
            } catch (IOException e) {
                Log.e("CAMERA", e.getMessage());
                e.printStackTrace();
            }
        }


    }

    /**
     * Progress, error and finish reports from ProgressRequestBody are not acted on. The Retrofit
     * callback in createOrderwithImage handles the outcome.
     */
    @Override
    public void onProgressUpdate(int percentage) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {

    }

    /**
     * Precondition: image1 to image5 are non-null, which isValid ensures. The five files become
     * parts named card_id_image, driving_license_image, car_head_image, car_behind_image and
     * car_form, in slot order.
     */
    public void createOrderwithImage(final String authorization,
                                     String language,
                                     String name,
                                     String national_id,
                                     String email,
                                     String city_id,
                                     String card_id_image,
                                     String driving_license_image,
                                     String car_head_image,
                                     String car_behind_image,
                                     String car_form_image
    ) {

        showProgressDialog(getString(R.string.please_wait));
        ProgressRequestBody fbody1 = new ProgressRequestBody(image1, this);
        MultipartBody.Part imageFileBody1 = MultipartBody.Part.createFormData("card_id_image", image1.getName(), fbody1);

        ProgressRequestBody fbody2 = new ProgressRequestBody(image2, this);
        MultipartBody.Part imageFileBody2 = MultipartBody.Part.createFormData("driving_license_image", image2.getName(), fbody2);

        ProgressRequestBody fbody3 = new ProgressRequestBody(image3, this);
        MultipartBody.Part imageFileBody3 = MultipartBody.Part.createFormData("car_head_image", image3.getName(), fbody3);

        ProgressRequestBody fbody4 = new ProgressRequestBody(image4, this);
        MultipartBody.Part imageFileBody4 = MultipartBody.Part.createFormData("car_behind_image", image4.getName(), fbody4);

        ProgressRequestBody fbody5 = new ProgressRequestBody(image5, this);
        MultipartBody.Part imageFileBody5 = MultipartBody.Part.createFormData("car_form", image5.getName(), fbody5);

        // The text fields are passed alongside the five parts in a single request. The progress
        // dialog opened above is hidden in both onResponse and onFailure.
        RetroWeb.getClient().create(ServiceApi.class).convert(47,"android",authorization,language, name, national_id, email, city_id, imageFileBody1, imageFileBody2, imageFileBody3,imageFileBody4, imageFileBody5).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    // A successful HTTP reply can still carry a rejection flag. Only when the body
                    // reports success does the screen show the message and close; otherwise the
                    // server's message is shown and the form stays open for another try.
                    if (response.body().isSuccessfull()) {

                        CommonUtil.makeToastLong(mContext,response.body().getMessage());

                        finish();
                    }else {
                        CommonUtil.makeToast(mContext,response.body().getMessage());
                    }

                } else {

                    Log.e("asassa", "Asasasas");
                    CommonUtil.makeToast(mContext, getString(R.string.unknown_error));
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                hideProgressDialog();
                CommonUtil.handleException(mContext, t);
            }
        });
    }

    public void getCountries() {

        showProgressDialog(getString(R.string.please_wait));
        // Each successful load replaces mListmodels and builds a new ListDialog with this activity
        // as the listener, so a tap ends in onItemClick. A failed body flag shows nothing beyond
        // closing the progress dialog.
        RetroWeb.getClient().create(ServiceApi.class).getcountries(47,"android",mLanguagePrefManager.getAppLanguage()).enqueue(new Callback<ListResponse>() {
            @Override
            public void onResponse(@NonNull Call<ListResponse> call, @NonNull Response<ListResponse> response) {

                hideProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body().isSuccessfull()) {
                        mListmodels = response.body().getData();
                        listDialog = new ListDialog(mContext, WorkAsMandoobActivity.this, mListmodels, getString(R.string.cities));
                        listDialog.show();
                    }

                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(@NonNull Call<ListResponse> call, @NonNull Throwable t) {

                hideProgressDialog();
                CommonUtil.handleException(mContext, t);
            }
        });
    }

    /**
     * Returns null when compression throws. The caller stores that null in the slot's file, and
     * isValid then rejects the form until the photo is chosen again.
     */
    public File compress(File file) {

        File compressedImage;
        try {
            // Writes a JPEG at quality 75, scaled to fit 640x480, into the app's own cache. For
            // example, a 4000x3000 photo comes out at most 640x480.
            compressedImage = new Compressor(mActivity).setMaxWidth(640).setMaxHeight(480).setQuality(75).setCompressFormat(Bitmap.CompressFormat.JPEG).setDestinationDirectoryPath(
                    new File(getCacheDir(), "images").getAbsolutePath()).compressToFile(file);
        } catch (IOException e) {
            compressedImage = null;
            e.printStackTrace();
            CommonUtil.makeToast(mContext, e.getMessage());
        }
        return compressedImage;

    }

    public void choosePhotoFromGallaryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 3 is the one onActivityResult sends to handleChoosePhotoFromGallery.
        startActivityForResult(intent, 3);
    }

    public void takePhotoFromCameraIntent() {


        values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "New Picture");
        values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
        // Inserting an empty MediaStore image row yields a URI for the camera to write the
        // full-size photo to. The URI is kept in imageUri because the capture result is read from
        // there, not from the returned intent.
        imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Request code 9 sends the result to handleTakePhotoFromCamera, and only when resultCode
        // is RESULT_OK.
        startActivityForResult(intent, 9);

    }

    public void handleChoosePhotoFromGallery(Intent intent) {
        // A null intent, as returned when the picker is cancelled, leaves every slot unchanged.
        if (intent != null) {
            Uri selectedImageUri = intent.getData();
            // The file path comes from the MediaStore DATA column, and setPic decodes the preview
            // from it. The URI is passed on as well so that the upload copy is read through the
            // content resolver.
            String uriPath = getRealPathFromURI(selectedImageUri);
            if (slot == 1) {
                imagepath1 = uriPath;
                setPic(uriPath, "gallery",selectedImageUri);
            } else if (slot == 2) {
                imagepath2 = uriPath;
                setPic(uriPath, "gallery",selectedImageUri);
            } else if (slot == 3) {
                imagepath3 = uriPath;
                setPic(uriPath, "gallery",selectedImageUri);
            } else if (slot == 4) {
                imagepath4 = uriPath;
                setPic(uriPath, "gallery",selectedImageUri);
            } else if (slot == 5) {
                imagepath5 = uriPath;
                setPic(uriPath, "gallery",selectedImageUri);
            }
        }
    }

    private void handleTakePhotoFromCamera(Intent intent) throws IOException {

        // The path is looked up from the URI saved before the camera started. The intent argument
        // is not read.
        String imagePath = new File(getRealPathFromURI(imageUri)).getAbsolutePath();
        if (slot == 1) {
            imagepath1 = imagePath;
            setPic(imagePath, "camera",imageUri);
        } else if (slot == 2) {
            imagepath2 = imagePath;
            setPic(imagePath, "camera",imageUri);
        } else if (slot == 3) {
            imagepath3 = imagePath;
            setPic(imagePath, "camera",imageUri);
        } else if (slot == 4) {
            imagepath4 = imagePath;
            setPic(imagePath, "camera",imageUri);

        } else if (slot == 5) {
            imagepath5 = imagePath;
            setPic(imagePath, "camera",imageUri);

        }
    }

    /**
     * Writes the bitmap into the shared image store under the title "Title" and turns the returned
     * string into a Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Reads the DATA column of the first row the URI resolves to. managedQuery ties the cursor to
     * this activity's lifecycle, so it is not closed here.
     */
    public String getRealPathFromURI(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();

        return cursor.getString(column_index);
    }

    private void setPic(String path, String isFrom, Uri uri) {
        // Get the dimensions of the View
        int targetW = 200;
        int targetH = 300;

        // Get the dimensions of the bitmap
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // The first decode reads only the image size into bmOptions, without allocating pixels, so
        // that a sample size can be chosen before the real decode.
        bmOptions.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(path, bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

        // Determine how much to scale down the image
        int scaleFactor = Math.min(photoW / targetW, photoH / targetH);

        // Decode the image file into a Bitmap sized to fill the view
        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inPurgeable = true;

        try {
            Bitmap bm = BitmapFactory.decodeFile(path, bmOptions);
            bm = CommonUtil.onGetBitmap(path, bm);
            Bitmap bitmap = null;
            if (isFrom.equals("gallery")) {

                bitmap = CommonUtil.rotateImage(bm, 0);
            } else {
                bitmap = CommonUtil.rotateImage(bm, 0);
            }
            // The preview shows the decoded bitmap, while the upload uses a compressed copy of the
            // content behind uri.
            File file=FileUtil.from(mContext,uri);
            Log.e("XXXX",slot+"");
            // The same slot decides both the preview button and the file field, so a preview and
            // its upload copy always go to the same slot.
            if (slot == 1) {
                ibIdentityMandoob.setImageBitmap(bitmap);
                image1=compress(file);
            } else if (slot == 2) {
                ibDriveLicense.setImageBitmap(bitmap);
                image2=compress(file);
            } else if (slot == 3) {
                ibCarFront.setImageBitmap(bitmap);
                image3=compress(file);
            } else if (slot == 4) {
                ibCarBack.setImageBitmap(bitmap);
                image4=compress(file);
            } else if (slot == 5) {
                ibCarForm.setImageBitmap(bitmap);
                image5=compress(file);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void showPictureChooseDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Index 0 is the gallery and index 1 the camera. The switch below relies on this order.
        final String[] ITEMS = {getResources().getString(R.string.text_gallary), getResources().getString(R.string.text_camera)};
        builder.setItems(ITEMS, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int selectedIndex) {
                switch (selectedIndex) {
                    case 0:
                        // The gallery needs read access to external storage. If that is missing,
                        // the permission is requested with code 1 and the picker is not opened in
                        // this call.
                        if (ActivityCompat.checkSelfPermission(WorkAsMandoobActivity.this,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(WorkAsMandoobActivity.this,
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                    1);
                        } else {
                            choosePhotoFromGallaryIntent();
                        }

                        break;
                    case 1:
                        // The camera path checks write access because takePhotoFromCameraIntent
                        // inserts a new entry into external media storage before the capture
                        // starts.
                        if (ActivityCompat.checkSelfPermission(WorkAsMandoobActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {

                            requestPermission(WorkAsMandoobActivity.this);
                        } else {

                            takePhotoFromCameraIntent();
                        }


                        break;
                }
            }

        });
        builder.show();
    }

    /**
     * When Android says a rationale should be shown, the request is sent only after the user taps
     * accept in the explanation dialog. Otherwise it is sent at once. Both use
     * REQUEST_WRITE_EXTERNAL_STORAGE.
     */
    private void requestPermission(final Context context) {
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new AlertDialog.Builder(context).setMessage(context.getResources().getString(R.string.permission_storage)).setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL_STORAGE);

                }
            }).show();
        } else {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL_STORAGE);
        }
    }
    /**
     * Checks run in a fixed order: name, email, ID, city, then photos 1 to 5. The first failure
     * shows its message and returns false, so only one problem is reported at a time. Text fields
     * are rejected only when exactly empty, so whitespace passes.
     */
    public boolean isValid() {
        if (etName.getText().toString().equals("")) {
            ValidationUtils.emptyValidation(etName, getResources().getString(R.string.please_fill_name));
            return false;
        }
        if (etMail.getText().toString().equals("")) {
            ValidationUtils.emptyValidation(etMail, getResources().getString(R.string.please_fill_email));
            return false;
        }

        else if (etId.getText().toString().equals("")) {
            ValidationUtils.emptyValidation(etId, getResources().getString(R.string.fill_empty));
            return false;
        }
        else if (!cityPicked) {
            ValidationUtils.emptyValidation( et_nationality, getResources().getString(R.string.fill_empty));
            return false;
        }else if(imagepath1.equals("") || image1 == null) {
            CommonUtil.makeToast(mContext, getResources().getString(R.string.fill_empty));
            return false;
        }else if(imagepath2.equals("") || image2 == null) {
            CommonUtil.makeToast(mContext, getResources().getString(R.string.fill_empty));
            return false;
        }else if(imagepath3.equals("") || image3 == null) {
            CommonUtil.makeToast(mContext, getResources().getString(R.string.fill_empty));
            return false;
        }else if(imagepath4.equals("") || image4 == null) {
            CommonUtil.makeToast(mContext, getResources().getString(R.string.fill_empty));
            return false;
        }else if(imagepath5.equals("") || image5 == null) {
            CommonUtil.makeToast(mContext, getResources().getString(R.string.fill_empty));
            return false;
        }

        else {
            return true;
        }


    }

}
