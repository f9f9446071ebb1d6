/*
 * Shows a bill as a semi-transparent white popup: the bill image, loaded from the server storage
 * path, plus text lines for the order cost and the delivery cost. Tapping the image opens a
 * full-screen, zoomable viewer over a one-item list holding that same image URL. Only the
 * three-argument constructor stores the model, context and activity that onCreate reads.
 */
package com.bravelia.makhdomen.UI.views;

import com.bravelia.makhdomen.App.Constant;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.models.BillModel;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.util.ArrayList;

public class BillShowDialog extends Dialog {
    BillModel model;
    ImageView ivImage;
    TextView tvOrder;
    TextView tvDelivery;
    Context context;
    Activity activity;
    ArrayList<String> image;

    public BillShowDialog(@NonNull Context context) {
        super(context);
    }

    public BillShowDialog(@NonNull Context context,BillModel model,Activity activity) {
        super(context);
        this.model = model;
        this.context = context;
        this.activity =activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_bill);
        // The window wraps its content and is centred; the white background gets alpha 180 out of
        // 255, so what lies behind it shows through slightly.
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        ColorDrawable back = new ColorDrawable(Color.WHITE);
        back.setAlpha(180);
        getWindow().setBackgroundDrawable(back);
        image = new ArrayList<>();
        ivImage = findViewById(R.id.iv_bill);
        tvDelivery=findViewById(R.id.tv_deliver);
        tvOrder = findViewById(R.id.tv_order);
        // The URL is built from the API base, a fixed storage path and the model's image name, and
        // the same string is added to the list below so the viewer shows exactly what Glide
        // loaded.
        Glide.with(context).load(Constant.API_URL + "storage/app/chat/org/" + model.getImage()).asBitmap().into(ivImage);
        image.add(Constant.API_URL + "storage/app/chat/org/" + model.getImage());
        // Each line is a localized label, a colon and the raw value from the model, with no unit
        // or number formatting.
        tvOrder.setText(context.getResources().getString(R.string.order_cost)+":" + model.getProducts());
        tvDelivery.setText(context.getResources().getString(R.string.delivery_cost)+":"+model.getDelivery());
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer starts at position 0, which is the only entry, and is built on the
                // activity passed to the constructor rather than on the dialog's context.
                new ImageViewer.Builder<>(activity, BillShowDialog.this.image)
                        .setStartPosition(0)
                        .hideStatusBar(false)
                        .allowZooming(true)
                        .allowSwipeToDismiss(true)
                        .show();
            }
        });
    }
}
