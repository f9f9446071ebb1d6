/*
 * Connects CreateOrderActivity's layout views and click handlers, and releases them later. The
 * one-argument constructor uses the window's decor view as the root. The two-argument constructor
 * finds each required view by id, stores it in the activity's package-private field, and gives
 * four of them debounced click listeners that call setLocation, deliverTime, displayPhotos and
 * sendOrder. Those four views are also kept in this object's fields, so unbind can detach their
 * listeners after it nulls the activity's view fields.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CreateOrderActivity_ViewBinding implements Unbinder {
    private CreateOrderActivity target;

    /**
     * Each of these holds one clickable view so unbind can remove its listener; the send button is
     * kept only here, since the activity has no field for it.
     */
    private View view2131296492;
    private View view2131296469;
    private View view2131296540;
    private View view2131296346;

    @UiThread
    public CreateOrderActivity_ViewBinding(CreateOrderActivity target) {
        // Uses the decor view, so the activity's content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateOrderActivity_ViewBinding(final CreateOrderActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type fails at once with an exception, and the quoted
        // field text names the culprit in the message.
        target.civRestaurantImage = Utils.findRequiredViewAsType(source, R.id.civ_restaurant_image, "field 'civRestaurantImage'", CircleImageView.class);
        target.tvRestaurantName = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_name, "field 'tvRestaurantName'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvMandoobNumber = Utils.findRequiredViewAsType(source, R.id.tv_mandoob_number, "field 'tvMandoobNumber'", TextView.class);
        // The view is looked up and cast in two steps because the plain View reference also
        // receives the click listener below.
        view = Utils.findRequiredView(source, R.id.et_set_location, "field 'etSetLocation' and method 'setLocation'");
        target.etSetLocation = Utils.castView(view, R.id.et_set_location, "field 'etSetLocation'", EditText.class);
        view2131296492 = view;
        // DebouncingOnClickListener drops taps that come too quickly after one already being
        // handled, so one burst of taps runs setLocation once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLocation();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_deliver_time, "field 'etDeliverTime' and method 'deliverTime'");
        target.etDeliverTime = Utils.castView(view, R.id.et_deliver_time, "field 'etDeliverTime'", EditText.class);
        view2131296469 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deliverTime();
            }
        });
        target.etOrderDetails = Utils.findRequiredViewAsType(source, R.id.et_order_details, "field 'etOrderDetails'", EditText.class);
        target.etExpectedPrice = Utils.findRequiredViewAsType(source, R.id.et_expected_price, "field 'etExpectedPrice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ib_display_photos, "field 'imageButton' and method 'displayPhotos'");
        target.imageButton = Utils.castView(view, R.id.ib_display_photos, "field 'imageButton'", ImageButton.class);
        view2131296540 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.displayPhotos();
            }
        });
        // The send button only needs a click handler, so it is found but not assigned to any
        // activity field.
        view = Utils.findRequiredView(source, R.id.btn_send_order, "method 'sendOrder'");
        view2131296346 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendOrder();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateOrderActivity target = this.target;
        // Calling unbind a second time throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are nulled so the activity stops referring to views of a
        // layout that is going away.
        target.civRestaurantImage = null;
        target.tvRestaurantName = null;
        target.tvDistance = null;
        target.tvMandoobNumber = null;
        target.etSetLocation = null;
        target.etDeliverTime = null;
        target.etOrderDetails = null;
        target.etExpectedPrice = null;
        target.imageButton = null;

        // The listeners are removed because each one captures target and would keep the activity
        // reachable through the views.
        view2131296492.setOnClickListener(null);
        view2131296492 = null;
        view2131296469.setOnClickListener(null);
        view2131296469 = null;
        view2131296540.setOnClickListener(null);
        view2131296540 = null;
        view2131296346.setOnClickListener(null);
        view2131296346 = null;


    }
}
