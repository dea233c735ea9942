/*
 * Finds ApproveHolder's three views by id in the item view and assigns them to its fields. unbind
 * clears them again.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class ApproveHolder_ViewBinding implements Unbinder {
  private ApproveHolder target;

  @UiThread
  public ApproveHolder_ViewBinding(ApproveHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The ids come from two
    // resource classes.
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvApproval = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_approval, "field 'mTvApproval'", TextView.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveHolder target = this.target;
    // Calling unbind a second time throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDesc = null;
    target.mTvApproval = null;
    target.mLlRoot = null;
  }
}
