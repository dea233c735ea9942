/*
 * Wires the row views of a MeetingBookRoomAdapter.ViewHolder to their layout ids and releases them
 * again. The constructor looks each view up in the given source and stores it on the holder.
 * unbind drops the holder reference and nulls every one of those fields. Ids come from three
 * resource classes, so each lookup must use the package whose layout defines that id. unbind may
 * run only once per binding, because the target reference doubles as the bound flag.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class MeetingBookRoomAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to the holder by the constructor and nulled by unbind, which checks it to detect a second
   * call.
   */
  private MeetingBookRoomAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. Each findRequired call throws if the id is absent from source, and
   * the AsType variants also throw if the view is not of the given class, so a layout that drops
   * or retypes a view fails here.
   */
  @UiThread
  public MeetingBookRoomAdapter$ViewHolder_ViewBinding(MeetingBookRoomAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Plain R here is com.belrebex.hwm.R; other modules' ids are fully qualified.
    target.dateMonthTv = Utils.findRequiredViewAsType(source, R.id.date_month_tv, "field 'dateMonthTv'", TextView.class);
    target.dateDayTv = Utils.findRequiredViewAsType(source, R.id.date_day_tv, "field 'dateDayTv'", TextView.class);
    target.weekdayTv = Utils.findRequiredViewAsType(source, com.belrebex.base.R.id.weekday_tv, "field 'weekdayTv'", TextView.class);
    target.roomNameTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.room_name_tv, "field 'roomNameTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.date_tv, "field 'dateTv'", TextView.class);
    target.dateTv2 = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.date_tv2, "field 'dateTv2'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.status_tv, "field 'statusTv'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
    // suspendIcon, suspendLayout and dateView are kept as plain View, so no class check applies to
    // them.
    target.suspendIcon = Utils.findRequiredView(source, com.belrebex.uban.R.id.suspend_icon, "field 'suspendIcon'");
    target.suspendLayout = Utils.findRequiredView(source, com.belrebex.uban.R.id.suspend_layout, "field 'suspendLayout'");
    target.peopleTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.people_tv, "field 'peopleTv'", TextView.class);
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reasonTv'", TextView.class);
    target.dateView = Utils.findRequiredView(source, com.belrebex.uban.R.id.date_view, "field 'dateView'");
    target.purposeTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.room_purpose_tv, "field 'purposeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingBookRoomAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views from the holder after unbinding.
    target.dateMonthTv = null;
    target.dateDayTv = null;
    target.weekdayTv = null;
    target.roomNameTv = null;
    target.dateTv = null;
    target.dateTv2 = null;
    target.statusTv = null;
    target.itemLayout = null;
    target.suspendIcon = null;
    target.suspendLayout = null;
    target.peopleTv = null;
    target.reasonTv = null;
    target.dateView = null;
    target.purposeTv = null;
  }
}
