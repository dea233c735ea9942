/*
 * Connects an IssueApplyActivity to its layout. The constructor looks up five views by id into the
 * activity's fields and attaches click listeners to four more, all forwarding to the activity's
 * onViewClicked, and unbind undoes both steps. The four clickable views are kept in fields only so
 * unbind can detach their listeners. Lookups start from the given root, so the activity's content
 * must already be set.
 */
package com.belrebex.qoffice.biz.issue.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class IssueApplyActivity_ViewBinding implements Unbinder {
  private IssueApplyActivity target;

  private View rlTimeView;
  private View rlConvenerView;
  private View btnSubmitView;
  private View llAddIssueView;

  @UiThread
  public IssueApplyActivity_ViewBinding(IssueApplyActivity target) {
    // Searching from the window's decor view means any id inside the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueApplyActivity_ViewBinding(final IssueApplyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // another type, so a changed layout fails at bind time.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvConvener = Utils.findRequiredViewAsType(source, R.id.tv_convener, "field 'tvConvener'", TextView.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
    target.llIssueContainer = Utils.findRequiredViewAsType(source, R.id.ll_issue_container, "field 'llIssueContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onViewClicked'");
    rlTimeView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a rapid double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four listeners call the same method with the clicked view, and that view is the only
        // way to tell the four sources apart.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_convener, "method 'onViewClicked'");
    rlConvenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_issue, "method 'onViewClicked'");
    llAddIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueApplyActivity target = this.target;
    // A second unbind fails instead of working on state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.tvTime = null;
    target.tvConvener = null;
    target.edtRemark = null;
    target.llIssueContainer = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // holds the activity, which would otherwise stay reachable from these views.
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    rlConvenerView.setOnClickListener(null);
    rlConvenerView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llAddIssueView.setOnClickListener(null);
    llAddIssueView = null;
  }
}
