/*
 * Finds the four views of an organization row by id and stores them in a
 * SwitchOrgAdapter.OrgHolder, and unbind nulls them again. The root row is taken as a plain View
 * with no type check, and the other three are checked against their classes. unbind throws if the
 * bindings were already cleared, since it nulls target before the fields.
 */
package com.belrebex.qoffice.biz.backlog.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class SwitchOrgAdapter$OrgHolder_ViewBinding implements Unbinder {
  private SwitchOrgAdapter.OrgHolder target;

  @UiThread
  public SwitchOrgAdapter$OrgHolder_ViewBinding(SwitchOrgAdapter.OrgHolder target, View source) {
    this.target = target;

    target.mSelectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'mSelectIv'", FontIcon.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mRlRoot = Utils.findRequiredView(source, R.id.rl_root, "field 'mRlRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchOrgAdapter.OrgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectIv = null;
    target.mTvName = null;
    target.mTvCount = null;
    target.mRlRoot = null;
  }
}
