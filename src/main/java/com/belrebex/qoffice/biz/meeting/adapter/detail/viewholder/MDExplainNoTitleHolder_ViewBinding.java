/*
 * Wires the tv_desc TextView into MDExplainNoTitleHolder and releases it on unbind.
 */
package com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class MDExplainNoTitleHolder_ViewBinding implements Unbinder {
  private MDExplainNoTitleHolder target;

  @UiThread
  public MDExplainNoTitleHolder_ViewBinding(MDExplainNoTitleHolder target, View source) {
    this.target = target;

    // Throws if the item layout has no TextView with id tv_desc.
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MDExplainNoTitleHolder target = this.target;
    // Guards against a second unbind after the target reference was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDesc = null;
  }
}
