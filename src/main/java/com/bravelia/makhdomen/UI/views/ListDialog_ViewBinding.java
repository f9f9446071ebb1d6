/*
 * ButterKnife binding for ListDialog. It assigns the recycler, the no-data layout and the title
 * text from the window's view tree, and routes taps on the close icon to onCloseClicked. unbind
 * nulls all four references and removes the click listener.
 */
package com.bravelia.makhdomen.UI.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

public class ListDialog_ViewBinding implements Unbinder {
  private ListDialog target;

  private View closeIconView;

  @UiThread
  public ListDialog_ViewBinding(ListDialog target) {
    // The dialog's content must already be set, since the decor view is the search root for every
    // required id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListDialog_ViewBinding(final ListDialog target, View source) {
    this.target = target;

    View view;
    target.rvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rvRecycle'", RecyclerView.class);
    target.lay_no_data = Utils.findRequiredViewAsType(source, R.id.lay_no_data, "field 'lay_no_data'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The close icon is kept only as a view for its click; it is not stored in any field of the
    // dialog.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClicked'");
    closeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ListDialog target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecycle = null;
    target.lay_no_data = null;
    target.tv_title = null;

    closeIconView.setOnClickListener(null);
    closeIconView = null;
  }
}
