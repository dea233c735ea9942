/*
 * Fills the view fields of a MeetDetailHeaderViewHolder from an inflated header view, and later
 * clears them again. The constructor looks up each field's view by id in the source view using
 * ButterKnife's Utils helpers, taking ids from several R classes. unbind drops the stored target
 * and sets every bound field back to null. The order of calls is fixed: construct once for a
 * holder, then call unbind at most once, because a second call throws.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.core.widget.progress.RecordProgressView;
import com.belrebex.core.widget.tagview.FlowLayoutTagView;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.workbench.widget.MemberStatusLayout;
import com.belrebex.qoffice.widget.CommonItemView;

/**
 * Implements Unbinder so the owner can release every view reference through one unbind() call.
 */
public class MeetDetailHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written here. It stays non-null from construction until unbind; unbind
   * uses null to detect a repeated call.
   */
  private MeetDetailHeaderViewHolder target;

  /**
   * Must run on the UI thread, after the header layout has been inflated into source. Each lookup
   * throws IllegalStateException if its id is absent from source or the view is not of the
   * requested class. The quoted string names the field in that error message. Construction
   * therefore fails as a whole, and the holder may be left half filled.
   */
  @UiThread
  public MeetDetailHeaderViewHolder_ViewBinding(MeetDetailHeaderViewHolder target, View source) {
    this.target = target;

    // Ids come from three R classes: com.belrebex.hwm.R (imported as R), com.belrebex.uban.R and
    // com.belrebex.base.R. Each id must exist in the layout actually inflated into source,
    // whichever package declares it.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.ownerNameTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.owner_name_tv, "field 'ownerNameTv'", TextView.class);
    target.publishTimeTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.publish_time_tv, "field 'publishTimeTv'", TextView.class);
    target.dateMonthTv = Utils.findRequiredViewAsType(source, R.id.date_month_tv, "field 'dateMonthTv'", TextView.class);
    target.dateDayTv = Utils.findRequiredViewAsType(source, R.id.date_day_tv, "field 'dateDayTv'", TextView.class);
    target.timePeriodTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.time_period_tv, "field 'timePeriodTv'", TextView.class);
    // weekdayTv is the only field resolved through com.belrebex.base.R.
    target.weekdayTv = Utils.findRequiredViewAsType(source, com.belrebex.base.R.id.weekday_tv, "field 'weekdayTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.location_tv, "field 'locationTv'", TextView.class);
    // The field is memberNumTv but the id is member_statue_tv. Renaming either one needs a
    // matching change only on its own side of this line.
    target.memberNumTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.member_statue_tv, "field 'memberNumTv'", TextView.class);
    // Declared types must match the layout exactly enough for a cast to succeed. For example, if
    // member_status_layout became a LinearLayout in XML, this lookup would throw at bind time.
    target.memberStatusLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.member_status_layout, "field 'memberStatusLayout'", RelativeLayout.class);
    target.alertTimeTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.alert_time_tv, "field 'alertTimeTv'", TextView.class);
    // Project widgets such as RecordProgressView, FontIcon, MemberStatusLayout, AvatarImageView,
    // FlowLayoutTagView and CommonItemView are checked the same way as framework views.
    target.recordView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.record_view, "field 'recordView'", RecordProgressView.class);
    target.alertTimeLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.alert_time_layout, "field 'alertTimeLayout'", LinearLayout.class);
    target.openSignTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.open_sign_tv, "field 'openSignTv'", TextView.class);
    target.openSignLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.open_sign_layout, "field 'openSignLayout'", LinearLayout.class);
    target.memberArrowIv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.member_arrow_iv, "field 'memberArrowIv'", FontIcon.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
    target.msgRemindTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.msg_remind_tv, "field 'msgRemindTv'", TextView.class);
    target.mailTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.mail_tv, "field 'mailTv'", TextView.class);
    target.refuseStatusLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.refuse_status_layout, "field 'refuseStatusLayout'", MemberStatusLayout.class);
    target.unreadStatusLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.unread_status_layout, "field 'unreadStatusLayout'", MemberStatusLayout.class);
    target.memberStatusesLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.member_statuses_layout, "field 'memberStatusesLayout'", LinearLayout.class);
    target.msgRemindFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.msg_remind_fi, "field 'msgRemindFi'", FontIcon.class);
    target.mailFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.mail_fi, "field 'mailFi'", FontIcon.class);
    target.msgMailLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.msg_mail_layout, "field 'msgMailLayout'", LinearLayout.class);
    target.timeCountTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.time_count_tv, "field 'timeCountTv'", TextView.class);
    target.signStatusLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.sign_status_layout, "field 'signStatusLayout'", RelativeLayout.class);
    target.signStatusTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.sign_status_tv, "field 'signStatusTv'", TextView.class);
    target.signNumberTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.sign_number_tv, "field 'signNumberTv'", TextView.class);
    target.showNumberCodeLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.show_number_code_layout, "field 'showNumberCodeLayout'", RelativeLayout.class);
    target.numberCodeTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.number_code_tv, "field 'numberCodeTv'", TextView.class);
    target.showQrCodeLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.show_qr_code_layout, "field 'showQrCodeLayout'", RelativeLayout.class);
    target.qrCodeIv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.qr_code_iv, "field 'qrCodeIv'", ImageView.class);
    target.phoneRemindFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.phone_remind_fi, "field 'phoneRemindFi'", FontIcon.class);
    target.phoneRemindTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.phone_remind_tv, "field 'phoneRemindTv'", TextView.class);
    target.mailLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.mail_layout, "field 'mailLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.attachTitleLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.attach_title_layout, "field 'attachTitleLayout'", RelativeLayout.class);
    target.attachTitleTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.attach_title_tv, "field 'attachTitleTv'", TextView.class);
    target.contentAttachLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.content_attach_layout, "field 'contentAttachLayout'", LinearLayout.class);
    // findRequiredView without a class does no type check and returns a plain View. This fits
    // fields such as divideLine that are only shown, hidden or measured.
    target.divideLine = Utils.findRequiredView(source, R.id.divide_line, "field 'divideLine'");
    target.minutesTitleTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.minutes_title_tv, "field 'minutesTitleTv'", TextView.class);
    target.minutesStatueTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.minutes_statue_tv, "field 'minutesStatueTv'", TextView.class);
    target.minutesLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.minutes_layout, "field 'minutesLayout'", RelativeLayout.class);
    target.hostAvatarView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.host_avatar_view, "field 'hostAvatarView'", AvatarImageView.class);
    target.recorderCountTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.recorder_count_tv, "field 'recorderCountTv'", TextView.class);
    target.recorderLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.recorder_layout, "field 'recorderLayout'", RelativeLayout.class);
    target.deviceList = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.device_list, "field 'deviceList'", FlowLayoutTagView.class);
    target.markTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.mark_tv, "field 'markTv'", TextView.class);
    target.staffView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.staff_view, "field 'staffView'", CommonItemView.class);
    target.needLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.need_layout, "field 'needLayout'", LinearLayout.class);
    // needText, sepatateView and bottomSpace are also bound untyped, so any View subclass in the
    // layout is accepted.
    target.needText = Utils.findRequiredView(source, com.belrebex.uban.R.id.need_text, "field 'needText'");
    target.sepatateView = Utils.findRequiredView(source, com.belrebex.uban.R.id.view_separate, "field 'sepatateView'");
    target.bottomSpace = Utils.findRequiredView(source, com.belrebex.uban.R.id.bottom_space, "field 'bottomSpace'");
    target.signDescTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.sign_desc_tv, "field 'signDescTv'", TextView.class);
    target.updateNoCodeTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.update_no_code_tv, "field 'updateNoCodeTv'", TextView.class);
    // The cancel fields (avatar, name, reason, time and their layout) are bound unconditionally.
    // Each layout using this holder must contain them, even when it shows nothing cancelled.
    target.cancelAvatar = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.cancel_avatar, "field 'cancelAvatar'", AvatarImageView.class);
    target.cancelNameTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.cancel_name_tv, "field 'cancelNameTv'", TextView.class);
    target.cancelReasonTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.cancel_reason_tv, "field 'cancelReasonTv'", TextView.class);
    target.cancelTimeTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.cancel_time_tv, "field 'cancelTimeTv'", TextView.class);
    target.cancelReasonLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.cancel_reason_layout, "field 'cancelReasonLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, so the field can be cleared before the holder's views
    // are nulled.
    MeetDetailHeaderViewHolder target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means an exception while nulling the fields below still marks
    // this binding as used.
    this.target = null;

    // Nulls each field set in the constructor, in the same order, so the holder no longer keeps
    // the header's views alive. The holder's code must not touch these fields after unbind.
    target.contentTv = null;
    target.ownerNameTv = null;
    target.publishTimeTv = null;
    target.dateMonthTv = null;
    target.dateDayTv = null;
    target.timePeriodTv = null;
    target.weekdayTv = null;
    target.locationTv = null;
    target.memberNumTv = null;
    target.memberStatusLayout = null;
    target.alertTimeTv = null;
    target.recordView = null;
    target.alertTimeLayout = null;
    target.openSignTv = null;
    target.openSignLayout = null;
    target.memberArrowIv = null;
    target.statusIv = null;
    target.msgRemindTv = null;
    target.mailTv = null;
    target.refuseStatusLayout = null;
    target.unreadStatusLayout = null;
    target.memberStatusesLayout = null;
    target.msgRemindFi = null;
    target.mailFi = null;
    target.msgMailLayout = null;
    target.timeCountTv = null;
    target.signStatusLayout = null;
    target.signStatusTv = null;
    target.signNumberTv = null;
    target.showNumberCodeLayout = null;
    target.numberCodeTv = null;
    target.showQrCodeLayout = null;
    target.qrCodeIv = null;
    target.phoneRemindFi = null;
    target.phoneRemindTv = null;
    target.mailLayout = null;
    target.contentLayout = null;
    target.attachTitleLayout = null;
    target.attachTitleTv = null;
    target.contentAttachLayout = null;
    target.divideLine = null;
    target.minutesTitleTv = null;
    target.minutesStatueTv = null;
    target.minutesLayout = null;
    target.hostAvatarView = null;
    target.recorderCountTv = null;
    target.recorderLayout = null;
    target.deviceList = null;
    target.markTv = null;
    target.staffView = null;
    target.needLayout = null;
    target.needText = null;
    target.sepatateView = null;
    target.bottomSpace = null;
    target.signDescTv = null;
    target.updateNoCodeTv = null;
    target.cancelAvatar = null;
    target.cancelNameTv = null;
    target.cancelReasonTv = null;
    target.cancelTimeTv = null;
    // Last field bound in the constructor. Any field added there must also be nulled here.
    target.cancelReasonLayout = null;
  }
}
