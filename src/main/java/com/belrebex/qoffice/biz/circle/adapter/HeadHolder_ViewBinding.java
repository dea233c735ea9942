/*
 * Fills HeadHolder's four view fields from the source view and clears them again in unbind. All
 * lookups are required, so a missing id or a wrong view class fails with an exception naming the
 * field. unbind works only once.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.uban.R;

public class HeadHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder. It becomes null in unbind.
   */
  private HeadHolder target;

  @UiThread
  public HeadHolder_ViewBinding(HeadHolder target, View source) {
    this.target = target;

    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mAivHeader = Utils.findRequiredViewAsType(source, R.id.aiv_header, "field 'mAivHeader'", AvatarImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mManagerContainer = Utils.findRequiredViewAsType(source, R.id.ll_manager_container, "field 'mManagerContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadHolder target = this.target;
    // A second unbind finds the target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCompanyName = null;
    target.mAivHeader = null;
    target.mTvName = null;
    target.mManagerContainer = null;
  }
}
