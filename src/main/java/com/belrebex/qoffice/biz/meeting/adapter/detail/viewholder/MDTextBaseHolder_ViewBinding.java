/*
 * Binds tv_value from the source view into a MDTextBaseHolder's tvValue field, and clears it on
 * unbind.
 */
package com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class MDTextBaseHolder_ViewBinding implements Unbinder {
  private MDTextBaseHolder target;

  @UiThread
  public MDTextBaseHolder_ViewBinding(MDTextBaseHolder target, View source) {
    this.target = target;

    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MDTextBaseHolder target = this.target;
    // Throws on a second unbind, because target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the reference lets the holder no longer hold the view.
    target.tvValue = null;
  }
}
