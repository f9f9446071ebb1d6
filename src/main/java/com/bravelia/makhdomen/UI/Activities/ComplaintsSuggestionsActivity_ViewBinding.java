/*
 * Connects ComplaintsSuggestionsActivity to its layout. The constructor looks up the four
 * annotated fields in the given view tree and attaches debouncing click listeners that call
 * cancelReason, attachPhoto and sendComplaint. unbind reverses this by clearing the fields and
 * detaching the listeners, and it may run only once.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

public class ComplaintsSuggestionsActivity_ViewBinding implements Unbinder {
    private ComplaintsSuggestionsActivity target;

    /**
     * The three clickable views are kept only so that unbind can detach their listeners later.
     */
    private View view7f090112;
    private View view7f09010f;
    private View view7f090058;

    @UiThread
    public ComplaintsSuggestionsActivity_ViewBinding(ComplaintsSuggestionsActivity target) {
        // An activity binds against its window's decor view, so all of its layout can be searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComplaintsSuggestionsActivity_ViewBinding(final ComplaintsSuggestionsActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw as soon as the id is absent or the view has another type, naming
        // the quoted field in the error.
        target.etReasonCancel = Utils.findRequiredViewAsType(source, R.id.et_reason_cancel, "field 'etReasonCancel'", EditText.class);
        target.etMessageSubject = Utils.findRequiredViewAsType(source, R.id.et_message_subject, "field 'etMessageSubject'", EditText.class);
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
        target.ivAttachmentsPhoto = Utils.findRequiredViewAsType(source, R.id.iv_attachments_photo, "field 'ivAttachmentsPhoto'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ib_cancel_reason, "method 'cancelReason'");
        view7f090112 = view;
        // DebouncingOnClickListener ignores a further click that arrives in quick succession
        // before the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelReason();
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_attach_photo, "method 'attachPhoto'");
        view7f09010f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.attachPhoto();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_send_complaint, "method 'sendComplaint'");
        view7f090058 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendComplaint();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ComplaintsSuggestionsActivity target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views, so any later use of
        // them in the activity fails with a NullPointerException.
        target.etReasonCancel = null;
        target.etMessageSubject = null;
        target.etMessage = null;
        target.ivAttachmentsPhoto = null;

        view7f090112.setOnClickListener(null);
        view7f090112 = null;
        view7f09010f.setOnClickListener(null);
        view7f09010f = null;
        view7f090058.setOnClickListener(null);
        view7f090058 = null;
    }
}
