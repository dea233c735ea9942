/*
 * Connects the four menu rows of the issue settings screen to onViewClicked, passing the tapped
 * view so the activity can switch on its id. Each row is looked up as required, given a debouncing
 * listener and kept in its own field. unbind clears all four listeners and fields, and throws if
 * called a second time.
 */
package com.belrebex.qoffice.biz.issue.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class IssueSettingActivity_ViewBinding implements Unbinder {
  private IssueSettingActivity target;

  /**
   * Row views are held only so unbind can detach their listeners; the activity gets no fields from
   * this binding.
   */
  private View llType;

  private View llUrgency;

  private View llAdmin;

  private View llApprover;

  @UiThread
  public IssueSettingActivity_ViewBinding(IssueSettingActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueSettingActivity_ViewBinding(final IssueSettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what ButterKnife's error reports when this id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    llType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_urgency, "method 'onViewClicked'");
    llUrgency = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_admin, "method 'onViewClicked'");
    llAdmin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_approver, "method 'onViewClicked'");
    llApprover = view;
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
    IssueSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    llType.setOnClickListener(null);
    llType = null;
    llUrgency.setOnClickListener(null);
    llUrgency = null;
    llAdmin.setOnClickListener(null);
    llAdmin = null;
    llApprover.setOnClickListener(null);
    llApprover = null;
  }
}
