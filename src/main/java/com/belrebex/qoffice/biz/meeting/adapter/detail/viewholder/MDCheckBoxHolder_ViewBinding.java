/*
 * Looks up the title and value TextViews of MDCheckBoxHolder and sets both fields to null on
 * unbind.
 */
package com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class MDCheckBoxHolder_ViewBinding implements Unbinder {
  private MDCheckBoxHolder target;

  @UiThread
  public MDCheckBoxHolder_ViewBinding(MDCheckBoxHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The two ids come from different R classes: the title from com.belrebex.hwm and the value
    // from com.belrebex.uban, matching the holder's annotations.
    target.tvValue = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MDCheckBoxHolder target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvValue = null;
  }
}
