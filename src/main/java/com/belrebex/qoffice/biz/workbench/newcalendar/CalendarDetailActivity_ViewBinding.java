/*
 * Binds the detail activity's view fields to views found by resource id, and releases them again.
 * Construction looks up each required view under a root view and stores it straight into the
 * activity's fields. unbind then nulls those same fields and forgets the activity. Calling unbind
 * a second time throws IllegalStateException, and so does a missing or mistyped view at bind time.
 */
package com.belrebex.qoffice.biz.workbench.newcalendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.widget.CommonItemView;

/**
 * Implements the Butter Knife Unbinder, so the activity can keep this object and release all its
 * views later with one call.
 */
public class CalendarDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
   * is detected.
   */
  private CalendarDetailActivity target;

  @UiThread
  public CalendarDetailActivity_ViewBinding(CalendarDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the whole content tree is searched. The
    // content view must already be set; otherwise the required views are not found and
    // construction throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarDetailActivity_ViewBinding(CalendarDetailActivity target, View source) {
    // Stored before binding so that unbind can later clear the fields of this same activity.
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given class. It throws if
    // the view is missing or of another type, and the quoted text names the field. A failure part
    // way through leaves the earlier fields already set.
    target.backFi = Utils.findRequiredViewAsType(source, R.id.back, "field 'backFi'", FontIcon.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    // Ids come from three R classes: the imported one plus the qualified com.belrebex.uban and
    // com.belrebex.base ones. Renaming or moving a view's id means changing the matching class
    // here.
    target.moreFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.more_fi, "field 'moreFi'", FontIcon.class);
    target.dateMonthTv = Utils.findRequiredViewAsType(source, R.id.date_month_tv, "field 'dateMonthTv'", TextView.class);
    target.dateDayTv = Utils.findRequiredViewAsType(source, R.id.date_day_tv, "field 'dateDayTv'", TextView.class);
    target.weekdayTv = Utils.findRequiredViewAsType(source, com.belrebex.base.R.id.weekday_tv, "field 'weekdayTv'", TextView.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
    target.timePeriodTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.time_period_tv, "field 'timePeriodTv'", TextView.class);
    target.timeCountTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.time_count_tv, "field 'timeCountTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.desc_tv, "field 'descTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.address_tv, "field 'addressTv'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.map_view, "field 'mapView'", MapView.class);
    // findRequiredView returns a plain View with no cast, so these two fields accept any view type
    // in the layout.
    target.contentLine = Utils.findRequiredView(source, com.belrebex.uban.R.id.content_line, "field 'contentLine'");
    target.addressMapLayout = Utils.findRequiredView(source, com.belrebex.uban.R.id.address_map_layout, "field 'addressMapLayout'");
    target.mapTitleTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.map_title_tv, "field 'mapTitleTv'", TextView.class);
    target.ownerNameTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.owner_name_tv, "field 'ownerNameTv'", TextView.class);
    target.publishTimeTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.publish_time_tv, "field 'publishTimeTv'", TextView.class);
    target.remindTimeLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.remind_time_layout, "field 'remindTimeLayout'", LinearLayout.class);
    target.msgRemindFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.msg_remind_fi, "field 'msgRemindFi'", FontIcon.class);
    target.msgRemindTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.msg_remind_tv, "field 'msgRemindTv'", TextView.class);
    target.phoneRemindFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.phone_remind_fi, "field 'phoneRemindFi'", FontIcon.class);
    target.phoneRemindTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.phone_remind_tv, "field 'phoneRemindTv'", TextView.class);
    target.msgPhoneLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.msg_phone_layout, "field 'msgPhoneLayout'", LinearLayout.class);
    target.memberLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.member_layout, "field 'memberLayout'", CommonItemView.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.remark_et, "field 'remarkEt'", SmileEditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
    target.hostAvatarView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.host_avatar_view, "field 'hostAvatarView'", AvatarImageView.class);
    target.contentAttachLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.content_attach_layout, "field 'contentAttachLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarDetailActivity target = this.target;
    // Target is checked first so that a second call fails with this message instead of a
    // NullPointerException on the field writes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding stops referring to the activity.
    this.target = null;

    // Nulls every field the constructor set, dropping the activity's references to its views. The
    // fields stay null until the activity is bound again.
    target.backFi = null;
    target.titleTv = null;
    target.moreFi = null;
    target.dateMonthTv = null;
    target.dateDayTv = null;
    target.weekdayTv = null;
    target.statusIv = null;
    target.timePeriodTv = null;
    target.timeCountTv = null;
    target.contentTv = null;
    target.descTv = null;
    target.addressTv = null;
    target.mapView = null;
    target.contentLine = null;
    target.addressMapLayout = null;
    target.mapTitleTv = null;
    target.ownerNameTv = null;
    target.publishTimeTv = null;
    target.remindTimeLayout = null;
    target.msgRemindFi = null;
    target.msgRemindTv = null;
    target.phoneRemindFi = null;
    target.phoneRemindTv = null;
    target.msgPhoneLayout = null;
    target.memberLayout = null;
    target.remarkEt = null;
    target.scrollView = null;
    target.hostAvatarView = null;
    target.contentAttachLayout = null;
  }
}
