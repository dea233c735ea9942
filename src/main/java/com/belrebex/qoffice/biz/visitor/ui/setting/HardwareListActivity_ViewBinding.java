/*
 * Binds HardwareListActivity's list view and sends clicks on tv_add to its add method. unbind
 * clears the recycler field and the click listener, and a second call throws.
 */
package com.belrebex.qoffice.biz.visitor.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class HardwareListActivity_ViewBinding implements Unbinder {
  private HardwareListActivity target;

  /**
   * Keeps the tv_add view so that unbind can remove its listener after the activity field is
   * cleared.
   */
  private View view7f091401;

  @UiThread
  public HardwareListActivity_ViewBinding(HardwareListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HardwareListActivity_ViewBinding(final HardwareListActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if rv_list is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'add'");
    view7f091401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HardwareListActivity target = this.target;
    // target is nulled on the first unbind, so this check rejects a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view7f091401.setOnClickListener(null);
    view7f091401 = null;
  }
}
