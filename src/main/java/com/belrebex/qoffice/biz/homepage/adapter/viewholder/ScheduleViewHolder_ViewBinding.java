/*
 * Connects a ScheduleViewHolder to its calendar layout. The constructor looks up six required
 * views into the holder's fields, failing if any is missing. It then wires four tappable views
 * (today, more, previous and next) to the same onViewClicked(View). Each tappable view is kept in
 * its own field so unbind can detach its listener. unbind clears the holder's fields and those
 * listeners, and throws if called again.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.core.widget.calendar.CalendarHeaderView;
import com.belrebex.core.widget.calendar.FullDayView;
import com.belrebex.uban.R;

public class ScheduleViewHolder_ViewBinding implements Unbinder {
  private ScheduleViewHolder target;

  private View view2131297979;

  private View view2131301548;

  private View view2131297951;

  private View view2131297941;

  @UiThread
  public ScheduleViewHolder_ViewBinding(final ScheduleViewHolder target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_workbench, "field 'mListView'", ListView.class);
    target.mCalendarViewPage = Utils.findRequiredViewAsType(source, R.id.calendar_viewpager, "field 'mCalendarViewPage'", ViewPager.class);
    target.mCalendarHeaderView = Utils.findRequiredViewAsType(source, R.id.calendar_header, "field 'mCalendarHeaderView'", CalendarHeaderView.class);
    target.mFullDayView = Utils.findRequiredViewAsType(source, R.id.calendar_day_title_view, "field 'mFullDayView'", FullDayView.class);
    target.mCalendarContentLayout = Utils.findRequiredViewAsType(source, R.id.calendar_content_layout, "field 'mCalendarContentLayout'", LinearLayout.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    // The today view is both a holder field and a click source, so it goes into fiToday and is
    // also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.fi_today, "field 'fiToday' and method 'onViewClicked'");
    target.fiToday = view;
    view2131297979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call one handler with the tapped view, which is the only way it can
        // tell today, more, previous and next apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    view2131301548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fi_previous, "method 'onViewClicked'");
    view2131297951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fi_next, "method 'onViewClicked'");
    view2131297941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind hits the check above instead of
    // touching cleared state.
    this.target = null;

    target.mListView = null;
    target.mCalendarViewPage = null;
    target.mCalendarHeaderView = null;
    target.mFullDayView = null;
    target.mCalendarContentLayout = null;
    target.mTvMonth = null;
    target.fiToday = null;

    // Each stored click view loses its listener, so taps after unbind no longer reach the holder.
    view2131297979.setOnClickListener(null);
    view2131297979 = null;
    view2131301548.setOnClickListener(null);
    view2131301548 = null;
    view2131297951.setOnClickListener(null);
    view2131297951 = null;
    view2131297941.setOnClickListener(null);
    view2131297941 = null;
  }
}
