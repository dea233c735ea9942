/*
 * Binds the three views of one app-grid cell to the holder's fields, and clears them again. The
 * constructor fills mIvIcon, mTvName and mLlRoot from the given item view, and unbind sets them
 * back to null.
 */
package com.belrebex.qoffice.biz.issue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class IssueMainActivity$AppsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IssueMainActivity.AppsAdapter.ViewHolder target;

  @UiThread
  public IssueMainActivity$AppsAdapter$ViewHolder_ViewBinding(
      IssueMainActivity.AppsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the item layout or the view has
    // another type, so a layout mismatch fails when the holder is created rather than later at
    // bind time.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueMainActivity.AppsAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvName = null;
    target.mLlRoot = null;
  }
}
