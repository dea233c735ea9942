/*
 * Looks up the views of OrderRoomActivity by resource id, writes them into that activity's fields,
 * and nulls the same fields on unbind. The one-argument constructor searches the activity's window
 * decor view, and the two-argument one searches any given root. Both store the activity in target
 * until unbind detaches it. Besides the room, date and time views, the binding also covers
 * attachments, member and recorder pickers, reminder, notification and mail options, and a more
 * section.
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

import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.tipsview.TipsView;
import com.belrebex.component.widget.scrollview.CustomHorizontalScrollView;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.widget.tagview.FlowLayoutTagView;
import com.belrebex.qoffice.biz.meetingroom.view.DayTimeSelectView;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.widget.CommonItemView;
import com.belrebex.qoffice.widget.NotifyWayItemView;
import com.belrebex.uban.R;

public class OrderRoomActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private OrderRoomActivity target;

  @UiThread
  public OrderRoomActivity_ViewBinding(OrderRoomActivity target) {
    // The decor view contains the activity's whole content, so the layout must already be set or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRoomActivity_ViewBinding(OrderRoomActivity target, View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of another class throws, and the quoted
    // field name identifies which binding failed, so the layout must contain all of these ids.
    target.roomLayout = Utils.findRequiredViewAsType(source, R.id.room_layout, "field 'roomLayout'", LinearLayout.class);
    target.roomNameTv = Utils.findRequiredViewAsType(source, R.id.room_name_tv, "field 'roomNameTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
    target.deviceList = Utils.findRequiredViewAsType(source, R.id.device_list, "field 'deviceList'", FlowLayoutTagView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", SmileEditText.class);
    target.addAttachFi = Utils.findRequiredViewAsType(source, R.id.add_attach_fi, "field 'addAttachFi'", FontIcon.class);
    target.attachFileLayout = Utils.findRequiredViewAsType(source, R.id.attach_file_layout, "field 'attachFileLayout'", LinearLayout.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    // time_tv, time_layout, more_layout and content_layout are resolved through com.belrebex.hwm.R
    // instead of the imported R; all are still searched within source.
    target.timeTv = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.time_tv, "field 'timeTv'", TextView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.time_layout, "field 'timeLayout'", LinearLayout.class);
    target.selectTimeView = Utils.findRequiredViewAsType(source, R.id.select_time_view, "field 'selectTimeView'", DayTimeSelectView.class);
    target.hideTv = Utils.findRequiredViewAsType(source, R.id.hide_tv, "field 'hideTv'", TextView.class);
    // selectMemberView and recorderView are both SelectMemberView but are bound to different ids,
    // so they are separate views.
    target.selectMemberView = Utils.findRequiredViewAsType(source, R.id.select_member_view, "field 'selectMemberView'", SelectMemberView.class);
    target.remindTimeView = Utils.findRequiredViewAsType(source, R.id.remind_time_view, "field 'remindTimeView'", CommonItemView.class);
    target.notifyView = Utils.findRequiredViewAsType(source, R.id.notify_view, "field 'notifyView'", NotifyWayItemView.class);
    target.mailSbtn = Utils.findRequiredViewAsType(source, R.id.mail_sbtn, "field 'mailSbtn'", SwitchButton.class);
    target.mailLayout = Utils.findRequiredViewAsType(source, R.id.mail_layout, "field 'mailLayout'", RelativeLayout.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.more_layout, "field 'moreLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_view, "field 'horizontalScrollView'", CustomHorizontalScrollView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.tips_view, "field 'tipsView'", TipsView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.recorderView = Utils.findRequiredViewAsType(source, R.id.recorder_view, "field 'recorderView'", SelectMemberView.class);
    target.needMoreView = Utils.findRequiredViewAsType(source, R.id.need_more_view, "field 'needMoreView'", CommonItemView.class);
    target.memberTagTv = Utils.findRequiredViewAsType(source, R.id.member_tag_tv, "field 'memberTagTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRoomActivity target = this.target;
    // Refuses a second unbind, so clearing happens at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, and the loop below works on the local copy, so the
    // instance stops referencing the activity.
    this.target = null;

    // Nulls every field set in the constructor so the activity stops holding the views after
    // unbind; a field added to the constructor needs a matching line here.
    target.roomLayout = null;
    target.roomNameTv = null;
    target.locationTv = null;
    target.remarkTv = null;
    target.deviceList = null;
    target.contentEt = null;
    target.addAttachFi = null;
    target.attachFileLayout = null;
    target.dateTv = null;
    target.timeTv = null;
    target.timeLayout = null;
    target.selectTimeView = null;
    target.hideTv = null;
    target.selectMemberView = null;
    target.remindTimeView = null;
    target.notifyView = null;
    target.mailSbtn = null;
    target.mailLayout = null;
    target.moreLayout = null;
    target.scrollView = null;
    target.horizontalScrollView = null;
    target.contentLayout = null;
    target.tipsView = null;
    target.rightTv = null;
    target.recorderView = null;
    target.needMoreView = null;
    target.memberTagTv = null;
  }
}
