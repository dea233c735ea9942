/*
 * Binds the holder's title, required-marker and value TextViews by looking up their ids in the
 * item view. The ids come from two R classes, matching the holder's annotations. unbind releases
 * all three fields and refuses to run twice.
 */
package com.belrebex.qoffice.biz.meeting.adapter.create.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class MASelectNormalHolder_ViewBinding implements Unbinder {
  private MASelectNormalHolder target;

  @UiThread
  public MASelectNormalHolder_ViewBinding(MASelectNormalHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMust = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_must, "field 'tvMust'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MASelectNormalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a repeated unbind throw IllegalStateException
    // rather than run again.
    this.target = null;

    target.tvTitle = null;
    target.tvMust = null;
    target.tvValue = null;
  }
}
