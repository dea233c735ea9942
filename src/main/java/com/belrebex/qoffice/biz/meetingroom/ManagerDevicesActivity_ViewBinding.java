/*
 * Finds the RecyclerView with id recycler_view in a ManagerDevicesActivity and assigns it to the
 * activity's recyclerView field. unbind sets the field back to null and works once: it nulls
 * target, so a second call throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.meetingroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

/**
 * Binds ManagerDevicesActivity's views by id.
 */
public class ManagerDevicesActivity_ViewBinding implements Unbinder {
  private ManagerDevicesActivity target;

  @UiThread
  public ManagerDevicesActivity_ViewBinding(ManagerDevicesActivity target) {
    // Uses the window's decor view as the search root, which needs the content view set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerDevicesActivity_ViewBinding(ManagerDevicesActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerDevicesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
