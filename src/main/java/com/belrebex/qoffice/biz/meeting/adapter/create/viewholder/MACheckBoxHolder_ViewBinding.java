/*
 * Looks up MACheckBoxHolder's title, required-marker and value TextViews by id in the constructor,
 * and sets them to null on unbind. unbind may run only once.
 */
package com.belrebex.qoffice.biz.meeting.adapter.create.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class MACheckBoxHolder_ViewBinding implements Unbinder {
  private MACheckBoxHolder target;

  @UiThread
  public MACheckBoxHolder_ViewBinding(MACheckBoxHolder target, View source) {
    this.target = target;

    // The title id comes from a different R class than the other two ids, matching the holder's
    // own annotations.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMust = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_must, "field 'tvMust'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MACheckBoxHolder target = this.target;
    // Setting target to null first makes a repeated unbind throw instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMust = null;
    target.tvValue = null;
  }
}
