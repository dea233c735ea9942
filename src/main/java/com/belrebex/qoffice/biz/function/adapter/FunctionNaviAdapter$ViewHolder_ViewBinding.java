/*
 * Wires the three views of a FunctionNaviAdapter navigation row into its ViewHolder fields and
 * clears them again on unbind. ButterKnife.bind finds this class by the holder's nested name plus
 * _ViewBinding.
 */
package com.belrebex.qoffice.biz.function.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class FunctionNaviAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FunctionNaviAdapter.ViewHolder target;

  @UiThread
  public FunctionNaviAdapter$ViewHolder_ViewBinding(FunctionNaviAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error that names the field if the layout lacks the id, so the
    // holder does not end up with a null view.
    target.mViewSelected = Utils.findRequiredView(source, R.id.view_selected, "field 'mViewSelected'");
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionNaviAdapter.ViewHolder target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewSelected = null;
    target.mTvCategory = null;
    target.mRlRoot = null;
  }
}
