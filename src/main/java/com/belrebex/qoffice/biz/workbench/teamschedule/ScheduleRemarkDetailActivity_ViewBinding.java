/*
 * Finds ScheduleRemarkDetailActivity's views under a root view, stores them in the activity's
 * fields, and sends clicks on back and more to the activity's onClick. Binding happens entirely in
 * the constructor, and unbind reverses it once by clearing both the fields and the two click
 * listeners. The ids come from three different R classes, and findRequiredView throws when a
 * required id is missing from the inflated layout.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.scrollview.NoScrollGridView;
import com.belrebex.hwm.R;

/**
 * Binds ScheduleRemarkDetailActivity's views by id and sends their clicks on through DebouncingOnClickListener.
 */
public class ScheduleRemarkDetailActivity_ViewBinding implements Unbinder {
  private ScheduleRemarkDetailActivity target;

  /**
   * Kept only so that unbind can remove the listeners set on these two views.
   */
  private View viewBack;
  private View viewMore;

  @UiThread
  public ScheduleRemarkDetailActivity_ViewBinding(ScheduleRemarkDetailActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleRemarkDetailActivity_ViewBinding(final ScheduleRemarkDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FontIcon.class);
    viewBack = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive together, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The more id is taken from the mail module's R class, unlike back and contentTv, so the
    // layout must contain that module's id.
    view = Utils.findRequiredView(source, com.belrebex.mail.R.id.more, "field 'more' and method 'onClick'");
    target.more = Utils.castView(view, com.belrebex.mail.R.id.more, "field 'more'", FontIcon.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The leader views use the uban module's ids. They get no listener, so there is nothing to
    // remove for them in unbind.
    target.leaderMembersTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.leader_members_tv, "field 'leaderMembersTv'", TextView.class);
    target.leaderMembersGridview = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.leader_members_gridview, "field 'leaderMembersGridview'", NoScrollGridView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleRemarkDetailActivity target = this.target;
    // unbind may run only once. A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.more = null;
    target.leaderMembersTv = null;
    target.leaderMembersGridview = null;
    target.contentTv = null;

    // Listeners are removed before the references are dropped, so a view that outlives the binding
    // no longer calls into the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
