/*
 * Connects NewOrderDetailsActivtiy's view fields to views found by id under a root view, and sends
 * clicks on the deliver button to deliver(). Constructing the object does all of the binding.
 * unbind() clears each field and the listener, and it may run only once.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewOrderDetailsActivtiy_ViewBinding implements Unbinder {
    private NewOrderDetailsActivtiy target;

    /**
     * Kept so unbind() can still reach the button and remove its listener after target.btnDeliver
     * has been cleared.
     */
    private View view2131296327;

    @UiThread
    public NewOrderDetailsActivtiy_ViewBinding(NewOrderDetailsActivtiy target) {
        // Uses the window's decor view as the root, so the layout must be set before this
        // constructor runs or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewOrderDetailsActivtiy_ViewBinding(final NewOrderDetailsActivtiy target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, when the id is absent or the view has a
        // different type.
        target.civClientImage = Utils.findRequiredViewAsType(source, R.id.civ_client_image, "field 'civClientImage'", CircleImageView.class);
        target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
        target.rbClientRating = Utils.findRequiredViewAsType(source, R.id.rb_client_rating, "field 'rbClientRating'", RatingBar.class);
        target.civClientImage2 = Utils.findRequiredViewAsType(source, R.id.civ_client_image2, "field 'civClientImage2'", CircleImageView.class);
        target.tvClientOrder = Utils.findRequiredViewAsType(source, R.id.tv_client_order, "field 'tvClientOrder'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvExpectedPrice = Utils.findRequiredViewAsType(source, R.id.tv_expected_price, "field 'tvExpectedPrice'", TextView.class);
        // One lookup serves both the btnDeliver field and the deliver() click, which is why its
        // description names both.
        view = Utils.findRequiredView(source, R.id.btn_deliver_this_order, "field 'btnDeliver' and method 'deliver'");
        target.btnDeliver = Utils.castView(view, R.id.btn_deliver_this_order, "field 'btnDeliver'", Button.class);
        view2131296327 = view;
        // The debouncing listener ignores a click that comes right after one it has just passed
        // on, so a quick double tap calls deliver() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deliver();
            }
        });
    }

    @Override
    public void unbind() {
        NewOrderDetailsActivtiy target = this.target;
        // A second unbind() finds target null and throws; the local copy lets the fields be
        // cleared after this.target is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civClientImage = null;
        target.tvClientName = null;
        target.rbClientRating = null;
        target.civClientImage2 = null;
        target.tvClientOrder = null;
        target.ivImage = null;
        target.tvExpectedPrice = null;
        target.btnDeliver = null;

        view2131296327.setOnClickListener(null);
        view2131296327 = null;
    }
}
