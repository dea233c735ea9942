/*
 * Connects a VisitorAddressActivity to its views. The constructor looks up the required address
 * list and add button in a source view and stores them in the activity's fields. It also sends
 * taps on the add button to onViewClicked through a debouncing listener. unbind later clears those
 * fields and the listener. The one-argument constructor searches the window's decor view, so it
 * needs the layout to be set first.
 */
package com.belrebex.qoffice.biz.visitor.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class VisitorAddressActivity_ViewBinding implements Unbinder {
  private VisitorAddressActivity target;

  /**
   * Kept so that unbind can detach the click listener after the activity's addBtn field has been
   * cleared.
   */
  private View addBtnView;

  @UiThread
  public VisitorAddressActivity_ViewBinding(VisitorAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorAddressActivity_ViewBinding(final VisitorAddressActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.address_list, "field 'recyclerView'", RecyclerView.class);
    View view;
    // One lookup serves both the addBtn field and the click listener. A missing id makes
    // findRequiredView fail rather than return null.
    target.addBtn = Utils.castView(view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.add_btn, "field 'addBtn' and method 'onViewClicked'"), com.belrebex.hwm.R.id.add_btn, "field 'addBtn'", LinearLayout.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorAddressActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.addBtn = null;

    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
