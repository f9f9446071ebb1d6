/*
 * Binds the two spinners and two text inputs of OrderSpinnerDeliveryLocreceivingLocActivity by id
 * under a root view. It routes taps on btn_send_order to sendOrder() and taps on ib_display_photos
 * to displayPhotos(). unbind() clears the four fields and both listeners, and it throws if called
 * again.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

public class OrderSpinnerDeliveryLocreceivingLocActivity_ViewBinding implements Unbinder {
    private OrderSpinnerDeliveryLocreceivingLocActivity target;

    /**
     * view2131296346 holds the send button and view2131296540 holds the photo button, so unbind()
     * can detach each listener.
     */
    private View view2131296346;
    private View view2131296540;

    @UiThread
    public OrderSpinnerDeliveryLocreceivingLocActivity_ViewBinding(OrderSpinnerDeliveryLocreceivingLocActivity target) {
        // Looks up views under the window's decor view, so the layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderSpinnerDeliveryLocreceivingLocActivity_ViewBinding(final OrderSpinnerDeliveryLocreceivingLocActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field or method, when the id is missing or, for typed
        // lookups, when the view type differs.
        target.spnDelivering = Utils.findRequiredViewAsType(source, R.id.spn_delivering, "field 'spnDelivering'", Spinner.class);
        target.spnReceiving = Utils.findRequiredViewAsType(source, R.id.spn_receiving, "field 'spnReceiving'", Spinner.class);
        target.etOrderDetails = Utils.findRequiredViewAsType(source, R.id.et_order_details, "field 'etOrderDetails'", EditText.class);
        target.etExpectedPrice = Utils.findRequiredViewAsType(source, R.id.et_expected_price, "field 'etExpectedPrice'", EditText.class);
        // The buttons are looked up without a type because only their click listeners are needed,
        // not fields.
        view = Utils.findRequiredView(source, R.id.btn_send_order, "method 'sendOrder'");
        view2131296346 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_display_photos, "method 'displayPhotos'");
        view2131296540 = view;
        // Each listener is debouncing, so a quick double tap runs its handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.displayPhotos();
            }
        });
    }

    @Override
    public void unbind() {
        OrderSpinnerDeliveryLocreceivingLocActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spnDelivering = null;
        target.spnReceiving = null;
        target.etOrderDetails = null;
        target.etExpectedPrice = null;

        view2131296346.setOnClickListener(null);
        view2131296346 = null;
        view2131296540.setOnClickListener(null);
        view2131296540 = null;
    }
}
