/*
 * Points the fragment's recyclerView field at the wait_approve_recyclerView view found under the
 * given root, and sets the field back to null on unbind.
 */
package com.belrebex.qoffice.biz.document.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.uban.R;

/**
 * Binds MyCreateFragment's views by id.
 */
public class MyCreateFragment_ViewBinding implements Unbinder {
  private MyCreateFragment target;

  @UiThread
  public MyCreateFragment_ViewBinding(MyCreateFragment target, View source) {
    this.target = target;

    // Fails at bind time if the root lacks that id or the view is not an AutoLoadRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.wait_approve_recyclerView, "field 'recyclerView'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCreateFragment target = this.target;
    // A second unbind throws, because the target reference is already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
