/*
 * Fills the four text views of an equipment row holder from the row's view and clears them on
 * unbind. A second unbind throws IllegalStateException, because the target is cleared on the first
 * call.
 */
package com.belrebex.qoffice.biz.visitor.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class EquInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EquInfoAdapter.ViewHolder target;

  @UiThread
  public EquInfoAdapter$ViewHolder_ViewBinding(EquInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // The name id comes from the com.belrebex.hwm R class while the other three come from uban's,
    // so the row layout must define ids from both.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvEdit = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    target.mTvSam = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_sam, "field 'mTvSam'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_status, "field 'mTvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvEdit = null;
    target.mTvSam = null;
    target.mTvStatus = null;
  }
}
