/*
 * Connects RecordersListActivity's recycleView and titleTv fields to their views by id, and clears
 * them again on unbind.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class RecordersListActivity_ViewBinding implements Unbinder {
  private RecordersListActivity target;

  @UiThread
  public RecordersListActivity_ViewBinding(RecordersListActivity target) {
    // With no explicit root, the lookups run against the window's decor view, so the whole
    // activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordersListActivity_ViewBinding(RecordersListActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.title, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordersListActivity target = this.target;
    // Because the target is cleared right after this check, a second unbind fails with
    // IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.titleTv = null;
  }
}
