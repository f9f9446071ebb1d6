/*
 * Binds the delivery order screen's views to the activity's fields and wires click listeners that
 * call its handlers. The constructor looks up each required view in the source hierarchy, casts it
 * and stores it on the target. It also keeps the five clickable views here so unbind can remove
 * their listeners. unbind clears the target and every stored view, and a second call throws
 * IllegalStateException.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

public class CreateDeliverOrderActivity_ViewBinding implements Unbinder {
    private CreateDeliverOrderActivity target;

    private View displayPhotosView;
    private View receiveLocationView;
    private View sendLocationView;
    private View deliverTimeView;
    private View sendOrderView;

    @UiThread
    public CreateDeliverOrderActivity_ViewBinding(CreateDeliverOrderActivity target) {
        // The one-argument form binds against the window's decor view, so it needs the activity's
        // content view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateDeliverOrderActivity_ViewBinding(final CreateDeliverOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.et_send_location, "field 'etSendLocation' and method 'sendLocation'");
        target.etSendLocation = Utils.castView(view, R.id.et_send_location, "field 'etSendLocation'", EditText.class);
        sendLocationView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables them
        // after the current one, so a quick double tap starts one map screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.sendLocation();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_receive_location, "field 'etReceiveLocation' and method 'receiveLocation'");
        target.etReceiveLocation = Utils.castView(view, R.id.et_receive_location, "field 'etReceiveLocation'", EditText.class);
        receiveLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.receiveLocation();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_deliver_time, "field 'etDeliverTime' and method 'deliverTime'");
        target.etDeliverTime = Utils.castView(view, R.id.et_deliver_time, "field 'etDeliverTime'", EditText.class);
        deliverTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.deliverTime();
            }
        });
        // The details and price fields have no click handler, so they are found and cast in one
        // step.
        target.etOrderDetails = Utils.findRequiredViewAsType(source, R.id.et_order_details, "field 'etOrderDetails'", EditText.class);
        target.etExpectedPrice = Utils.findRequiredViewAsType(source, R.id.et_expected_price, "field 'etExpectedPrice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ib_display_photos, "field 'imageButton' and method 'displayPhotos'");
        target.imageButton = Utils.castView(view, R.id.ib_display_photos, "field 'imageButton'", ImageButton.class);
        displayPhotosView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.displayPhotos();
            }
        });

        // The send button is bound only for its click and has no field on the target.
        view = Utils.findRequiredView(source, R.id.btn_send_order, "method 'sendOrder'");
        sendOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.sendOrder();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local lets the null check reject a second unbind before the field
        // is cleared.
        CreateDeliverOrderActivity target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.etSendLocation = null;
        target.etReceiveLocation = null;
        target.etDeliverTime = null;
        target.etOrderDetails = null;
        target.etExpectedPrice = null;
        target.imageButton = null;

        // Removing each listener keeps clicks on views that outlive the binding from reaching the
        // cleared activity.
        sendLocationView.setOnClickListener(null);
        this.sendLocationView = null;
        receiveLocationView.setOnClickListener(null);
        this.receiveLocationView = null;
        deliverTimeView.setOnClickListener(null);
        this.deliverTimeView = null;
        displayPhotosView.setOnClickListener(null);
        this.displayPhotosView = null;
        sendOrderView.setOnClickListener(null);
        this.sendOrderView = null;
    }
}
