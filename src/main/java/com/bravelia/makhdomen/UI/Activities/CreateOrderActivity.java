/*
 * Collects the details of an order for one place and sends them to the server. startActivity packs
 * the place id, name and number as extras, and initializeComponents reads them back to fill the
 * toolbar and labels and to build six delivery-time choices. Clicks bound by
 * CreateOrderActivity_ViewBinding open the map picker, the time list dialog or the image chooser,
 * and those results come back through onActivityResult and onItemClick into fields. sendOrder
 * validates the form, then sends either the plain request or the multipart request, depending on
 * whether an image path was stored. A successful reply returns to MainActivity and closes this
 * screen.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bravelia.makhdomen.App.Constant;
import com.bravelia.makhdomen.Network.RetroWeb;
import com.bravelia.makhdomen.Network.ServiceApi;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.UI.views.ListDialog;
import com.bravelia.makhdomen.base.ParentActivity;
import com.bravelia.makhdomen.listners.OnItemClickListener;
import com.bravelia.makhdomen.models.BaseResponse;
import com.bravelia.makhdomen.models.ListDataResponse.ListModel;
import com.bravelia.makhdomen.models.PlaceDetailsResponse.PlaceDetailsModel;
import com.bravelia.makhdomen.utils.CommonUtil;
import com.bravelia.makhdomen.utils.FileUtils;
import com.bravelia.makhdomen.utils.PermissionUtils;
import com.bravelia.makhdomen.utils.ProgressRequestBody;
import com.bravelia.makhdomen.utils.ValidationUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Works as the delivery-time dialog's item listener and as the upload progress listener handed to
 * ProgressRequestBody.
 */
public class CreateOrderActivity extends ParentActivity implements OnItemClickListener, ProgressRequestBody.UploadCallbacks {

    /**
     * The extra keys "place_id", "name" and "num" must match the ones initializeComponents reads,
     * or the screen starts with null values.
     */
    public static void startActivity(AppCompatActivity appCompatActivity, String place_id, String placeName, String num) {
        Intent intent = new Intent(appCompatActivity, CreateOrderActivity.class);
        intent.putExtra("place_id", place_id);
        intent.putExtra("name", placeName);
        intent.putExtra("num", num);
        appCompatActivity.startActivity(intent);
    }

    CircleImageView civRestaurantImage;
    TextView tvRestaurantName;
    TextView tvDistance;
    TextView tvMandoobNumber;
    EditText etSetLocation;
    EditText etDeliverTime;
    EditText etOrderDetails;
    EditText etExpectedPrice;
    ImageButton imageButton;
    ListDialog listDialog;
    /**
     * The order of this list is the order of the dialog rows, because onItemClick looks up the
     * chosen entry by the clicked position.
     */
    ArrayList<ListModel> times;
    String place_name;
    String place_id;
    String num;
    String mLng;
    String mAddress;
    /**
     * Stays null until the map picker returns. mLat, mLng and the location field's text are set
     * together, so isValid's location check is what lets sendOrder parse this value.
     */
    String mLat = null;

    /**
     * Holds the label picked in the dialog; sendOrder sends the text of etDeliverTime, which
     * onItemClick sets to the same label.
     */
    String time;
    private Bitmap yourSelectedImage;
    /**
     * An empty string means no image has been picked, and sendOrder checks for it to choose
     * between the two requests; onActivityResult sets it to a file-system path.
     */
    private String imagepath = "";
    PlaceDetailsModel placesModel;


    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isRecycle() {
        return false;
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
    protected boolean hideInputType() {
        return true;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_create_order;
    }

    @Override
    protected void initializeComponents() {
        // Expects the launch to come through startActivity, so the extras bundle and its keys are
        // there.
        place_id = getIntent().getExtras().getString("place_id");
        place_name = getIntent().getStringExtra("name");
        num = getIntent().getExtras().getString("num");
        setToolbarTitle(place_name);
        tvRestaurantName.setText(place_name);
        tvMandoobNumber.setText(num);
        // Each entry pairs an id from 1 to 6 with a localized label, and only the label text
        // reaches the request as estimated_arrival.
        times = new ArrayList<>();
        times.add(new ListModel(1, getString(R.string.one_hour)));
        times.add(new ListModel(2, getString(R.string.two_hours)));
        times.add(new ListModel(3, getString(R.string.three_hours)));
        times.add(new ListModel(4, getString(R.string.one_day)));
        times.add(new ListModel(5, getString(R.string.two_days)));
        times.add(new ListModel(6, getString(R.string.three_days)));

    }

    void setLocation() {
        // The picker's result comes back to this activity's onActivityResult under
        // Constant.RequestPermission.GETLOCATION.
        MapDetectLocationActivity.startActivityForResult((AppCompatActivity) mContext);
    }

    /**
     * isValid runs first because it rewrites an empty price to "0", so the parse below gets 0.0
     * instead of an empty string. The JWT is sent with a "Bearer " prefix.
     */
    void sendOrder() {
        if (isValid()) {
            if (imagepath.equals("")) {
                createOrderwithoutImage("Bearer " + mSharedPrefManager.getUserData().getJwt(), mLanguagePrefManager.getAppLanguage(), place_id, etOrderDetails.getText().toString(), etDeliverTime.getText().toString(), Double.parseDouble(etExpectedPrice.getText().toString()), Double.parseDouble(mLat), Double.parseDouble(mLng));
            } else {
                createOrderwithImage("Bearer " + mSharedPrefManager.getUserData().getJwt(), mLanguagePrefManager.getAppLanguage(), place_id, etOrderDetails.getText().toString(), etDeliverTime.getText().toString(), Double.parseDouble(etExpectedPrice.getText().toString()), Double.parseDouble(mLat), Double.parseDouble(mLng), imagepath);

            }
        }
    }

    /**
     * Checks the fields in a fixed order (time, price, details, location) and stops at the first
     * empty one, so only one error shows at a time. The price rewrite happens even when a later
     * check fails.
     */
    public boolean isValid() {
        if (etDeliverTime.getText().toString().equals("")) {
            ValidationUtils.emptyValidation(etDeliverTime, getResources().getString(R.string.fill_empty));
            return false;
        }
        // An empty expected price defaults to zero instead of failing validation
        if (etExpectedPrice.getText().toString().equals("")) {
            etExpectedPrice.setText("0");
        }
        if (etOrderDetails.getText().toString().equals("")) {
            ValidationUtils.emptyValidation(etOrderDetails, getResources().getString(R.string.fill_empty));
            return false;
        }
        if (etSetLocation.getText().toString().equals("")) {
            ValidationUtils.emptyValidation(etSetLocation, getResources().getString(R.string.fill_empty));
            return false;
        }
        return true;

    }

    void displayPhotos() {
        getPickImageWithPermission();
    }

    /**
     * If PermissionUtils.canMakeSmores(LOLLIPOP_MR1) is true, the chooser opens only when the
     * image permissions are already held. Otherwise a request with code 400 is made, on API 23 and
     * above. If it is false, the chooser opens straight away.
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

    /**
     * Opens a system chooser for one image of any image type through ACTION_GET_CONTENT; the
     * picked item arrives in onActivityResult under SELECT_PICTURE as data.getData().
     */
    void pickMultiImages() {
        Intent photoPickerIntent = new Intent();
        photoPickerIntent.setType("image/*");
        photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(photoPickerIntent, getResources().getString(R.string.choose_pic)), SELECT_PICTURE);
    }

    /**
     * A new dialog is built on each tap, with this activity as its listener, so listDialog always
     * refers to the dialog that onItemClick dismisses.
     */
    void deliverTime() {
        listDialog = new ListDialog(mContext
                , this, times, getString(R.string.carriage_within));
        listDialog.show();
    }


    /**
     * Must stay different from Constant.RequestPermission.GETLOCATION, the map picker's request
     * code, because both share the switch in onActivityResult.
     */
    private static final int SELECT_PICTURE = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Result of the map location picker
            case Constant.RequestPermission.GETLOCATION:
                if (resultCode == RESULT_OK) {
                    // The picker returns the address and both coordinates as string extras.
                    mAddress = data.getStringExtra(Constant.LocationConstant.LOCATION);
                    mLng = data.getStringExtra(Constant.LocationConstant.LNG);
                    mLat = data.getStringExtra(Constant.LocationConstant.LAT);
                    CommonUtil.PrintLogE("Lat : " + mLat + " Lng : " + mLng + " Address : " + mAddress);
                    // The location field is what isValid checks, so setting it here together with
                    // mLat and mLng is what lets sendOrder go ahead.
                    etSetLocation.setText(mAddress);
                }
                break;

            case SELECT_PICTURE:

                if (resultCode == RESULT_OK) {
                    // The image is decoded into a Bitmap first. If opening or closing the stream
                    // fails, the break skips the code below, so imagepath keeps its earlier value
                    // and no checkmark is shown.
                    Uri selectedImage = data.getData();
                    InputStream imageStream = null;
                    try {
                        imageStream = getContentResolver().openInputStream(selectedImage);
                        yourSelectedImage = BitmapFactory.decodeStream(imageStream);
                        imageStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        break;
                    }
                    // The content Uri is resolved to a file path because createOrderwithImage
                    // builds a java.io.File from it.
                    imagepath = FileUtils.getPath(this, selectedImage);
                    CommonUtil.makeToast(mContext, getResources().getString(R.string.sucess));
                    // The checkmark on the button shows that an image is attached.
                    imageButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_checked));
                }
                break;

        }
    }


    /**
     * Shows a progress dialog and enqueues the call asynchronously; both callbacks hide the
     * dialog. Only an HTTP success whose body also reports success navigates away. A body that
     * reports failure shows the server's message and leaves the form open for another try.
     */
    public void createOrderwithoutImage(String jwt, String lang, String place_id, String order_content, String estimated_arrival, double expected_cost, double lat, double lng) {
        showProgressDialog(getString(R.string.please_wait));
        RetroWeb.getClient().create(ServiceApi.class).createOrderwithoutImage(47, "android", jwt, lang, place_id, order_content, estimated_arrival, expected_cost, lat, lng).enqueue(new retrofit2.Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgressDialog();
                if (response.isSuccessful())
                    if (response.body().isSuccessfull()) {
                        CommonUtil.makeToast(mContext, response.body().getMessage());
                        Intent intent = new Intent(CreateOrderActivity.this, MainActivity.class);
                        intent.putExtra("key", "order");
                        // CLEAR_TOP with NEW_TASK brings up MainActivity and clears the activities
                        // above it; the "order" extra under "key" is passed for MainActivity to
                        // read, and finish closes this form.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        CommonUtil.makeToast(mContext, response.body().getMessage());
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
     * The file at filename is wrapped in a ProgressRequestBody that reports to this activity's
     * upload callbacks, and it is sent as the multipart part "image" with the file's own name. The
     * reply is handled as in createOrderwithoutImage.
     */
    public void createOrderwithImage(String jwt, String lang, String place_id, String order_content, String estimated_arrival, double expected_cost, double lat, double lng, String filename) {
        showProgressDialog(getString(R.string.please_wait));
        File file = new File(filename);
        ProgressRequestBody fileBody = new ProgressRequestBody(file, this);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("image", file.getName(), fileBody);
        RetroWeb.getClient().create(ServiceApi.class).createOrderwithImage(47, "android", jwt, lang, place_id, order_content, estimated_arrival, expected_cost, lat, lng, filePart).enqueue(new retrofit2.Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgressDialog();
                if (response.isSuccessful())
                    if (response.body().isSuccessfull()) {
                        CommonUtil.makeToast(mContext, response.body().getMessage());
                        Intent intent = new Intent(CreateOrderActivity.this, MainActivity.class);
                        intent.putExtra("key", "order");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        CommonUtil.makeToast(mContext, response.body().getMessage());
                    }
                else {
                    Log.e("asassa", "Asasasas");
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
     * Example: tapping row 0 puts the R.string.one_hour label into both time and the delivery-time
     * field.
     */
    @Override
    public void onItemClick(View view, int position) {
        listDialog.dismiss();
        time = times.get(position).getName();
        etDeliverTime.setText(times.get(position).getName());
    }

    @Override
    public void onProgressUpdate(int percentage) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {

    }
}
