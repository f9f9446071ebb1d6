/*
 * Builds a driver's bill for an order and returns it to the caller as the "model" extra with
 * RESULT_OK. The caller's delivery price arrives as the "price" extra and prefills the delivery
 * field. The add button appends blank items to the list the adapter shows, and the photo picker
 * records the receipt. makeBill() checks the numbers, uploads the photo and hands back the bill
 * only after the server accepts the upload.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bravelia.makhdomen.Network.RetroWeb;
import com.bravelia.makhdomen.Network.ServiceApi;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.UI.Adapters.BillAddAdapter;
import com.bravelia.makhdomen.base.ParentActivity;
import com.bravelia.makhdomen.models.AddBillItemModel;
import com.bravelia.makhdomen.models.BillModel;
import com.bravelia.makhdomen.models.UploadImageResponse;
import com.bravelia.makhdomen.utils.CommonUtil;
import com.bravelia.makhdomen.utils.FileUtils;
import com.bravelia.makhdomen.utils.ProgressRequestBody;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The driver's bill for an order: its items and prices, the delivery fee and a photo of the
 * receipt. The photo is uploaded, then the bill goes back to the chat as the "model" extra.
 */
public class BillMakingMandoobActivity extends ParentActivity implements ProgressRequestBody.UploadCallbacks {

    /**
     * Shared with BillAddAdapter, which shows these items; makeBill() reads their prices from this
     * list.
     */
    private final ArrayList<AddBillItemModel> items = new ArrayList<>();
    private BillAddAdapter adapter;
    private EditText etDelivery;
    private ImageView ivBill;
    /**
     * Set together with imagePath when a photo is picked, and the bill carries both.
     */
    private Uri imageUri;
    private String imagePath = "";

    /**
     * Starts it with request code 1005, so the caller's onActivityResult must check for that code
     * to receive the bill.
     */
    public static void startActivityForResult(AppCompatActivity activity, String price) {
        Intent intent = new Intent(activity, BillMakingMandoobActivity.class);
        intent.putExtra("price", price);
        activity.startActivityForResult(intent, 1005);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_bill_making;
    }

    @Override
    protected void initializeComponents() {
        setToolbarTitle(getString(R.string.make_bill));
        etDelivery = findViewById(R.id.et_delivery);
        etDelivery.setText(getIntent().getStringExtra("price"));
        ivBill = findViewById(R.id.iv_bill);
        ivBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 1);
            }
        });
        RecyclerView rvItems = findViewById(R.id.rv_items);
        rvItems.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BillAddAdapter(mContext, items);
        rvItems.setAdapter(adapter);
        findViewById(R.id.btn_add_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds a blank item and tells the adapter that only the new last row changed; with
                // two items already there, the new one is at position 2.
                items.add(new AddBillItemModel());
                adapter.notifyItemInserted(items.size() - 1);
            }
        });
        findViewById(R.id.btn_make_bill).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeBill();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            imageUri = data.getData();
            imagePath = FileUtils.getPath(mContext, imageUri);
            ivBill.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        }
    }

    private void makeBill() {
        // Sum of the item prices: "10" and "25" give 35, and with no items it stays 0.
        int products = 0;
        try {
            for (AddBillItemModel item : items) {
                products += Integer.parseInt(item.getPrice());
            }
            // Parsed only to check that it is a whole number; the text itself is what goes into
            // the bill.
            Integer.parseInt(etDelivery.getText().toString());
        } catch (NumberFormatException e) {
            CommonUtil.makeToast(mContext, getString(R.string.fill_empty));
            return;
        }
        if (imagePath.equals("")) {
            CommonUtil.makeToast(mContext, getString(R.string.choose_pic));
            return;
        }
        // Built before the upload so the callback can return it. It holds the local path and URI,
        // and nothing from the upload reply is put into it.
        final BillModel bill = new BillModel();
        bill.setImage(imagePath);
        bill.setUri(imageUri.toString());
        bill.setProducts("" + products);
        bill.setDelivery(etDelivery.getText().toString());
        File file = new File(imagePath);
        showProgressDialog(getString(R.string.please_wait));
        RetroWeb.getClient().create(ServiceApi.class).uploadImage(47, "android", "Bearer " + mSharedPrefManager.getUserData().getJwt(),
                mLanguagePrefManager.getAppLanguage(), MultipartBody.Part.createFormData("image", file.getName(), new ProgressRequestBody(file, this)))
                .enqueue(new Callback<UploadImageResponse>() {
                    @Override
                    public void onResponse(Call<UploadImageResponse> call, Response<UploadImageResponse> response) {
                        hideProgressDialog();
                        // Only a success ends the screen; otherwise the dialog closes and the form
                        // stays as it was, with no message.
                        if (response.isSuccessful() && response.body().isSuccessfull()) {
                            setResult(RESULT_OK, new Intent().putExtra("model", bill));
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<UploadImageResponse> call, Throwable t) {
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
        return false;
    }

    @Override
    protected boolean hideInputType() {
        return false;
    }
}
