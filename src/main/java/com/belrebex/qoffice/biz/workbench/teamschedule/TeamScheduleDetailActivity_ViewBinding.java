/*
 * Binds the views of TeamScheduleDetailActivity's layout into the activity's fields and wires two
 * click handlers, following ButterKnife's Unbinder contract. The two-argument constructor looks up
 * each view under source by resource id and assigns it to the matching field on target. For the
 * back and more icons it also attaches debouncing click listeners that call target.back() and
 * target.clickMore(). Those two views are kept in fields so unbind can detach their listeners.
 * unbind must run once, after which the activity's bound fields are null; a second call throws.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.component.widget.scrollview.NoScrollGridView;
import com.belrebex.hwm.R;

public class TeamScheduleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterward, which is how a repeated unbind is detected.
   */
  private TeamScheduleDetailActivity target;

  /**
   * The back icon, kept only so unbind can clear its click listener.
   */
  private View view2131296612;

  /**
   * The more icon, kept for the same reason as the back icon field.
   */
  private View view2131299809;

  @UiThread
  public TeamScheduleDetailActivity_ViewBinding(TeamScheduleDetailActivity target) {
    // Uses the window's decor view as the lookup root, so each id is searched across the whole
    // activity window; call only after the content view is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamScheduleDetailActivity_ViewBinding(final TeamScheduleDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names both the field
    // and the method, so that failure says what needed the view. The view is looked up once and
    // then cast, because it both fills backFi and receives the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'backFi' and method 'back'");
    target.backFi = Utils.castView(view, R.id.back, "field 'backFi'", FontIcon.class);
    view2131296612 = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a fast double
    // tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    // Ids are taken from different modules' R classes, but every lookup searches the same
    // decor-view tree, so each id only has to match a view in the inflated layout.
    target.rightTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.right_tv, "field 'rightTv'", TextView.class);
    // Looked up and cast in two steps like the back icon, since moreFi also gets a click listener.
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.more_fi, "field 'moreFi' and method 'clickMore'");
    target.moreFi = Utils.castView(view, com.belrebex.uban.R.id.more_fi, "field 'moreFi'", FontIcon.class);
    view2131299809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMore();
      }
    });
    // The remaining fields are plain typed lookups: findRequiredViewAsType throws if the view is
    // missing or is not of the stated class, for example a TextView field whose id points at a
    // LinearLayout.
    target.dateMonthTv = Utils.findRequiredViewAsType(source, R.id.date_month_tv, "field 'dateMonthTv'", TextView.class);
    target.dateDayTv = Utils.findRequiredViewAsType(source, R.id.date_day_tv, "field 'dateDayTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.timePeriodTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.time_period_tv, "field 'timePeriodTv'", TextView.class);
    target.weekdayTv = Utils.findRequiredViewAsType(source, com.belrebex.base.R.id.weekday_tv, "field 'weekdayTv'", TextView.class);
    target.timeCountTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.time_count_tv, "field 'timeCountTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.location_tv, "field 'locationTv'", TextView.class);
    target.leaderMembersTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.leader_members_tv, "field 'leaderMembersTv'", TextView.class);
    target.normalMembersTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.normal_members_tv, "field 'normalMembersTv'", TextView.class);
    target.departmentTv = Utils.findRequiredViewAsType(source, R.id.department_tv, "field 'departmentTv'", TextView.class);
    target.alertTimeTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.alert_time_tv, "field 'alertTimeTv'", TextView.class);
    target.alertTimeLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.alert_time_layout, "field 'alertTimeLayout'", LinearLayout.class);
    target.msgRemindFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.msg_remind_fi, "field 'msgRemindFi'", FontIcon.class);
    target.msgRemindTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.msg_remind_tv, "field 'msgRemindTv'", TextView.class);
    target.msgMailLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.msg_mail_layout, "field 'msgMailLayout'", LinearLayout.class);
    target.bodyScrollView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.body_scroll_view, "field 'bodyScrollView'", CustomScrollView.class);
    target.leaderMembersLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.leader_members_layout, "field 'leaderMembersLayout'", LinearLayout.class);
    target.normalMembersLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.normal_members_layout, "field 'normalMembersLayout'", LinearLayout.class);
    target.departmentLayout = Utils.findRequiredViewAsType(source, R.id.department_layout, "field 'departmentLayout'", LinearLayout.class);
    target.locationLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.location_layout, "field 'locationLayout'", LinearLayout.class);
    target.ownerMembersTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.owner_members_tv, "field 'ownerMembersTv'", TextView.class);
    target.ownerMembersLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.owner_members_layout, "field 'ownerMembersLayout'", LinearLayout.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.remark_tv, "field 'remarkTv'", TextView.class);
    target.remarkLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.remark_layout, "field 'remarkLayout'", LinearLayout.class);
    target.appRemindFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.app_remind_fi, "field 'appRemindFi'", FontIcon.class);
    target.appRemindTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.app_remind_tv, "field 'appRemindTv'", TextView.class);
    // The layout must declare a NoScrollGridView or a subclass at these ids; a plain GridView
    // fails the type check.
    target.leaderMembersGridview = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.leader_members_gridview, "field 'leaderMembersGridview'", NoScrollGridView.class);
    target.normalMembersGridview = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.normal_members_gridview, "field 'normalMembersGridview'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamScheduleDetailActivity target = this.target;
    // Guards against a second unbind, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding stops referencing the activity.
    this.target = null;

    // Nulling each bound field releases the activity's view references; code that reads these
    // fields after unbind gets null.
    target.backFi = null;
    target.titleTv = null;
    target.rightTv = null;
    target.moreFi = null;
    target.dateMonthTv = null;
    target.dateDayTv = null;
    target.contentTv = null;
    target.timePeriodTv = null;
    target.weekdayTv = null;
    target.timeCountTv = null;
    target.locationTv = null;
    target.leaderMembersTv = null;
    target.normalMembersTv = null;
    target.departmentTv = null;
    target.alertTimeTv = null;
    target.alertTimeLayout = null;
    target.msgRemindFi = null;
    target.msgRemindTv = null;
    target.msgMailLayout = null;
    target.bodyScrollView = null;
    target.leaderMembersLayout = null;
    target.normalMembersLayout = null;
    target.departmentLayout = null;
    target.locationLayout = null;
    target.ownerMembersTv = null;
    target.ownerMembersLayout = null;
    target.remarkTv = null;
    target.remarkLayout = null;
    target.appRemindFi = null;
    target.appRemindTv = null;
    target.leaderMembersGridview = null;
    target.normalMembersGridview = null;

    // Each anonymous listener captures target, so leaving them attached would keep the activity
    // reachable through its views.
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131299809.setOnClickListener(null);
    view2131299809 = null;
  }
}
