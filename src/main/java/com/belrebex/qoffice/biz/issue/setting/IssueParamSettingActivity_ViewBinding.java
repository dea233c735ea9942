/*
 * Wires the parameter-list screen's views for ButterKnife. It fills the activity's title bar, list
 * and empty-view fields, and routes clicks on the add button to add. The one-argument constructor
 * binds against the window's decor view, so the content layout must already be set. unbind clears
 * the fields and the click listener, and throws if called twice.
 */
package com.belrebex.qoffice.biz.issue.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.uban.R;

public class IssueParamSettingActivity_ViewBinding implements Unbinder {
  private IssueParamSettingActivity target;

  private View tvAdd;

  @UiThread
  public IssueParamSettingActivity_ViewBinding(IssueParamSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueParamSettingActivity_ViewBinding(final IssueParamSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.ttbTitle = Utils.findRequiredViewAsType(source, R.id.ttb_title, "field 'ttbTitle'", TitleTopBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.sevEmpty = Utils.findRequiredViewAsType(source, R.id.sev_empty, "field 'sevEmpty'", StandardEmptyView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'add'");
    // The add button is kept in a field only so unbind can remove its listener.
    tvAdd = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueParamSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttbTitle = null;
    target.rvList = null;
    target.sevEmpty = null;

    tvAdd.setOnClickListener(null);
    tvAdd = null;
  }
}
