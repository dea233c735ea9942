/*
 * Binds SelectAllMemberActivity's recyclerList to the R.id.list RecyclerView found under a root
 * view and clears it on unbind. The lookup fails if that view is missing or is not a RecyclerView,
 * and a second unbind throws.
 */
package com.belrebex.qoffice.biz.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class SelectAllMemberActivity_ViewBinding implements Unbinder {
  private SelectAllMemberActivity target;

  @UiThread
  public SelectAllMemberActivity_ViewBinding(SelectAllMemberActivity target) {
    // Searches the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAllMemberActivity_ViewBinding(SelectAllMemberActivity target, View source) {
    this.target = target;

    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAllMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerList = null;
  }
}
