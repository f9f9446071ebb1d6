/*
 * Shows a bill passed in by startActivity. initializeComponents reads the BillModel from the
 * "model" extra, loads its image from the server's chat storage path into the view, and writes the
 * order and delivery costs as label:value text. Tapping the image opens a zoomable full-screen
 * viewer. Without that extra, model is null.
 */
package com.bravelia.makhdomen.UI.Activities;

import com.bravelia.makhdomen.App.Constant;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.base.ParentActivity;
import com.bravelia.makhdomen.models.BillModel;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.util.ArrayList;

public class ShowBillActivity extends ParentActivity {

    /**
     * initializeComponents looks these three views up with findViewById rather than through
     * annotations.
     */
    ImageView ivImage;
    TextView tvDelivery;
    TextView tvOrder;
    BillModel model;
    /**
     * Holds the one image URL handed to the full-screen viewer, which takes a list.
     */
    ArrayList<String> image;
    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_show_bill;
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

    @Override
    protected void initializeComponents() {
        setToolbarTitle("الفاتورة");
        model = (BillModel) getIntent().getSerializableExtra("model");
        image = new ArrayList<>();
        ivImage = findViewById(R.id.iv_bill);
        tvDelivery = findViewById(R.id.tv_deliver);
        tvOrder = findViewById(R.id.tv_order);
        // The same URL is built twice, once for Glide to load as a bitmap into the view and once
        // for the viewer list, so both show the same file. Example: if getImage() returns "a.jpg",
        // both use API_URL followed by "storage/app/chat/org/a.jpg".
        Glide.with(mContext).load(Constant.API_URL + "storage/app/chat/org/"+model.getImage()).asBitmap().into(ivImage);
        image.add(Constant.API_URL + "storage/app/chat/org/"+model.getImage());
        // The text is the localized label, a colon, then the model value with no space between
        // them.
        tvOrder.setText(mContext.getResources().getString(R.string.order_cost)+":"+model.getProducts());
        tvDelivery.setText(mContext.getResources().getString(R.string.delivery_cost)+":"+model.getDelivery());
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list holds one URL, so start position 0 is the only image.
                new ImageViewer.Builder<>(ShowBillActivity.this, image)

                        // set start position
                        .setStartPosition(0)

                        // keep the status bar visible
                        .hideStatusBar(false)

                        // allow zooming the images
                        .allowZooming(true)

                        // allow user to swipe dialog to dismiss it
                        .allowSwipeToDismiss(true)

                        // show the image viewer
                        .show();
            }
        });
    }

    public static void startActivity(AppCompatActivity mContext, BillModel model) {
        Intent intent = new Intent(mContext, ShowBillActivity.class);
        // BillModel travels as a Serializable extra under "model", the key initializeComponents
        // reads it back with.
        intent.putExtra("model",model);
        mContext.startActivity(intent);

    }
}
