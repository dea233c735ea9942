/*
 * Binds the list, empty view and selection count text of IssueSelectActivity. Taps on the search
 * bar and the submit button both go to its single onViewClicked, which tells them apart by view
 * id. unbind nulls the three fields, detaches both listeners and throws on a second call.
 */
package com.belrebex.qoffice.biz.issue.collect.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.uban.R;

public class IssueSelectActivity_ViewBinding implements Unbinder {
  private IssueSelectActivity target;

  /**
   * Search bar view, kept only so unbind can detach its listener.
   */
  private View view2131299548;

  /**
   * Submit button view, kept for the same reason.
   */
  private View view2131296803;

  @UiThread
  public IssueSelectActivity_ViewBinding(IssueSelectActivity target) {
    // Lookups start at the window's decor view, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueSelectActivity_ViewBinding(final IssueSelectActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", AutoLoadRecyclerView.class);
    target.sevEmpty = Utils.findRequiredViewAsType(source, R.id.sev_empty, "field 'sevEmpty'", StandardEmptyView.class);
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search_container, "method 'onViewClicked'");
    view2131299548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131296803 = view;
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
    IssueSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.sevEmpty = null;
    target.tvSelectCount = null;

    // Listeners are cleared before the views are dropped, so neither view can still call into the
    // activity.
    view2131299548.setOnClickListener(null);
    view2131299548 = null;
    view2131296803.setOnClickListener(null);
    view2131296803 = null;
  }
}
