/*
 * Connects AddWorkActivity's fields and confirm button to its layout. The one-argument constructor
 * searches the activity's window decor view, and each required view is looked up by id. The
 * confirm button gets a debounced listener that calls confirm(View). unbind clears the fields and
 * removes that listener, and it may run only once per binding.
 */
package com.belrebex.qoffice.biz.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class AddWorkActivity_ViewBinding implements Unbinder {
  private AddWorkActivity target;

  /**
   * Kept so that unbind can detach the click listener it attached.
   */
  private View btnConfirmView;

  @UiThread
  public AddWorkActivity_ViewBinding(AddWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWorkActivity_ViewBinding(final AddWorkActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", FontIcon.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mTvSelectSize = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_select_size, "field 'mTvSelectSize'", TextView.class);
    // The description passed to the lookup names the method, so a missing button is reported
    // against confirm.
    View view = Utils.findRequiredView(source, com.belrebex.uban.R.id.btn_confirm, "method 'confirm'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recyclerView = null;
    target.mTvSelectSize = null;

    // Removing the listener drops the button's path back to the activity through the listener.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
