/*
 * Connects a MAExplainTitleHolder to its two text views. The constructor finds tv_title and
 * tv_desc in the source view and stores them in the holder, and unbind clears them again.
 */
package com.belrebex.qoffice.biz.meeting.adapter.create.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

/**
 * Binds MAExplainTitleHolder's views by id.
 */
public class MAExplainTitleHolder_ViewBinding implements Unbinder {
  private MAExplainTitleHolder target;

  @UiThread
  public MAExplainTitleHolder_ViewBinding(MAExplainTitleHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing or is not
    // a TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MAExplainTitleHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDesc = null;
  }
}
