/*
 * Connects IssueCollectAddActivity's five input and label fields to views in its layout. It also
 * wires four clickable views (the time, sponsor and department rows and the submit button) to one
 * handler. Each listener passes the clicked view on, so onViewClicked tells them apart by view id.
 * unbind drops the field references and detaches every listener, and it may be called only once.
 */
package com.belrebex.qoffice.biz.issue.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class IssueCollectAddActivity_ViewBinding implements Unbinder {
  private IssueCollectAddActivity target;

  /**
   * Kept only so unbind can detach the listener; the row itself is not assigned to any activity
   * field.
   */
  private View rlTimeView;

  private View rlSponsorView;

  private View rlCollectDeptView;

  private View btnSubmitView;

  @UiThread
  public IssueCollectAddActivity_ViewBinding(IssueCollectAddActivity target) {
    // Searches the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueCollectAddActivity_ViewBinding(final IssueCollectAddActivity target, View source) {
    this.target = target;

    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSponsor = Utils.findRequiredViewAsType(source, R.id.tv_sponsor, "field 'tvSponsor'", TextView.class);
    target.tvCollectDept = Utils.findRequiredViewAsType(source, R.id.tv_collect_dept, "field 'tvCollectDept'", TextView.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
    View view;
    // A missing view throws at once, naming the method that needed it.
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onViewClicked'");
    rlTimeView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, which helps keep a
    // double tap on submit from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sponsor, "method 'onViewClicked'");
    rlSponsorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collect_dept, "method 'onViewClicked'");
    rlCollectDeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueCollectAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.tvTime = null;
    target.tvSponsor = null;
    target.tvCollectDept = null;
    target.edtRemark = null;

    // Clearing the listeners releases the anonymous classes, which hold the activity as target.
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    rlSponsorView.setOnClickListener(null);
    rlSponsorView = null;
    rlCollectDeptView.setOnClickListener(null);
    rlCollectDeptView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
