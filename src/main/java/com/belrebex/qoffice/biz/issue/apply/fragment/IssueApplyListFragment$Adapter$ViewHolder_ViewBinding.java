/*
 * Connects each row holder of the apply list adapter to the views of its row layout. The
 * constructor fills the holder's seven view fields by id and fails if any id is missing from the
 * row. unbind nulls the same fields and may run only once: it clears target first, so a second
 * call finds it null and throws.
 */
package com.belrebex.qoffice.biz.issue.apply.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class IssueApplyListFragment$Adapter$ViewHolder_ViewBinding implements Unbinder {
  private IssueApplyListFragment.Adapter.ViewHolder target;

  @UiThread
  public IssueApplyListFragment$Adapter$ViewHolder_ViewBinding(IssueApplyListFragment.Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // tv_title is resolved through the imported com.belrebex.hwm.R class while the other six ids
    // come from com.belrebex.uban.R. Each of these ids must be present in the inflated row layout
    // or the lookup fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvMeetingTime = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_meeting_time, "field 'tvMeetingTime'", TextView.class);
    target.llIssueContainer = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.ll_issue_container, "field 'llIssueContainer'", LinearLayout.class);
    target.tvUndo = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_undo, "field 'tvUndo'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvApprove = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_approve, "field 'tvApprove'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueApplyListFragment.Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes a repeated unbind call hit the check
    // above.
    this.target = null;

    target.tvTitle = null;
    target.tvStatus = null;
    target.tvMeetingTime = null;
    target.llIssueContainer = null;
    target.tvUndo = null;
    target.tvDetail = null;
    target.tvApprove = null;
  }
}
