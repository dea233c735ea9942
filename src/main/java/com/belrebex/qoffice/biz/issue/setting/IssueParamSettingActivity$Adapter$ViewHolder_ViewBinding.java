/*
 * Finds the name, delete and edit text views inside one inflated list row and writes them into the
 * row holder's fields, then nulls those fields on unbind. The constructor runs when the holder
 * calls ButterKnife.bind, and every lookup is required, so a row layout missing any of the three
 * ids fails here rather than later.
 */
package com.belrebex.qoffice.biz.issue.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class IssueParamSettingActivity$Adapter$ViewHolder_ViewBinding implements Unbinder {
  private IssueParamSettingActivity.Adapter.ViewHolder target;

  @UiThread
  public IssueParamSettingActivity$Adapter$ViewHolder_ViewBinding(
      IssueParamSettingActivity.Adapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_edit, "field 'tvEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueParamSettingActivity.Adapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDelete = null;
    target.tvEdit = null;
  }
}
