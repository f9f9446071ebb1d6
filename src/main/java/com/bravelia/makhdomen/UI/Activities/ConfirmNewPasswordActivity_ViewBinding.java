/*
 * Assigns ConfirmNewPasswordActivity's three password fields from views under a root view. Taps on
 * the save button go through a debouncing listener to saveChanges. unbind later clears those
 * fields and the listener. The one-argument constructor uses the activity window's decor view as
 * the root.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

public class ConfirmNewPasswordActivity_ViewBinding implements Unbinder {
    private ConfirmNewPasswordActivity target;

    /**
     * The save button has no activity field of its own; it is kept here only so unbind can remove
     * its listener.
     */
    private View view2131296341;

    public ConfirmNewPasswordActivity_ViewBinding(ConfirmNewPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmNewPasswordActivity_ViewBinding(final ConfirmNewPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
        target.etConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_new_password, "field 'etConfirmNewPassword'", EditText.class);
        // The save button is looked up only to attach the click handler, which is why it has no
        // target field.
        view = Utils.findRequiredView(source, R.id.btn_save_changes, "method 'saveChanges'");
        view2131296341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveChanges();
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmNewPasswordActivity target = this.target;
        // Nulling target first makes a repeated unbind throw instead of clearing the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.etOldPassword = null;
        target.etNewPassword = null;
        target.etConfirmNewPassword = null;

        view2131296341.setOnClickListener(null);
        view2131296341 = null;

    }
}
