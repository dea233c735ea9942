/*
 * Finds each view that RoomOrderDetailActivity declares with @BindView inside a root view and
 * assigns it to the matching field; unbind later clears those fields. The one-argument constructor
 * uses the activity window's decor view as the root, so the layout must already be set. Every
 * lookup is required: a missing id or a view of the wrong class makes Utils throw, with a message
 * naming the field. unbind nulls every field it filled and may run only once.
 */
package com.belrebex.qoffice.biz.meetingroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.uban.R;

public class RoomOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as cleared.
   */
  private RoomOrderDetailActivity target;

  @UiThread
  public RoomOrderDetailActivity_ViewBinding(RoomOrderDetailActivity target) {
    // The decor view spans the whole window, so any id in the content layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomOrderDetailActivity_ViewBinding(RoomOrderDetailActivity target, View source) {
    this.target = target;

    // The quoted text is used only in the error when the lookup fails. Unqualified ids come from
    // the uban R class.
    target.peopleTv = Utils.findRequiredViewAsType(source, R.id.people_tv, "field 'peopleTv'", TextView.class);
    // Fields declared as plain View use the untyped lookup, so no class check is made.
    target.dateView = Utils.findRequiredView(source, R.id.date_view, "field 'dateView'");
    // The hwm and base ids match the R classes named in the activity's @BindView annotations.
    target.reasonTv = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.reason_tv, "field 'reasonTv'", TextView.class);
    target.suspendIcon = Utils.findRequiredView(source, R.id.suspend_icon, "field 'suspendIcon'");
    target.backFi = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.back, "field 'backFi'", FontIcon.class);
    target.titleTv = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.title, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.usedTv = Utils.findRequiredViewAsType(source, R.id.used_tv, "field 'usedTv'", TextView.class);
    target.headLineView = Utils.findRequiredView(source, R.id.head_line_view, "field 'headLineView'");
    target.dateMonthTv = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.date_month_tv, "field 'dateMonthTv'", TextView.class);
    target.dateDayTv = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.date_day_tv, "field 'dateDayTv'", TextView.class);
    target.weekdayTv = Utils.findRequiredViewAsType(source, com.belrebex.base.R.id.weekday_tv, "field 'weekdayTv'", TextView.class);
    target.timePeriodTv = Utils.findRequiredViewAsType(source, R.id.time_period_tv, "field 'timePeriodTv'", TextView.class);
    target.timeCountTv = Utils.findRequiredViewAsType(source, R.id.time_count_tv, "field 'timeCountTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    target.locationLayout = Utils.findRequiredViewAsType(source, R.id.location_layout, "field 'locationLayout'", LinearLayout.class);
    target.seatTv = Utils.findRequiredViewAsType(source, R.id.seat_tv, "field 'seatTv'", TextView.class);
    target.seatLayout = Utils.findRequiredViewAsType(source, R.id.seat_layout, "field 'seatLayout'", LinearLayout.class);
    target.deviceTv = Utils.findRequiredViewAsType(source, R.id.device_tv, "field 'deviceTv'", TextView.class);
    target.deviceLayout = Utils.findRequiredViewAsType(source, R.id.device_layout, "field 'deviceLayout'", LinearLayout.class);
    target.memoTv = Utils.findRequiredViewAsType(source, R.id.memo_tv, "field 'memoTv'", TextView.class);
    target.memoLayout = Utils.findRequiredViewAsType(source, R.id.memo_layout, "field 'memoLayout'", LinearLayout.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.managerLayout = Utils.findRequiredViewAsType(source, R.id.manager_layout, "field 'managerLayout'", RelativeLayout.class);
    target.sendMeetTv = Utils.findRequiredViewAsType(source, R.id.send_meet_tv, "field 'sendMeetTv'", CustomizedButton.class);
    target.cancelOrderTv = Utils.findRequiredViewAsType(source, R.id.cancel_order_tv, "field 'cancelOrderTv'", CustomizedButton.class);
    target.bodyScrollView = Utils.findRequiredViewAsType(source, R.id.body_scroll_view, "field 'bodyScrollView'", CustomScrollView.class);
    target.disabledView = Utils.findRequiredView(source, R.id.disabled_view, "field 'disabledView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomOrderDetailActivity target = this.target;
    // A second call fails here instead of nulling fields of an activity that is no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views; a field used after this point is null.
    target.peopleTv = null;
    target.dateView = null;
    target.reasonTv = null;
    target.suspendIcon = null;
    target.backFi = null;
    target.titleTv = null;
    target.rightTv = null;
    target.usedTv = null;
    target.headLineView = null;
    target.dateMonthTv = null;
    target.dateDayTv = null;
    target.weekdayTv = null;
    target.timePeriodTv = null;
    target.timeCountTv = null;
    target.locationTv = null;
    target.locationLayout = null;
    target.seatTv = null;
    target.seatLayout = null;
    target.deviceTv = null;
    target.deviceLayout = null;
    target.memoTv = null;
    target.memoLayout = null;
    target.statusTv = null;
    target.managerLayout = null;
    target.sendMeetTv = null;
    target.cancelOrderTv = null;
    target.bodyScrollView = null;
    target.disabledView = null;
  }
}
