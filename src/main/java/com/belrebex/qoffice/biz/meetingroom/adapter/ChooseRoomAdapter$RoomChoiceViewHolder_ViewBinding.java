/*
 * Looks up each view that a room row's holder needs inside the inflated row and stores it in the
 * holder's fields. Later it drops them all in unbind. The constructor fills every field once.
 * Unbind may run only once after that, because the cleared target reference is what marks the
 * bindings as gone.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class ChooseRoomAdapter$RoomChoiceViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. It is set to null by unbind, and that null is how a second
   * unbind is detected.
   */
  private ChooseRoomAdapter.RoomChoiceViewHolder target;

  /**
   * Must run on the UI thread. The check icon id comes from the imported resource class and every
   * other id from the uban resource class, so each id has to exist in the resource set that names
   * it.
   */
  @UiThread
  public ChooseRoomAdapter$RoomChoiceViewHolder_ViewBinding(
      ChooseRoomAdapter.RoomChoiceViewHolder target, View source) {
    this.target = target;

    // The quoted text names the holder field, so an error about a missing view or a view of the
    // wrong type points at the right field.
    target.checkFi = Utils.findRequiredViewAsType(source, R.id.check_fi, "field 'checkFi'", FontIcon.class);
    target.roomNameTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.room_name_tv, "field 'roomNameTv'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    target.orderTimeLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.order_time_layout, "field 'orderTimeLayout'", LinearLayout.class);
    target.locationTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.location_tv, "field 'locationTv'", TextView.class);
    target.locationLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.location_layout, "field 'locationLayout'", LinearLayout.class);
    target.seatTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.seat_tv, "field 'seatTv'", TextView.class);
    target.seatLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.seat_layout, "field 'seatLayout'", LinearLayout.class);
    target.deviceTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.device_tv, "field 'deviceTv'", TextView.class);
    target.deviceLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.device_layout, "field 'deviceLayout'", LinearLayout.class);
    target.memoTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.memo_tv, "field 'memoTv'", TextView.class);
    target.memoLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.memo_layout, "field 'memoLayout'", LinearLayout.class);
    target.memberArrowFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.member_arrow_fi, "field 'memberArrowFi'", FontIcon.class);
    // The divider and the approve marker are typed only as View, so these lookups do no type cast.
    target.dividerView = Utils.findRequiredView(source, com.belrebex.uban.R.id.divider_view, "field 'dividerView'");
    target.approveTv = Utils.findRequiredView(source, com.belrebex.uban.R.id.approve_tv, "field 'approveTv'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the views can still be
    // nulled below.
    ChooseRoomAdapter.RoomChoiceViewHolder target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from keeping the row's views alive.
    target.checkFi = null;
    target.roomNameTv = null;
    target.orderTimeTv = null;
    target.orderTimeLayout = null;
    target.locationTv = null;
    target.locationLayout = null;
    target.seatTv = null;
    target.seatLayout = null;
    target.deviceTv = null;
    target.deviceLayout = null;
    target.memoTv = null;
    target.memoLayout = null;
    target.memberArrowFi = null;
    target.dividerView = null;
    target.approveTv = null;
  }
}
