/*
 * Binds the screen's grid view into IssueMainActivity.mRvApps and clears it again on unbind.
 */
package com.belrebex.qoffice.biz.issue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class IssueMainActivity_ViewBinding implements Unbinder {
  private IssueMainActivity target;

  @UiThread
  public IssueMainActivity_ViewBinding(IssueMainActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so the content
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueMainActivity_ViewBinding(IssueMainActivity target, View source) {
    this.target = target;

    target.mRvApps = Utils.findRequiredViewAsType(source, R.id.rv_apps, "field 'mRvApps'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueMainActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvApps = null;
  }
}
