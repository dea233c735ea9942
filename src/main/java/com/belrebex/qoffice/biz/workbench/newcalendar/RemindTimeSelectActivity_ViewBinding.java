/*
 * Binds RemindTimeSelectActivity's layout views to the activity's fields and sends clicks on
 * twelve of them to its onViewClicked. The constructor looks up each view under source, which
 * defaults to the window's decor view, and casts it to the field's type. It attaches a
 * DebouncingOnClickListener to each clickable view and keeps that view in a private field. unbind
 * undoes all of this: it nulls the activity's fields, detaches every listener and drops the kept
 * views. It can run only once, because a second call throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.workbench.newcalendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.widget.CheckItemView;

public class RemindTimeSelectActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private RemindTimeSelectActivity target;

  /**
   * Holds the back view so unbind can later remove its click listener; each following view field
   * does the same for one clickable view.
   */
  private View view2131296612;

  private View view2131300459;

  private View view2131299962;

  private View view2131299176;

  private View view2131300407;

  private View view2131300400;

  private View view2131300406;

  private View view2131300402;

  private View view2131300405;

  private View view2131300401;

  private View view2131300404;

  private View view2131300403;

  @UiThread
  public RemindTimeSelectActivity_ViewBinding(RemindTimeSelectActivity target) {
    // Binds against the decor view, so the activity's content view must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemindTimeSelectActivity_ViewBinding(final RemindTimeSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'backFi' and method 'onViewClicked'");
    // castView throws if the found view is not a FontIcon, so a layout change of view type shows
    // up at bind time.
    target.backFi = Utils.castView(view, R.id.back, "field 'backFi'", FontIcon.class);
    view2131296612 = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a fast
    // double tap results in a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onViewClicked, so the activity must tell the views apart
        // by the id of p0.
        target.onViewClicked(p0);
      }
    });
    // The title has no click handler, so no view field keeps it for unbind.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    // This and the following ids come from the com.belrebex.uban R class, while back and title come
    // from the app's own R.
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, com.belrebex.uban.R.id.right_tv, "field 'rightTv'", TextView.class);
    view2131300459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ten reminder options below all follow the same pattern: each is bound as a CheckItemView
    // and each sends its clicks to the shared onViewClicked.
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.no_remind_cv, "field 'noRemindCv' and method 'onViewClicked'");
    target.noRemindCv = Utils.castView(view, com.belrebex.uban.R.id.no_remind_cv, "field 'noRemindCv'", CheckItemView.class);
    view2131299962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.immediate_remind_cv, "field 'immediateRemindCv' and method 'onViewClicked'");
    target.immediateRemindCv = Utils.castView(view, com.belrebex.uban.R.id.immediate_remind_cv, "field 'immediateRemindCv'", CheckItemView.class);
    view2131299176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.remind_5_min_cv, "field 'remind5MinCv' and method 'onViewClicked'");
    target.remind5MinCv = Utils.castView(view, com.belrebex.uban.R.id.remind_5_min_cv, "field 'remind5MinCv'", CheckItemView.class);
    view2131300407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.remind_15_min_cv, "field 'remind15MinCv' and method 'onViewClicked'");
    target.remind15MinCv = Utils.castView(view, com.belrebex.uban.R.id.remind_15_min_cv, "field 'remind15MinCv'", CheckItemView.class);
    view2131300400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.remind_30_min_cv, "field 'remind30MinCv' and method 'onViewClicked'");
    target.remind30MinCv = Utils.castView(view, com.belrebex.uban.R.id.remind_30_min_cv, "field 'remind30MinCv'", CheckItemView.class);
    view2131300406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.remind_1_hour_cv, "field 'remind1HourCv' and method 'onViewClicked'");
    target.remind1HourCv = Utils.castView(view, com.belrebex.uban.R.id.remind_1_hour_cv, "field 'remind1HourCv'", CheckItemView.class);
    view2131300402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.remind_2_hour_cv, "field 'remind2HourCv' and method 'onViewClicked'");
    target.remind2HourCv = Utils.castView(view, com.belrebex.uban.R.id.remind_2_hour_cv, "field 'remind2HourCv'", CheckItemView.class);
    view2131300405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.remind_1_day_cv, "field 'remind1DayCv' and method 'onViewClicked'");
    target.remind1DayCv = Utils.castView(view, com.belrebex.uban.R.id.remind_1_day_cv, "field 'remind1DayCv'", CheckItemView.class);
    view2131300401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.remind_2_day_cv, "field 'remind2DayCv' and method 'onViewClicked'");
    target.remind2DayCv = Utils.castView(view, com.belrebex.uban.R.id.remind_2_day_cv, "field 'remind2DayCv'", CheckItemView.class);
    view2131300404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.remind_1_week_cv, "field 'remind1WeekCv' and method 'onViewClicked'");
    target.remind1WeekCv = Utils.castView(view, com.belrebex.uban.R.id.remind_1_week_cv, "field 'remind1WeekCv'", CheckItemView.class);
    view2131300403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll view is bound last and gets no listener.
    target.scrollView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local so the field can be cleared before the activity's views are
    // released.
    RemindTimeSelectActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the activity no longer holds references to the inflated views.
    target.backFi = null;
    target.titleTv = null;
    target.rightTv = null;
    target.noRemindCv = null;
    target.immediateRemindCv = null;
    target.remind5MinCv = null;
    target.remind15MinCv = null;
    target.remind30MinCv = null;
    target.remind1HourCv = null;
    target.remind2HourCv = null;
    target.remind1DayCv = null;
    target.remind2DayCv = null;
    target.remind1WeekCv = null;
    target.scrollView = null;

    // Each anonymous listener captures target, so it must be detached; otherwise the views would
    // keep the activity reachable after unbind.
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131300459.setOnClickListener(null);
    view2131300459 = null;
    view2131299962.setOnClickListener(null);
    view2131299962 = null;
    view2131299176.setOnClickListener(null);
    view2131299176 = null;
    view2131300407.setOnClickListener(null);
    view2131300407 = null;
    view2131300400.setOnClickListener(null);
    view2131300400 = null;
    view2131300406.setOnClickListener(null);
    view2131300406 = null;
    view2131300402.setOnClickListener(null);
    view2131300402 = null;
    view2131300405.setOnClickListener(null);
    view2131300405 = null;
    view2131300401.setOnClickListener(null);
    view2131300401 = null;
    view2131300404.setOnClickListener(null);
    view2131300404 = null;
    view2131300403.setOnClickListener(null);
    view2131300403 = null;
  }
}
