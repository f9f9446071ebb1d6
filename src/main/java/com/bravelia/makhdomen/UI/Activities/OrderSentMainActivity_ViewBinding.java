/*
 * Routes taps on btn_main_page in OrderSentMainActivity to goToMainPage(). It binds no fields, so
 * unbind() only removes that listener, and it may run only once.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

public class OrderSentMainActivity_ViewBinding implements Unbinder {
    private OrderSentMainActivity target;

    /**
     * Holds the button so that unbind() can detach its listener.
     */
    private View view2131296334;

    @UiThread
    public OrderSentMainActivity_ViewBinding(OrderSentMainActivity target) {
        // The decor view is the lookup root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderSentMainActivity_ViewBinding(final OrderSentMainActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_main_page, "method 'goToMainPage'");
        view2131296334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToMainPage();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target needs no local copy here, because none of its fields are cleared.
        target = null;

        view2131296334.setOnClickListener(null);
        view2131296334 = null;
    }
}
