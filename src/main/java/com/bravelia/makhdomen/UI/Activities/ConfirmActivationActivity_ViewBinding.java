/*
 * Connects ConfirmActivationActivity's annotated fields and click handlers to views found under a
 * root view, and detaches them again in unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Each click passes through a DebouncingOnClickListener before
 * calling resend or confirmActivation.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.bravelia.makhdomen.R;

public class ConfirmActivationActivity_ViewBinding implements Unbinder {
    private ConfirmActivationActivity target;

    /**
     * Views that received click listeners, kept so unbind can remove those listeners.
     */
    private View view2131296325;

    private View view2131296877;

    public ConfirmActivationActivity_ViewBinding(ConfirmActivationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmActivationActivity_ViewBinding(final ConfirmActivationActivity target, View source) {
        this.target = target;

        View view;
        target.etActivationCode = Utils.findRequiredViewAsType(source, R.id.et_activation_code, "field 'etActivationCode'", EditText.class);
        target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", CountdownView.class);
        // tv_resend is both the tvResend field and the resend click target, so it is looked up
        // once and then cast for the field.
        view = Utils.findRequiredView(source, R.id.tv_resend, "field 'tvResend' and method 'resend'");
        target.tvResend = Utils.castView(view, R.id.tv_resend, "field 'tvResend'", TextView.class);
        view2131296877 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.resend();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_activation_confirm, "method 'confirmActivation'");
        view2131296325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirmActivation();
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmActivationActivity target = this.target;
        // The first unbind nulls target, so a second call throws here instead of touching views
        // that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.etActivationCode = null;
        target.timer = null;
        // Clearing the view fields lets the activity drop its references to the old view tree.
        target.tvResend = null;

        view2131296877.setOnClickListener(null);
        view2131296877 = null;
        view2131296325.setOnClickListener(null);
        view2131296325 = null;

    }
}
