/*
 * Collects a delivery order and posts it to the server: send and receive locations picked on a map
 * screen, a delivery time chosen from a fixed list, details, an expected price and an optional
 * image. Clicking a location field opens the map screen for a result, and pickingSend records
 * which field the pick belongs to. onActivityResult then writes the address into that field and
 * the coordinates into the matching fields. The time dialog reports back through onItemClick, and
 * the image chooser's result sets imagepath. sendOrder validates the form, then calls one of two
 * Retrofit requests depending on whether imagepath is empty, and a successful reply finishes the
 * screen.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.bravelia.makhdomen.App.Constant;
import com.bravelia.makhdomen.Network.RetroWeb;
import com.bravelia.makhdomen.Network.ServiceApi;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.UI.views.ListDialog;
import com.bravelia.makhdomen.base.ParentActivity;
import com.bravelia.makhdomen.listners.OnItemClickListener;
import com.bravelia.makhdomen.models.BaseResponse;
import com.bravelia.makhdomen.models.ListDataResponse.ListModel;
import com.bravelia.makhdomen.utils.CommonUtil;
import com.bravelia.makhdomen.utils.FileUtils;
import com.bravelia.makhdomen.utils.PermissionUtils;
import com.bravelia.makhdomen.utils.ProgressRequestBody;
import com.bravelia.makhdomen.utils.ValidationUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnItemClickListener so the delivery time dialog can report the chosen row. It
 * implements ProgressRequestBody.UploadCallbacks so the image upload body can report to this
 * activity.
 */
public class CreateDeliverOrderActivity extends ParentActivity
        implements OnItemClickListener, ProgressRequestBody.UploadCallbacks {

    @BindView(R.id.et_send_location)
    EditText etSendLocation;
    @BindView(R.id.et_receive_location)
    EditText etReceiveLocation;
    @BindView(R.id.et_deliver_time)
    EditText etDeliverTime;
    @BindView(R.id.et_order_details)
    EditText etOrderDetails;
    @BindView(R.id.et_expected_price)
    EditText etExpectedPrice;
    @BindView(R.id.ib_display_photos)
    ImageButton imageButton;

    /**
     * The six delivery time choices built in initializeComponents; the position that the dialog
     * passes to onItemClick indexes into this list.
     */
    ArrayList<ListModel> times;
    /**
     * Built anew on every click of the time field and dismissed in onItemClick.
     */
    ListDialog listDialog;

    /**
     * The six location fields below are filled only in onActivityResult, from the map result
     * extras, at the same time as the matching location field's text; the coordinates are kept
     * when the screen is recreated.
     */
    String mAddress;
    String mLng;
    String mReceiveAddress;
    String mReceiveLng;
    String mLat = null;
    String mReceiveLat = null;
    /** Whether the map pick under way is for the send location, else for the receive location. */
    boolean pickingSend;
    String time;
    // Request code for picking a picture
    private static final int SELECT_PICTURE = 1;
    private Bitmap yourSelectedImage;
    /**
     * An empty string means no picture is attached, and sendOrder uses it to choose the request
     * without a file. It is set only after the picked image was opened and decoded without an
     * IOException.
     */
    private String imagepath = "";

    /**
     * The overrides below configure ParentActivity: back navigation and toolbar on, full screen
     * off, and getLayoutResource supplies the order form layout.
     */
    @Override
    protected boolean isRecycle() {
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
    protected boolean hideInputType() {
        return true;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_create_deliver_order;
    }

    /**
     * Starts the screen with no extras, so the form always opens empty.
     */
    public static void startActivity(AppCompatActivity context) {
        Intent intent = new Intent(context, CreateDeliverOrderActivity.class);
        context.startActivity(intent);
    }

    /**
     * Ids 1 to 6 follow the list order, so dialog position 0 is one hour and position 5 is three
     * days.
     */
    @Override
    protected void initializeComponents() {
        times = new ArrayList<>();
        times.add(new ListModel(1, getString(R.string.one_hour)));
        times.add(new ListModel(2, getString(R.string.two_hours)));
        times.add(new ListModel(3, getString(R.string.three_hours)));
        times.add(new ListModel(4, getString(R.string.one_day)));
        times.add(new ListModel(5, getString(R.string.two_days)));
        times.add(new ListModel(6, getString(R.string.three_days)));
    }

    /**
     * Only reached from the dialog built in deliverTime, so listDialog is set by then. The label
     * text, not the id, becomes the time sent to the server.
     */
    @Override
    public void onItemClick(View view, int position) {
        listDialog.dismiss();
        time = times.get(position).getName();
        etDeliverTime.setText(time);
    }

    /**
     * Checks the fields in a fixed order and stops at the first empty one, so only one error is
     * flagged at a time. For example, with both time and details empty, only the time field is
     * marked. Only emptiness is tested.
     */
    public boolean isValid() {
        if (etDeliverTime.getText().toString().equals("")) {
            ValidationUtils.emptyValidation(etDeliverTime, getResources().getString(R.string.fill_empty));
            return false;
        } else if (etSendLocation.getText().toString().equals("")) {
            ValidationUtils.emptyValidation(etSendLocation, getResources().getString(R.string.fill_empty));
            return false;
        } else if (etOrderDetails.getText().toString().equals("")) {
            ValidationUtils.emptyValidation(etOrderDetails, getResources().getString(R.string.fill_empty));
            return false;
        } else if (etReceiveLocation.getText().toString().equals("")) {
            ValidationUtils.emptyValidation(etReceiveLocation, getResources().getString(R.string.fill_empty));
            return false;
        } else if (etExpectedPrice.getText().toString().equals("")) {
            ValidationUtils.emptyValidation(etExpectedPrice, getResources().getString(R.string.fill_empty));
            return false;
        }
        return true;
    }

    @OnClick(R.id.et_send_location)
    void sendLocation() {
        // Set before the map screen opens, because onActivityResult reads it to decide which field
        // the returned location fills.
        pickingSend = true;
        MapDetectLocationActivity.startActivityForResult((AppCompatActivity) mContext);
    }

    /**
     * The receive pick is blocked until a send location exists.
     */
    @OnClick(R.id.et_receive_location)
    void receiveLocation() {
        // The test is on the send field's text, which onActivityResult sets together with mLat and
        // mLng.
        if (etSendLocation.getText().toString().equals("")) {
            CommonUtil.makeToast(mContext, "يحب اختيار مكان التسليم اولا");
        } else {
            pickingSend = false;
            MapDetectLocationActivity.startActivityForResult((AppCompatActivity) mContext);
        }
    }

    @OnClick(R.id.et_deliver_time)
    void deliverTime() {
        // This activity is the dialog's item listener, and the dialog is rebuilt on each click, so
        // onItemClick always dismisses the latest one.
        listDialog = new ListDialog(mContext, this, times, getString(R.string.carriage_within));
        listDialog.show();
    }

    @OnClick(R.id.btn_send_order)
    void sendOrder() {

        // The auth header is the stored user's JWT prefixed with "Bearer ". Both branches pass the
        // same values in the same order: receive point, details, time field text, parsed price,
        // then send point. Only the file differs between them.
        if (isValid()) {
            // An empty imagepath means no picture was picked, so the request without a multipart
            // part is sent.
            if (imagepath.equals("")) {
                createStaticOrderwithoutImage("Bearer " + mSharedPrefManager.getUserData().getJwt(),
                        mLanguagePrefManager.getAppLanguage(),
                        Double.parseDouble(mReceiveLat), Double.parseDouble(mReceiveLng),
                        etOrderDetails.getText().toString(), etDeliverTime.getText().toString(),
                        Double.parseDouble(etExpectedPrice.getText().toString()),
                        Double.parseDouble(mLat), Double.parseDouble(mLng)
                );
            } else {
                createStaticOrderwithImage("Bearer " + mSharedPrefManager.getUserData().getJwt(),
                        mLanguagePrefManager.getAppLanguage(),
                        Double.parseDouble(mReceiveLat), Double.parseDouble(mReceiveLng),
                        etOrderDetails.getText().toString(), etDeliverTime.getText().toString(),
                        Double.parseDouble(etExpectedPrice.getText().toString()),
                        Double.parseDouble(mLat), Double.parseDouble(mLng), imagepath
                );
            }

        }
    }

    @OnClick(R.id.ib_display_photos)
    void displayPhotos() {
        getPickImageWithPermission();
    }

    /**
     * When permissions are missing, this method only requests them with code 400 and returns
     * without opening the chooser. On the other two paths pickMultiImages runs at once.
     */
    public void getPickImageWithPermission() {
        // Runtime permissions are only checked on SDKs that need them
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
        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.choose_pic)), SELECT_PICTURE);
    }

    /**
     * Saves the pick target and the four coordinates, so a map result that arrives after the
     * activity is recreated still fills the right field and sendOrder still has coordinates.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("pickingSend", pickingSend);
        // The array order is send lat, send lng, receive lat, receive lng; onRestoreInstanceState
        // reads back the same indexes.
        outState.putStringArray("locations", new String[]{mLat, mLng, mReceiveLat, mReceiveLng});
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The framework calls this only when a saved state exists, so savedInstanceState is
        // non-null here.
        pickingSend = savedInstanceState.getBoolean("pickingSend");
        String[] locations = savedInstanceState.getStringArray("locations");
        mLat = locations[0];
        mLng = locations[1];
        mReceiveLat = locations[2];
        mReceiveLng = locations[3];
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each case acts only on RESULT_OK, so a cancelled pick leaves every field unchanged.
        switch (requestCode) {
            // location picked on the map, for the field that started the pick
            case Constant.RequestPermission.GETLOCATION:

                if (resultCode == RESULT_OK) {
                    // The send branch fills mAddress, mLng, mLat and the send field; the else
                    // branch fills the receive counterparts.
                    if (pickingSend) {
                        mAddress = data.getStringExtra(Constant.LocationConstant.LOCATION);
                        mLng = data.getStringExtra(Constant.LocationConstant.LNG);
                        mLat = data.getStringExtra(Constant.LocationConstant.LAT);
                        CommonUtil.PrintLogE("Lat : " + mLat + " Lng : " + mLng + " Address : " + mAddress);
                        etSendLocation.setText(mAddress);
                    } else {
                        mReceiveAddress = data.getStringExtra(Constant.LocationConstant.LOCATION);
                        mReceiveLng = data.getStringExtra(Constant.LocationConstant.LNG);
                        mReceiveLat = data.getStringExtra(Constant.LocationConstant.LAT);
                        CommonUtil.PrintLogE("Lat : " + mReceiveLat + " Lng : " + mReceiveLng + " Address : " + mReceiveAddress);
                        etReceiveLocation.setText(mReceiveAddress);
                    }
                }
                break;
            case SELECT_PICTURE:
                if (resultCode == RESULT_OK) {
                    Uri selectedImage = data.getData();
                    InputStream imageStream = null;
                    // If opening or closing the stream throws IOException, the break skips the
                    // steps below, leaving imagepath and the button icon unchanged and showing no
                    // success toast.
                    try {
                        imageStream = getContentResolver().openInputStream(selectedImage);
                        yourSelectedImage = BitmapFactory.decodeStream(imageStream);
                        imageStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        break;
                    }
                    // FileUtils.getPath turns the content Uri into a file path, which
                    // createStaticOrderwithImage later opens as a File.
                    imagepath = FileUtils.getPath(this, selectedImage);
                    CommonUtil.makeToast(mContext, getResources().getString(R.string.sucess));
                    // The checkmark icon shows that a picture is attached.
                    imageButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_checked));
                }
        }
    }

    /**
     * The upload progress, error and finish callbacks are accepted but do nothing; the progress
     * dialog alone shows that a request is running.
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
     * Posts the order without a file. receiveLat and receiveLng carry the receive point; lat and lng
     * carry the send point, matching the call in sendOrder.
     */
    public void createStaticOrderwithoutImage(String header, String lang, double receiveLat, double receiveLng, String details
            , String time, double price, double lat, double lng) {
        // The progress dialog is hidden first in both callbacks, so every outcome dismisses it.
        showProgressDialog(getString(R.string.please_wait));
        ServiceApi serviceApi = RetroWeb.getClient().create(ServiceApi.class);
        Call<BaseResponse> myCall = serviceApi.createStaticOrderwithoutImage(47, "android", header, lang, receiveLat, receiveLng,
                details, time, price, lat, lng);
        myCall.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgressDialog();
                // Only a 2xx response body is inspected. Its success flag decides between showing
                // the server message and closing the screen, or showing the message and staying
                // open.
                if (response.isSuccessful()) {
                    if (response.body().isSuccessfull()) {
                        CommonUtil.makeToast(mContext, response.body().getMessage());

                        finish();
                    } else {
                        CommonUtil.makeToast(mContext, response.body().getMessage());
                    }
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
     * Sends the same fields as createStaticOrderwithoutImage plus the file at path, as a multipart
     * form part named image that uses the file's own name as its filename.
     */
    public void createStaticOrderwithImage(String header, String lang, double receiveLat, double receiveLng, String details
            , String time, double price, double lat, double lng, String path) {
        showProgressDialog(getString(R.string.please_wait));
        File file = new File(path);
        // Wrapping the file in ProgressRequestBody with this activity as callback routes upload
        // events to onProgressUpdate, onError and onFinish.
        ProgressRequestBody fileRequest = new ProgressRequestBody(file, this);
        MultipartBody.Part multiPart =
                MultipartBody.Part.createFormData("image", file.getName(), fileRequest);
        ServiceApi serviceApi = RetroWeb.getClient().create(ServiceApi.class);
        Call<BaseResponse> myCall = serviceApi.createStaticOrderwithImage(47, "android", header, lang, receiveLat, receiveLng
                , details, time, price, lat, lng, multiPart);
        myCall.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body().isSuccessfull()) {
                        CommonUtil.makeToast(mContext, response.body().getMessage());

                        finish();
                    } else {
                        CommonUtil.makeToast(mContext, response.body().getMessage());
                    }
                } else {
                    Log.e("asassa", "Asasasas");
                    CommonUtil.makeToast(mContext, getString(R.string.unknown_error));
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
