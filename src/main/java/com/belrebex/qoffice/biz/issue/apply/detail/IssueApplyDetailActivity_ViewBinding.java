/*
 * Attaches the activity's header views and list to its fields by id and wires the withdraw
 * button's click to onViewClicked; unbind reverses both. The button view is also kept in its own
 * field because unbind must remove its listener after the activity's reference has been cleared.
 */
package com.belrebex.qoffice.biz.issue.apply.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class IssueApplyDetailActivity_ViewBinding implements Unbinder {
  private IssueApplyDetailActivity target;

  private View view2131301698;

  @UiThread
  public IssueApplyDetailActivity_ViewBinding(IssueApplyDetailActivity target) {
    // Without an explicit source, lookups search the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueApplyDetailActivity_ViewBinding(final IssueApplyDetailActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, which is why its description names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_undo, "field 'tvUndo' and method 'onViewClicked'");
    target.tvUndo = Utils.castView(view, R.id.tv_undo, "field 'tvUndo'", TextView.class);
    view2131301698 = view;
    // The debouncing listener drops a repeat tap that arrives before the first click is handled,
    // so a quick double tap opens only one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvConvener = Utils.findRequiredViewAsType(source, R.id.tv_convener, "field 'tvConvener'", TextView.class);
    target.tvSecretary = Utils.findRequiredViewAsType(source, R.id.tv_secretary, "field 'tvSecretary'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueApplyDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUndo = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvConvener = null;
    target.tvSecretary = null;
    target.tvRemark = null;
    target.mRvList = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131301698.setOnClickListener(null);
    view2131301698 = null;
  }
}
