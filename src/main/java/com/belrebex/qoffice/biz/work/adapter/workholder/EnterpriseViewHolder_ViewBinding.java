/*
 * Binds EnterpriseViewHolder's views on top of its parent binding. The super call fills the
 * shortcut container first, then this class finds tv_show, fi_opt, view_divider and ll_root,
 * throwing if the layout lacks any of them. unbind clears these four fields and then calls the
 * parent's unbind, which clears the container and checks its own target.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.uban.R;

public class EnterpriseViewHolder_ViewBinding extends BaseShortcutHolder_ViewBinding {
  private EnterpriseViewHolder target;

  @UiThread
  public EnterpriseViewHolder_ViewBinding(EnterpriseViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.mTvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'mTvShow'", TextView.class);
    target.mFiOpt = Utils.findRequiredViewAsType(source, R.id.fi_opt, "field 'mFiOpt'", FontIcon.class);
    target.mViewDivider = Utils.findRequiredView(source, com.belrebex.hwm.R.id.view_divider, "field 'mViewDivider'");
    target.mLlRoot = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EnterpriseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvShow = null;
    target.mFiOpt = null;
    target.mViewDivider = null;
    target.mLlRoot = null;

    // Runs last, so the parent's own double-unbind check still applies.
    super.unbind();
  }
}
