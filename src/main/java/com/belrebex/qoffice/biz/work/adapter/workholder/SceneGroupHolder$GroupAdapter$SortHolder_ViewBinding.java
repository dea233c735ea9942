/*
 * Connects clicks on the ll_root view to SortHolder.sort. The constructor finds the required view,
 * keeps it in llRoot and attaches a debouncing listener that forwards the clicked view; unbind
 * detaches that listener and drops both references, throwing if called twice.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class SceneGroupHolder$GroupAdapter$SortHolder_ViewBinding implements Unbinder {
  private SceneGroupHolder.GroupAdapter.SortHolder target;

  /**
   * Kept only so that unbind can remove the listener from the same view it was set on.
   */
  private View llRoot;

  @UiThread
  public SceneGroupHolder$GroupAdapter$SortHolder_ViewBinding(final SceneGroupHolder.GroupAdapter.SortHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_root, "method 'sort'");
    llRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sort(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llRoot.setOnClickListener(null);
    llRoot = null;
  }
}
