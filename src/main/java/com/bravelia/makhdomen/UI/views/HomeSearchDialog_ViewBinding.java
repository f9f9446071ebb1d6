/*
 * ButterKnife binding for HomeSearchDialog. It assigns the dialog's text field and button row from
 * the window's view tree and sends taps on linData to dismissDialog. unbind clears those fields
 * and the listener.
 */
package com.bravelia.makhdomen.UI.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravelia.makhdomen.R;

public class HomeSearchDialog_ViewBinding implements Unbinder {
  private HomeSearchDialog target;

  private View linDataView;

  @UiThread
  public HomeSearchDialog_ViewBinding(HomeSearchDialog target) {
    // The decor view is only searched usefully after setContentView has put the layout in it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchDialog_ViewBinding(final HomeSearchDialog target, View source) {
    this.target = target;

    View view;
    target.etPlaceName = Utils.findRequiredViewAsType(source, R.id.et_place_name, "field 'etPlaceName'", EditText.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linButtons, "field 'linearLayout'", LinearLayout.class);
    // The id is required, so a layout without linData throws here instead of leaving the tap
    // unbound.
    view = Utils.findRequiredView(source, R.id.linData, "method 'dismissDialog'");
    linDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchDialog target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPlaceName = null;
    target.linearLayout = null;

    linDataView.setOnClickListener(null);
    linDataView = null;
  }
}
