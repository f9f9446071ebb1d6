/*
 * Binds the two password fields and the submit button of the new password screen to the activity,
 * with the button's click calling changePassword. unbind clears the fields and removes the
 * listener, and throws IllegalStateException if the bindings were already cleared.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

public class CreateNewPasswordActivity_ViewBinding implements Unbinder {
    private CreateNewPasswordActivity target;

    private View submitView;

    @UiThread
    public CreateNewPasswordActivity_ViewBinding(CreateNewPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateNewPasswordActivity_ViewBinding(final CreateNewPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.etNewPass = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPass'", EditText.class);
        target.etConfirmNewPass = Utils.findRequiredViewAsType(source, R.id.et_confirm_new_password, "field 'etConfirmNewPass'", EditText.class);
        // The submit button has no field on the activity; it is kept here only so unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'changePassword'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.changePassword();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateNewPasswordActivity target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // The target is nulled before its fields, so any later unbind call hits the exception
        // above.
        this.target = null;
        target.etNewPass = null;
        target.etConfirmNewPass = null;

        submitView.setOnClickListener(null);
        this.submitView = null;
    }
}
