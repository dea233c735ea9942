/*
 * Looks up the activity's RecyclerView by id inside a root view, stores it on the activity, and
 * nulls that field again on unbind. The target field marks whether the binding is still live, so a
 * binding can be unbound only once.
 */
package com.belrebex.qoffice.biz.workbench.newremind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

/**
 * Binds RemindHistoryListActivity's views by id.
 */
public class RemindHistoryListActivity_ViewBinding implements Unbinder {
  private RemindHistoryListActivity target;

  @UiThread
  public RemindHistoryListActivity_ViewBinding(RemindHistoryListActivity target) {
    // Roots the lookup at the window's decor view, so the content view must already be set or the
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemindHistoryListActivity_ViewBinding(RemindHistoryListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindHistoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
