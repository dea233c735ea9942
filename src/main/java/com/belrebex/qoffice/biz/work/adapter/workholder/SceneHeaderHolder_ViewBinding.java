/*
 * Routes clicks on ll_edit to SceneHeaderHolder.goEdit through a debouncing listener that filters
 * rapid repeat taps. The view is kept in llEdit so unbind can detach the listener, and a second
 * unbind throws because target is already null.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class SceneHeaderHolder_ViewBinding implements Unbinder {
  private SceneHeaderHolder target;

  private View llEdit;

  @UiThread
  public SceneHeaderHolder_ViewBinding(final SceneHeaderHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_edit, "method 'goEdit'");
    llEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goEdit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llEdit.setOnClickListener(null);
    llEdit = null;
  }
}
