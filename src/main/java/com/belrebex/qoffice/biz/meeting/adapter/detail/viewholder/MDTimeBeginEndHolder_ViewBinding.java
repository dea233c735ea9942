/*
 * Looks up the six start and end time views of an MDTimeBeginEndHolder inside its item view and
 * stores them in the holder's fields. unbind later clears them. The constructor must run before
 * the holder reads those fields, and unbind may run only once.
 */
package com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class MDTimeBeginEndHolder_ViewBinding implements Unbinder {
  private MDTimeBeginEndHolder target;

  @UiThread
  public MDTimeBeginEndHolder_ViewBinding(MDTimeBeginEndHolder target, View source) {
    // Kept so unbind can reach the same holder; a null value marks the bindings as cleared.
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type throws here instead of
    // leaving a null field. The ids come from more than one R class, and every one must exist in
    // the source layout.
    target.endTimeTitleTv = Utils.findRequiredViewAsType(source, R.id.end_time_title_tv, "field 'endTimeTitleTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, com.belrebex.mail.R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.endTimeLayout = Utils.findRequiredViewAsType(source, R.id.end_time_layout, "field 'endTimeLayout'", LinearLayout.class);
    target.startTimeTitleTv = Utils.findRequiredViewAsType(source, R.id.start_time_title_tv, "field 'startTimeTitleTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.startTimeLayout = Utils.findRequiredViewAsType(source, R.id.start_time_layout, "field 'startTimeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MDTimeBeginEndHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.endTimeTitleTv = null;
    target.endTimeTv = null;
    target.endTimeLayout = null;
    target.startTimeTitleTv = null;
    target.startTimeTv = null;
    target.startTimeLayout = null;
  }
}
