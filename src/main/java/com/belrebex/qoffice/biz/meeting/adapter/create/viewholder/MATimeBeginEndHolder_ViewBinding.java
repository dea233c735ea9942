/*
 * Fills the six views of a MATimeBeginEndHolder: a title text, a time text and a clickable layout
 * for each of the start and end halves. Each is found with a required ButterKnife lookup, so a
 * missing view or one of the wrong type fails when the binding is built. All six are set to null
 * on unbind.
 */
package com.belrebex.qoffice.biz.meeting.adapter.create.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class MATimeBeginEndHolder_ViewBinding implements Unbinder {
  private MATimeBeginEndHolder target;

  @UiThread
  public MATimeBeginEndHolder_ViewBinding(MATimeBeginEndHolder target, View source) {
    this.target = target;

    target.endTimeTitleTv = Utils.findRequiredViewAsType(source, R.id.end_time_title_tv, "field 'endTimeTitleTv'", TextView.class);
    // This id alone comes from com.belrebex.mail.R rather than com.belrebex.hwm.R, matching the
    // holder's @BindView on endTimeTv.
    target.endTimeTv = Utils.findRequiredViewAsType(source, com.belrebex.mail.R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.endTimeLayout = Utils.findRequiredViewAsType(source, R.id.end_time_layout, "field 'endTimeLayout'", LinearLayout.class);
    target.startTimeTitleTv = Utils.findRequiredViewAsType(source, R.id.start_time_title_tv, "field 'startTimeTitleTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.startTimeLayout = Utils.findRequiredViewAsType(source, R.id.start_time_layout, "field 'startTimeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MATimeBeginEndHolder target = this.target;
    // After the first unbind the target is null, so a repeated call throws instead of clearing the
    // fields again.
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
