/*
 * Attaches the four views of an MDMinutesHolder by id and detaches them again. The constructor
 * looks up each id in the source view and casts it to the field's type, failing if a view is
 * absent. unbind clears the fields once, and a second call throws IllegalStateException because
 * target is already null.
 */
package com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.uban.R;

public class MDMinutesHolder_ViewBinding implements Unbinder {
  private MDMinutesHolder target;

  @UiThread
  public MDMinutesHolder_ViewBinding(MDMinutesHolder target, View source) {
    this.target = target;

    target.minutesTitleTv = Utils.findRequiredViewAsType(source, R.id.minutes_title_tv, "field 'minutesTitleTv'", TextView.class);
    target.minutesStatueTv = Utils.findRequiredViewAsType(source, R.id.minutes_statue_tv, "field 'minutesStatueTv'", TextView.class);
    target.minutesArrowIv = Utils.findRequiredViewAsType(source, R.id.minutes_arrow_iv, "field 'minutesArrowIv'", FontIcon.class);
    target.minutesLayout = Utils.findRequiredViewAsType(source, R.id.minutes_layout, "field 'minutesLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MDMinutesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any further unbind call hit the check above.
    this.target = null;

    target.minutesTitleTv = null;
    target.minutesStatueTv = null;
    target.minutesArrowIv = null;
    target.minutesLayout = null;
  }
}
