/*
 * Wires ChatActivtiy's view fields and click handlers to views in its layout and undoes that
 * wiring on unbind. The constructor looks each view up by id under the given root and stores it
 * into the target's field. For clickable views it also attaches a debouncing listener that calls
 * the matching method on the target. Five clicked views are kept in this object so unbind can
 * detach their listeners after the target's fields have been nulled.
 */
package com.bravelia.makhdomen.UI.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatActivtiy_ViewBinding implements Unbinder {
  private ChatActivtiy target;

  /**
   * These five hold the views that got click listeners. They are kept apart from the target's
   * fields because unbind nulls those fields first, and ib_call has no field at all.
   */
  private View ibProblemView;

  private View ibSendView;

  private View addImgView;

  private View addComplainView;

  private View ibCallView;

  @UiThread
  public ChatActivtiy_ViewBinding(ChatActivtiy target) {
    // Uses the activity window's decor view as the search root, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivtiy_ViewBinding(final ChatActivtiy target, View source) {
    this.target = target;

    View view;
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_messages, "field 'rvChat'", RecyclerView.class);
    // The description string appears in the exception thrown when the id is missing, naming both
    // the field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.ib_problem, "field 'ib_problem' and method 'route'");
    target.ib_problem = Utils.castView(view, R.id.ib_problem, "field 'ib_problem'", ImageButton.class);
    ibProblemView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap calls route once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.route();
      }
    });
    target.relChat = Utils.findRequiredViewAsType(source, R.id.rel_chat, "field 'relChat'", RelativeLayout.class);
    target.relFinished = Utils.findRequiredViewAsType(source, R.id.rel_finished, "field 'relFinished'", RelativeLayout.class);
    target.relCanceled = Utils.findRequiredViewAsType(source, R.id.rel_canceled, "field 'relCanceled'", RelativeLayout.class);
    target.relWithdraw = Utils.findRequiredViewAsType(source, R.id.rel_withdraw, "field 'relWithdraw'", RelativeLayout.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_send_message, "field 'etMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_send, "field 'ibSend' and method 'sendMessage'");
    target.ibSend = Utils.castView(view, R.id.ib_send, "field 'ibSend'", ImageButton.class);
    ibSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
    target.tvHeaderName = Utils.findRequiredViewAsType(source, R.id.tv_mandoob_name, "field 'tvHeaderName'", TextView.class);
    target.rbHeaderRate = Utils.findRequiredViewAsType(source, R.id.rb_mandoob_rating, "field 'rbHeaderRate'", RatingBar.class);
    target.civHeaderImage = Utils.findRequiredViewAsType(source, R.id.civ_mandoob_image, "field 'civHeaderImage'", CircleImageView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.add_img, "field 'ibMenu' and method 'addImage'");
    target.ibMenu = Utils.castView(view, R.id.add_img, "field 'ibMenu'", ImageButton.class);
    addImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_complain, "field 'ivAddComplain' and method 'goComplain'");
    target.ivAddComplain = Utils.castView(view, R.id.add_complain, "field 'ivAddComplain'", ImageView.class);
    addComplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goComplain();
      }
    });
    // ib_call is looked up only for its click handler; no field of the target receives it.
    view = Utils.findRequiredView(source, R.id.ib_call, "method 'callOtherParty'");
    ibCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callOtherParty();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivtiy target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChat = null;
    target.ib_problem = null;
    target.relChat = null;
    target.relFinished = null;
    target.relCanceled = null;
    target.relWithdraw = null;
    target.etMessage = null;
    target.ibSend = null;
    target.tvHeaderName = null;
    target.rbHeaderRate = null;
    target.civHeaderImage = null;
    target.view = null;
    target.ibMenu = null;
    target.ivAddComplain = null;

    // Removing the listeners drops their references to the target, so a view held elsewhere can no
    // longer call into the activity after unbinding.
    ibProblemView.setOnClickListener(null);
    ibProblemView = null;
    ibSendView.setOnClickListener(null);
    ibSendView = null;
    addImgView.setOnClickListener(null);
    addImgView = null;
    addComplainView.setOnClickListener(null);
    addComplainView = null;
    ibCallView.setOnClickListener(null);
    ibCallView = null;
  }
}
