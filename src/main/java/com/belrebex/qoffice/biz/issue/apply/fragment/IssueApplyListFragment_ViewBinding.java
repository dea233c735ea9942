/*
 * Links IssueApplyListFragment to its layout. The constructor stores the auto-loading list and the
 * empty view, found by id, in the fragment's fields, and unbind nulls them once, throwing on any
 * later call.
 */
package com.belrebex.qoffice.biz.issue.apply.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.uban.R;

public class IssueApplyListFragment_ViewBinding implements Unbinder {
  private IssueApplyListFragment target;

  @UiThread
  public IssueApplyListFragment_ViewBinding(IssueApplyListFragment target, View source) {
    this.target = target;

    // The view is cast to AutoLoadRecyclerView, so the rv_list view in the layout must be of that
    // type or the lookup fails.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", AutoLoadRecyclerView.class);
    target.sevEmpty = Utils.findRequiredViewAsType(source, R.id.sev_empty, "field 'sevEmpty'", StandardEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueApplyListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.sevEmpty = null;
  }
}
