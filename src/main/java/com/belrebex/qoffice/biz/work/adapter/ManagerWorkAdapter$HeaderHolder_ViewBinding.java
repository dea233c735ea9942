/*
 * Fills HeaderHolder's mTvName from the inflated header row using ButterKnife, failing as soon as
 * the holder is built if tv_name is absent, and nulls the field again on unbind.
 */
package com.belrebex.qoffice.biz.work.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class ManagerWorkAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private ManagerWorkAdapter.HeaderHolder target;

  @UiThread
  public ManagerWorkAdapter$HeaderHolder_ViewBinding(ManagerWorkAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be cleared first; a repeated unbind then
    // finds null and throws instead of silently doing nothing.
    ManagerWorkAdapter.HeaderHolder target = this.target;
    if (target == null)  {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvName = null;
  }
}
