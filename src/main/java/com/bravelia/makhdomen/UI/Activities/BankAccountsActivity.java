/*
 * Lists the app's bank accounts and lets a driver report a transfer with a receipt photo.
 * initializeComponents loads the accounts once, with pull-to-refresh off, and wires the photo
 * picker and the send button. onActivityResult stores the picked file's path, and pay() checks the
 * four text fields and the photo before uploading them as one multipart request. The upload
 * reports progress to this activity, whose three callbacks do nothing.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bravelia.makhdomen.Network.RetroWeb;
import com.bravelia.makhdomen.Network.ServiceApi;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.UI.Adapters.BankAccountsMandoobAdapter;
import com.bravelia.makhdomen.base.ParentActivity;
import com.bravelia.makhdomen.models.BankAccountModel;
import com.bravelia.makhdomen.models.BankAccountResponse;
import com.bravelia.makhdomen.models.BankPayResponse;
import com.bravelia.makhdomen.utils.CommonUtil;
import com.bravelia.makhdomen.utils.FileUtils;
import com.bravelia.makhdomen.utils.ProgressRequestBody;
import com.bravelia.makhdomen.utils.ValidationUtils;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's bank accounts, and the form with which a driver reports a transfer to one of them,
 * with a photo of the receipt.
 */
public class BankAccountsActivity extends ParentActivity implements ProgressRequestBody.UploadCallbacks {

    /**
     * Handed to the adapter, which shows it.
     */
    private final ArrayList<BankAccountModel> accounts = new ArrayList<>();
    /**
     * Order matters: bank name, account name, account number, amount, which pay() sends in that
     * same order.
     */
    private final EditText[] fields = new EditText[4];
    private ImageView ivReceipt;
    /**
     * Empty means no receipt has been picked yet, and pay() refuses to send in that case.
     */
    private String imagePath = "";

    public static void startActivity(AppCompatActivity activity) {
        activity.startActivity(new Intent(activity, BankAccountsActivity.class));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_bank_accounts;
    }

    @Override
    protected void initializeComponents() {
        setToolbarTitle(getString(R.string.tv_bank_accounts));
        final BankAccountsMandoobAdapter adapter = new BankAccountsMandoobAdapter(mContext, accounts, R.layout.item_bank_account);
        rvRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecycle.setAdapter(adapter);
        swipeRefresh.setEnabled(false);
        // ids[i] fills fields[i], so this order fixes the order of the form values sent.
        int[] ids = {R.id.et_bank_name, R.id.et_account_name, R.id.et_account_number, R.id.et_amount};
        for (int i = 0; i < ids.length; i++) {
            fields[i] = findViewById(ids[i]);
        }
        ivReceipt = findViewById(R.id.iv_attachments_photo);
        ivReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 identifies this pick when it returns in onActivityResult.
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 1);
            }
        });
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        // The accounts are fetched once. A reply marked as failed leaves the list empty with no
        // message, and a network failure goes to handleException.
        RetroWeb.getClient().create(ServiceApi.class).getBankAccount(47, "android", mLanguagePrefManager.getAppLanguage())
                .enqueue(new Callback<BankAccountResponse>() {
                    @Override
                    public void onResponse(Call<BankAccountResponse> call, Response<BankAccountResponse> response) {
                        if (response.isSuccessful() && response.body().isSuccessfull()) {
                            adapter.updateAll(response.body().getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<BankAccountResponse> call, Throwable t) {
                        CommonUtil.handleException(mContext, t);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing and keeps any earlier photo.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // The path is kept instead of the URI because pay() reads the file from disk to upload
            // it.
            imagePath = FileUtils.getPath(mContext, data.getData());
            ivReceipt.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        }
    }

    private void pay() {
        // Stops at the first empty field, marks only that one and sends nothing.
        for (EditText field : fields) {
            if (field.getText().toString().equals("")) {
                ValidationUtils.emptyValidation(field, getString(R.string.fill_empty));
                return;
            }
        }
        if (imagePath.equals("")) {
            CommonUtil.makeToast(mContext, getString(R.string.choose_pic));
            return;
        }
        File file = new File(imagePath);
        showProgressDialog(getString(R.string.please_wait));
        // The JWT goes as a Bearer token, and the photo is sent under the form name "image".
        RetroWeb.getClient().create(ServiceApi.class).getBankPay(47, "android", "Bearer " + mSharedPrefManager.getUserData().getJwt(),
                mLanguagePrefManager.getAppLanguage(), fields[0].getText().toString(), fields[1].getText().toString(),
                fields[2].getText().toString(), fields[3].getText().toString(),
                MultipartBody.Part.createFormData("image", file.getName(), new ProgressRequestBody(file, this)))
                .enqueue(new Callback<BankPayResponse>() {
                    @Override
                    public void onResponse(Call<BankPayResponse> call, Response<BankPayResponse> response) {
                        hideProgressDialog();
                        // The server's message is shown whether or not it reports success. Only
                        // success closes the screen, so a refusal leaves the form filled for
                        // another try.
                        if (response.isSuccessful()) {
                            CommonUtil.makeToast(mContext, response.body().getMessage());
                            if (response.body().isSuccessfull()) {
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BankPayResponse> call, Throwable t) {
                        // Hides the dialog before reporting, so it is not left open.
                        hideProgressDialog();
                        CommonUtil.handleException(mContext, t);
                    }
                });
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

    @Override
    protected boolean isFullScreen() {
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
    protected boolean isRecycle() {
        return true;
    }

    @Override
    protected boolean hideInputType() {
        return true;
    }
}
