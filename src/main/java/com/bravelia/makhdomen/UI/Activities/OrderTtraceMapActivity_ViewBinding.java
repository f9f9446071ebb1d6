/*
 * Binds OrderTtraceMapActivity's fl_map_trace field to the FrameLayout found by id under a root
 * view, with no click listeners. unbind() clears the field and throws on a second call.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

public class OrderTtraceMapActivity_ViewBinding implements Unbinder {
    private OrderTtraceMapActivity target;

    @UiThread
    public OrderTtraceMapActivity_ViewBinding(OrderTtraceMapActivity target) {
        // The decor view is the root, so the layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderTtraceMapActivity_ViewBinding(OrderTtraceMapActivity target, View source) {
        this.target = target;

        // Throws, naming the field, if fl_map_trace is missing or is not a FrameLayout.
        target.flMapTrace = Utils.findRequiredViewAsType(source, R.id.fl_map_trace, "field 'flMapTrace'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        OrderTtraceMapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flMapTrace = null;
    }
}
