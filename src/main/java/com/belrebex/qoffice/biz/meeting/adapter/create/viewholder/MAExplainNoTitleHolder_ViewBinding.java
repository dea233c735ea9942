/*
 * Binds the single description TextView of MAExplainNoTitleHolder by id, and sets it to null on
 * unbind.
 */
package com.belrebex.qoffice.biz.meeting.adapter.create.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class MAExplainNoTitleHolder_ViewBinding implements Unbinder {
  private MAExplainNoTitleHolder target;

  @UiThread
  public MAExplainNoTitleHolder_ViewBinding(MAExplainNoTitleHolder target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes this lookup throw, naming the field mTvDesc.
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MAExplainNoTitleHolder target = this.target;
    // unbind works once; after target has been set to null, a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDesc = null;
  }
}
