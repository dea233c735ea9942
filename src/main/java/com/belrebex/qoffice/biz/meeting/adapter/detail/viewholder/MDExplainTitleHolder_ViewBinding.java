/*
 * Attaches the title and description TextViews from the source view to a MDExplainTitleHolder's
 * fields, and releases them on unbind.
 */
package com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

/**
 * Binds MDExplainTitleHolder's views by id.
 */
public class MDExplainTitleHolder_ViewBinding implements Unbinder {
  private MDExplainTitleHolder target;

  @UiThread
  public MDExplainTitleHolder_ViewBinding(MDExplainTitleHolder target, View source) {
    this.target = target;

    // Each lookup throws a message naming the field when the view is missing or has the wrong
    // type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MDExplainTitleHolder target = this.target;
    // Unbinding twice is an error, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDesc = null;
  }
}
