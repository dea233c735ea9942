/*
 * Binds and releases TabFragment's prvTab view. The constructor finds the required R.id.prv_tab
 * view in source and assigns it. unbind clears both the fragment field and the binder's own
 * reference.
 */
package com.belrebex.qoffice.biz.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.component.widget.recyclerview.NestedRecycleView;
import com.belrebex.uban.R;

public class TabFragment_ViewBinding implements Unbinder {
  private TabFragment target;

  @UiThread
  public TabFragment_ViewBinding(TabFragment target, View source) {
    this.target = target;

    target.prvTab = Utils.findRequiredViewAsType(source, R.id.prv_tab, "field 'prvTab'", NestedRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prvTab = null;
  }
}
