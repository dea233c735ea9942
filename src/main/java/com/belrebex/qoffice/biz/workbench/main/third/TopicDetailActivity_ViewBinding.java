/*
 * Connects `TopicDetailActivity`'s annotated view fields to views looked up by id under a root
 * view, and clears them again on `unbind`. The one-argument constructor uses the window's decor
 * view as that root, so it needs the activity's content view to be set already. Each lookup is a
 * required lookup, so a missing id or a view of the wrong class fails binding. The quoted field
 * name is used in that failure's message.
 */
package com.belrebex.qoffice.biz.workbench.main.third;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.hwm.R;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  private TopicDetailActivity target;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // The decor view contains the whole content hierarchy, so every id in the activity layout can
    // be reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target, View source) {
    this.target = target;

    target.dateMonthTv = Utils.findRequiredViewAsType(source, R.id.date_month_tv, "field 'dateMonthTv'", TextView.class);
    target.dateDayTv = Utils.findRequiredViewAsType(source, R.id.date_day_tv, "field 'dateDayTv'", TextView.class);
    target.weekdayTv = Utils.findRequiredViewAsType(source, com.belrebex.base.R.id.weekday_tv, "field 'weekdayTv'", TextView.class);
    target.timePeriodTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.time_period_tv, "field 'timePeriodTv'", TextView.class);
    target.timeCountTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.time_count_tv, "field 'timeCountTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    // Only this view is looked up as a plain `View` without a type check, matching its declared
    // field type.
    target.contentLine = Utils.findRequiredView(source, com.belrebex.uban.R.id.content_line, "field 'contentLine'");
    target.ownerNameTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.owner_name_tv, "field 'ownerNameTv'", TextView.class);
    target.hostAvatarView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.host_avatar_view, "field 'hostAvatarView'", AvatarImageView.class);
  }

  /**
   * Clears the stored target first, so a second call finds null and throws instead of silently
   * running again. Nulling every field drops the activity's references to its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    TopicDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateMonthTv = null;
    target.dateDayTv = null;
    target.weekdayTv = null;
    target.timePeriodTv = null;
    target.timeCountTv = null;
    target.contentTv = null;
    target.contentLine = null;
    target.ownerNameTv = null;
    target.hostAvatarView = null;
  }
}
