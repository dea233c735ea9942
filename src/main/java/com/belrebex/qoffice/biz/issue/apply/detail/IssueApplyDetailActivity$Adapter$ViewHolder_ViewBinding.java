/*
 * Connects a row ViewHolder of the apply-detail list to the four TextViews in its row view. It
 * assigns them to the holder's fields when constructed and clears them on unbind. Each lookup is
 * required, so a row layout missing one of these ids fails when the holder is built, not later
 * when a field is first used.
 */
package com.belrebex.qoffice.biz.issue.apply.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class IssueApplyDetailActivity$Adapter$ViewHolder_ViewBinding implements Unbinder {
  private IssueApplyDetailActivity.Adapter.ViewHolder target;

  /**
   * Runs on the UI thread; every lookup resolves against source, the inflated row view, with ids
   * taken from two different R classes.
   */
  @UiThread
  public IssueApplyDetailActivity$Adapter$ViewHolder_ViewBinding(
      IssueApplyDetailActivity.Adapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReporterTitle = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_reporter_title, "field 'tvReporterTitle'", TextView.class);
    target.tvReporter = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_reporter, "field 'tvReporter'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_dept, "field 'tvDept'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueApplyDetailActivity.Adapter.ViewHolder target = this.target;
    // A second unbind call throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvReporterTitle = null;
    target.tvReporter = null;
    target.tvDept = null;
  }
}
