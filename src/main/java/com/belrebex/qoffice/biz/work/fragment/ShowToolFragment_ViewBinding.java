/*
 * Sets the fragment's recyclerView from the recycler2_view id under the given root and clears it
 * again on unbind; the lookup throws if that id is absent or is not a RecyclerView.
 */
package com.belrebex.qoffice.biz.work.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

/**
 * Binds ShowToolFragment's views by id.
 */
public class ShowToolFragment_ViewBinding implements Unbinder {
  private ShowToolFragment target;

  @UiThread
  public ShowToolFragment_ViewBinding(ShowToolFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler2_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowToolFragment target = this.target;
    // Unbinding twice throws, so call it once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
