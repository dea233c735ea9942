/*
 * Finds WorkLineListActivity's RecyclerView and SwipeRefreshLayout under a root view and stores
 * them in the activity's rv and srl fields. unbind clears both fields once. The constructor throws
 * if either id is missing or has the wrong view type.
 */
package com.belrebex.qoffice.biz.workline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

/**
 * Binds WorkLineListActivity's views by id.
 */
public class WorkLineListActivity_ViewBinding implements Unbinder {
  private WorkLineListActivity target;

  @UiThread
  public WorkLineListActivity_ViewBinding(WorkLineListActivity target) {
    // Uses the window's decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkLineListActivity_ViewBinding(WorkLineListActivity target, View source) {
    this.target = target;

    // castView-style typing is checked here, so an rv id on a view that is not a RecyclerView
    // throws.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkLineListActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
  }
}
