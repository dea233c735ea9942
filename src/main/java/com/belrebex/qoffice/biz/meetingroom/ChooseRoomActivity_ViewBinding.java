/*
 * Binds a ChooseRoomActivity's view fields to views in its layout and clears them again. The
 * constructor looks up each required view by resource id under a root view, checks it against the
 * field's type and assigns it straight onto the activity; unbind nulls those same fields and drops
 * the activity reference. Binding must happen on the UI thread after the layout has been inflated,
 * and unbind works only once per binding.
 */
package com.belrebex.qoffice.biz.meetingroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class ChooseRoomActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private ChooseRoomActivity target;

  @UiThread
  public ChooseRoomActivity_ViewBinding(ChooseRoomActivity target) {
    // The window's decor view roots the whole activity hierarchy, so this overload only finds the
    // views once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseRoomActivity_ViewBinding(ChooseRoomActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, and the quoted text names
    // the field in that error.
    target.backFi = Utils.findRequiredViewAsType(source, R.id.back, "field 'backFi'", FontIcon.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    // Ids come from several modules' R classes, but each one is still searched for under the same
    // root view.
    target.rightTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.right_tv, "field 'rightTv'", TextView.class);
    target.timeTitleTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.time_title_tv, "field 'timeTitleTv'", TextView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", RelativeLayout.class);
    target.endTimeTitleTv = Utils.findRequiredViewAsType(source, R.id.end_time_title_tv, "field 'endTimeTitleTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, com.belrebex.mail.R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.endTimeLayout = Utils.findRequiredViewAsType(source, R.id.end_time_layout, "field 'endTimeLayout'", LinearLayout.class);
    target.startTimeTitleTv = Utils.findRequiredViewAsType(source, R.id.start_time_title_tv, "field 'startTimeTitleTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.startTimeLayout = Utils.findRequiredViewAsType(source, R.id.start_time_layout, "field 'startTimeLayout'", LinearLayout.class);
    // The view under this id is cast to ListView, so the layout must hold a ListView there.
    target.listView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'listView'", ListView.class);
    target.addressEt = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.address_et, "field 'addressEt'", SmileEditText.class);
    target.deleteFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.delete_fi, "field 'deleteFi'", FontIcon.class);
    target.noRoomLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.no_room_layout, "field 'noRoomLayout'", LinearLayout.class);
    target.noRoomHintTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.no_room_hint_tv, "field 'noRoomHintTv'", TextView.class);
    target.noRoomHintLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.no_room_hint_layout, "field 'noRoomHintLayout'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind have to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChooseRoomActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code must not use them.
    target.backFi = null;
    target.titleTv = null;
    target.rightTv = null;
    target.timeTitleTv = null;
    target.timeLayout = null;
    target.endTimeTitleTv = null;
    target.endTimeTv = null;
    target.endTimeLayout = null;
    target.startTimeTitleTv = null;
    target.startTimeTv = null;
    target.startTimeLayout = null;
    target.listView = null;
    target.addressEt = null;
    target.deleteFi = null;
    target.noRoomLayout = null;
    target.noRoomHintTv = null;
    target.noRoomHintLayout = null;
  }
}
