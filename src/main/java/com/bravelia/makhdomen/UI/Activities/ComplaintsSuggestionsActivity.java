/*
 * Collects a complaint (a reason picked from a dialog, a subject, a message and an optional
 * picture), posts it to the server and closes the screen once the server reports success. A
 * launcher may pass an order id as an intent extra, which initializeComponents copies into order.
 * sendComplaint then uses order and imagepath to choose one of four Retrofit calls: with or
 * without an image, and standalone or tied to the order. The picture comes from a system chooser
 * opened once permissions allow, and onActivityResult stores its file path and shows a preview.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.bravelia.makhdomen.Network.RetroWeb;
import com.bravelia.makhdomen.Network.ServiceApi;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.base.ParentActivity;
import com.bravelia.makhdomen.models.CreateComplaintResponse;
import com.bravelia.makhdomen.utils.CommonUtil;
import com.bravelia.makhdomen.utils.FileUtils;
import com.bravelia.makhdomen.utils.PermissionUtils;
import com.bravelia.makhdomen.utils.ProgressRequestBody;
import com.bravelia.makhdomen.utils.ValidationUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing ProgressRequestBody.UploadCallbacks lets this activity be passed as the listener
 * when the image part is wrapped for upload.
 */
public class ComplaintsSuggestionsActivity extends ParentActivity implements ProgressRequestBody.UploadCallbacks {
    /**
     * Holds the reason dialog most recently built by cancelReason, so each radio button listener
     * can dismiss it; every tap on the reason button builds and replaces it.
     */
    private AlertDialog cancelReasonDialog;

    @BindView(R.id.et_reason_cancel)
    EditText etReasonCancel;
    @BindView(R.id.et_message_subject)
    EditText etMessageSubject;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.iv_attachments_photo)
    ImageView ivAttachmentsPhoto;

    /**
     * Request code that onActivityResult matches to recognise the result of the picture chooser.
     */
    private static final int SELECT_PICTURE = 1;
    /**
     * An empty string means no picture has been chosen, and sendComplaint checks exactly that to
     * pick a plain or a multipart request; it is set only after a picked image decodes without an
     * IOException.
     */
    private String imagepath = "";
    /**
     * Stays empty unless the screen was opened through startActivitywithOrder; a non-empty value
     * goes through Integer.parseInt when sending, so it must hold a decimal integer.
     */
    String order = "";
    /**
     * Decoded bitmap of the chosen picture, kept only to show the preview in ivAttachmentsPhoto.
     */
    private Bitmap yourSelectedImage;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_complaints_suggestions;
    }

    public static void startActivity(AppCompatActivity context) {
        context.startActivity(new Intent(context, ComplaintsSuggestionsActivity.class));
    }

    /**
     * The extra key "order" must match the key read in initializeComponents, or the id is silently
     * dropped.
     */
    public static void startActivitywithOrder(AppCompatActivity context, String orderId) {
        Intent intent = new Intent(context, ComplaintsSuggestionsActivity.class);
        intent.putExtra("order", orderId);
        context.startActivity(intent);
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean hideInputType() {
        return true;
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
    protected boolean isRecycle() {
        return true;
    }

    @Override
    protected void initializeComponents() {
        // Without the extra, order keeps its empty default and the complaint is sent without an
        // order id.
        if (getIntent().hasExtra("order"))
            order = getIntent().getExtras().getString("order");
        setToolbarTitle(getResources().getString(R.string.complains));
    }

    public void getPickImageWithPermission() {
        // Runtime permissions are checked only when this PermissionUtils check passes; otherwise
        // the chooser opens straight away.
        if (PermissionUtils.canMakeSmores(Build.VERSION_CODES.LOLLIPOP_MR1)) {
            if (!PermissionUtils.hasPermissions(mContext, PermissionUtils.IMAGE_PERMISSIONS)) {
                CommonUtil.PrintLogE("Permission not granted");
                // requestPermissions exists only from API 23, hence this extra guard; this path
                // does not open the chooser, so the picture is picked on a later tap once the
                // permissions are held.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    requestPermissions(PermissionUtils.IMAGE_PERMISSIONS, 400);
            } else {
                // permission already granted.
                pickMultiImages();
                CommonUtil.PrintLogE("Permission is granted before");
            }
        } else {
            //this option for SDK < 23 "less than marshmallow"
            CommonUtil.PrintLogE("SDK minimum than 23");
            pickMultiImages();
        }
    }

    @OnClick(R.id.ib_cancel_reason)
    void cancelReason() {
        // The stored user type chooses the dialog layout: "client" gets four reasons, and any
        // other type gets three.
        if (mSharedPrefManager.getUserData().getType().equals("client")) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.custom_dialog_client_cancel_reason, null);
            cancelReasonDialog = new AlertDialog.Builder(mContext).create();
            cancelReasonDialog.setView(view);
            // getWindow returns the dialog's window only after create, which is why the builder
            // calls create first rather than show.
            cancelReasonDialog.getWindow().setGravity(Gravity.CENTER);
            RadioButton rbWait = view.findViewById(R.id.rb_wait);
            RadioButton rbError = view.findViewById(R.id.rb_error);
            RadioButton rbLate = view.findViewById(R.id.rb_late);
            RadioButton rbOtherReasons = view.findViewById(R.id.rb_other_reasons);
            // Each listener below copies its button's label into etReasonCancel and dismisses the
            // dialog, so a single tap both picks the reason and closes the dialog.
            cancelReasonDialog.show();

            rbWait.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    etReasonCancel.setText(rbWait.getText().toString());
                    cancelReasonDialog.dismiss();
                }
            });

            rbLate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    etReasonCancel.setText(rbLate.getText().toString());
                    cancelReasonDialog.dismiss();
                }
            });

            rbError.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    etReasonCancel.setText(rbError.getText().toString());
                    cancelReasonDialog.dismiss();
                }
            });
            rbOtherReasons.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    etReasonCancel.setText(rbOtherReasons.getText().toString());
                    cancelReasonDialog.dismiss();
                }
            });


            rbWait.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    etReasonCancel.setText(rbWait.getText().toString());
                    cancelReasonDialog.dismiss();
                }
            });
        } else {
            // Non-client users get their own layout, whose options are the client-not-serious,
            // wrong-location and other-reasons buttons.
            View view = LayoutInflater.from(mContext).inflate(R.layout.custom_dialog_mandoob_cancel_reason, null);
            cancelReasonDialog = new AlertDialog.Builder(mContext).create();
            cancelReasonDialog.setView(view);
            cancelReasonDialog.getWindow().setGravity(Gravity.CENTER);
            RadioButton rbClientNotSerious = view.findViewById(R.id.rb_client_not_serious);
            RadioButton rbWrongLoc = view.findViewById(R.id.rb_wrong_loc);
            RadioButton rbOtherReasons = view.findViewById(R.id.rb_other_reasons);
            cancelReasonDialog.show();

            rbClientNotSerious.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    etReasonCancel.setText(rbClientNotSerious.getText().toString());
                    cancelReasonDialog.dismiss();
                }
            });

            rbWrongLoc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    etReasonCancel.setText(rbWrongLoc.getText().toString());
                    cancelReasonDialog.dismiss();
                }
            });

            rbOtherReasons.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    etReasonCancel.setText(rbOtherReasons.getText().toString());
                    cancelReasonDialog.dismiss();
                }
            });
        }
    }

    @OnClick(R.id.ib_attach_photo)
    void attachPhoto() {
        getPickImageWithPermission();
    }
    @OnClick(R.id.btn_send_complaint)
    void sendComplaint() {
        // Nothing is sent while any field is empty; validation marks the first empty field.
        if (validation()) {
            // Two flags give four cases. For example, order "12" with a picture calls
            // addComplainToOrderWithPic with orderId 12, and an empty order with no picture calls
            // getComplaint.
            if (order.equals("")) {
                if (imagepath.equals("")) {
                    // Every request carries the stored JWT prefixed with "Bearer " and the current
                    // app language, along with the three field texts.
                    getComplaint("Bearer " + mSharedPrefManager.getUserData().getJwt(),
                            mLanguagePrefManager.getAppLanguage(), etReasonCancel.getText().toString(), etMessageSubject.getText().toString(), etMessage.getText().toString());
                }else {
                    getComplaintWithImage("Bearer " + mSharedPrefManager.getUserData().getJwt(),
                            mLanguagePrefManager.getAppLanguage(), etReasonCancel.getText().toString(), etMessageSubject.getText().toString(), etMessage.getText().toString(), imagepath);
                }
            } else {
                if (imagepath.equals("")) {
                    addComplainToOrder("Bearer " + mSharedPrefManager.getUserData().getJwt(),
                            mLanguagePrefManager.getAppLanguage(), Integer.parseInt(order), etReasonCancel.getText().toString(), etMessageSubject.getText().toString(), etMessage.getText().toString());
                }else {
                    addComplainToOrderWithPic("Bearer " + mSharedPrefManager.getUserData().getJwt(),
                            mLanguagePrefManager.getAppLanguage(), Integer.parseInt(order), etReasonCancel.getText().toString(), etMessageSubject.getText().toString(), etMessage.getText().toString(), imagepath);
                }
            }
        }
    }


    /**
     * Opens a chooser for one content item of any image type; the chosen item comes back to
     * onActivityResult under SELECT_PICTURE.
     */
    void pickMultiImages() {
        Intent photoPicker = new Intent();
        photoPicker.setType("image/*");
        photoPicker.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(photoPicker, getResources().getString(R.string.choose_pic)), SELECT_PICTURE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or any other request code leaves imagepath and the preview unchanged.
        if (requestCode == SELECT_PICTURE && resultCode == RESULT_OK) {
            final Uri imageUri = data.getData();
            InputStream imageStream = null;
            try {
                imageStream = getContentResolver().openInputStream(imageUri);
                // The whole image is decoded at full size from the content stream so that it can
                // be shown as the preview.
                yourSelectedImage = BitmapFactory.decodeStream(imageStream);
                imageStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                // A read error returns before imagepath is set, so any earlier pick stays the one
                // that will be uploaded.
                return;
            }
            // FileUtils converts the content Uri into a filesystem path, which the upload methods
            // later open with new File.
            imagepath = FileUtils.getPath(this, imageUri);
            ivAttachmentsPhoto.setImageDrawable(new BitmapDrawable(getResources(), yourSelectedImage));
        }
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


    /**
     * Wraps the file at imageUrl in a ProgressRequestBody that reports to this activity and sends
     * it as the multipart part named "image", under the file's own name.
     */
    @SuppressLint("CheckResult")
    private void getComplaintWithImage(String token, String lang, String reason, String subject, String message, String imageUrl) {
        showProgressDialog(getString(R.string.please_wait));
        File file = new File(imageUrl);
        ProgressRequestBody fileBody = new ProgressRequestBody(file, this);

        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("image", file.getName(), fileBody);

        // The call is enqueued, so the callbacks below run after the request completes, and both
        // of them hide the progress dialog shown above.
        RetroWeb.getClient().create(ServiceApi.class).
                getComplaintWithImage(47, "android",
                        token, lang,
                        reason,
                        subject,
                        message,
                        fileToUpload)
                .enqueue(new Callback<CreateComplaintResponse>() {
                    @Override
                    public void onResponse(Call<CreateComplaintResponse> call, Response<CreateComplaintResponse> response) {

                        hideProgressDialog();
                        // Only an HTTP success whose body also reports success shows the message
                        // and closes the screen; a body that reports failure shows the server's
                        // error text and keeps the form filled for another try.
                        if (response.isSuccessful()) {
                            if (response.body().isSuccessfull()) {
                                CommonUtil.makeToast(mContext, response.body().getMessage());
                                finish();
                            } else {
                                CommonUtil.makeToast(mContext, response.body().getError());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CreateComplaintResponse> call, Throwable t) {
                        hideProgressDialog();
                        CommonUtil.handleException(mContext, t);
                        t.printStackTrace();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getComplaint(String token, String lang, String reason, String subject, String message) {
        showProgressDialog(getString(R.string.please_wait));

        RetroWeb.getClient().create(ServiceApi.class).
                getComplaint(47, "android",
                        token, lang,
                        reason,
                        subject,
                        message)
                .enqueue(new Callback<CreateComplaintResponse>() {
                    @Override
                    public void onResponse(Call<CreateComplaintResponse> call, Response<CreateComplaintResponse> response) {
                        hideProgressDialog();
                        if (response.isSuccessful()) {
                            if (response.body().isSuccessfull()) {
                                CommonUtil.makeToast(mContext, response.body().getMessage());
                                finish();
                            } else {
                                CommonUtil.makeToast(mContext, response.body().getError());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CreateComplaintResponse> call, Throwable t) {
                        hideProgressDialog();
                        CommonUtil.handleException(mContext, t);
                        t.printStackTrace();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void addComplainToOrder(String token, String lang, int orderId, String reason, String subject, String message) {
        showProgressDialog(getString(R.string.please_wait));

        RetroWeb.getClient().create(ServiceApi.class).
                addComplainToOrder(47, "android",
                        token, lang,
                        orderId,
                        reason,
                        subject,
                        message)
                .enqueue(new Callback<CreateComplaintResponse>() {
                    @Override
                    public void onResponse(Call<CreateComplaintResponse> call, Response<CreateComplaintResponse> response) {
                        hideProgressDialog();
                        if (response.isSuccessful()) {
                            if (response.body().isSuccessfull()) {
                                CommonUtil.makeToast(mContext, response.body().getMessage());
                                finish();
                            } else {
                                CommonUtil.makeToast(mContext, response.body().getError());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CreateComplaintResponse> call, Throwable t) {
                        hideProgressDialog();
                        CommonUtil.handleException(mContext, t);
                        t.printStackTrace();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void addComplainToOrderWithPic(String token, String lang, int orderId, String reason, String subject, String message, String imageUrl) {
        showProgressDialog(getString(R.string.please_wait));
        File file = new File(imageUrl);
        ProgressRequestBody fileBody = new ProgressRequestBody(file, this);

        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("image", file.getName(), fileBody);

        RetroWeb.getClient().create(ServiceApi.class).
                addComplainToOrderWithImage(47, "android",
                        token, lang,
                        orderId,
                        reason,
                        subject,
                        message,
                        fileToUpload)
                .enqueue(new Callback<CreateComplaintResponse>() {
                    @Override
                    public void onResponse(Call<CreateComplaintResponse> call, Response<CreateComplaintResponse> response) {
                        hideProgressDialog();
                        if (response.isSuccessful()) {
                            if (response.body().isSuccessfull()) {
                                CommonUtil.makeToast(mContext, response.body().getMessage());
                                finish();
                            } else {
                                CommonUtil.makeToast(mContext, response.body().getError());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CreateComplaintResponse> call, Throwable t) {
                        hideProgressDialog();
                        CommonUtil.handleException(mContext, t);
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Checks the reason, subject and message in screen order and stops at the first empty one, so
     * only one field is flagged per attempt; whitespace-only text passes, because the test is an
     * exact comparison with the empty string.
     */
    public boolean validation() {
        if (etReasonCancel.getText().toString().equals("")) {
            ValidationUtils.emptyValidation(etReasonCancel,
                    getResources().getString(R.string.fill_empty));
            return false;
        }
        if (etMessageSubject.getText().toString().equals("")) {
            ValidationUtils.emptyValidation(etMessageSubject,
                    getResources().getString(R.string.fill_empty));
            return false;
        }
        if (etMessage.getText().toString().equals("")) {
            ValidationUtils.emptyValidation(etMessage,
                    getResources().getString(R.string.fill_empty));
            return false;
        }
        return true;
    }
}
