/*
 * Connects DeliveringLocationMapActivity's address label and map frame to their layout ids, and
 * routes debounced taps on the confirm button to confirmLoc. The one-argument constructor uses the
 * window's decor view as the root. unbind clears the activity's fields and the button listener,
 * and throws if it is called again after bindings are cleared.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

public class DeliveringLocationMapActivity_ViewBinding implements Unbinder {
    private DeliveringLocationMapActivity target;

    /**
     * Holds the confirm button only so unbind can detach its listener; the activity has no field
     * for it.
     */
    private View view2131296332;

    @UiThread
    public DeliveringLocationMapActivity_ViewBinding(DeliveringLocationMapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeliveringLocationMapActivity_ViewBinding(final DeliveringLocationMapActivity target, View source) {
        this.target = target;

        View view;
        target.tvLocAddress = Utils.findRequiredViewAsType(source, R.id.tv_loc_address, "field 'tvLocAddress'", TextView.class);
        target.flMapDeliveryLoc = Utils.findRequiredViewAsType(source, R.id.fl_map_delivery_loc, "field 'flMapDeliveryLoc'", FrameLayout.class);
        // The quoted text names the handler method in the error message if the button id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.btn_loc_confirm, "method 'confirmLoc'");
        view2131296332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirmLoc();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeliveringLocationMapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these and removing the listener drops this object's references to the activity's
        // views and handler.
        target.tvLocAddress = null;
        target.flMapDeliveryLoc = null;

        view2131296332.setOnClickListener(null);
        view2131296332 = null;


    }
}
