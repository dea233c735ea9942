/*
 * Looks up the sub-title row's name text and root layout for a FunctionSubTitleHolder, and fails
 * with the field name if either is missing. Both fields are set to null when the binding is
 * unbound.
 */
package com.belrebex.qoffice.biz.function.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class FunctionSubTitleHolder_ViewBinding implements Unbinder {
  private FunctionSubTitleHolder target;

  @UiThread
  public FunctionSubTitleHolder_ViewBinding(FunctionSubTitleHolder target, View source) {
    this.target = target;

    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
    target.mLlroot = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.ll_root, "field 'mLlroot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionSubTitleHolder target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so this binder keeps no reference to
    // the holder after unbind.
    this.target = null;

    target.mTvGroupName = null;
    target.mLlroot = null;
  }
}
