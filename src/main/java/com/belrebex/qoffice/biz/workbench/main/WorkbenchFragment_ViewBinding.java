/*
 * Connects WorkbenchFragment to its layout. The constructor assigns eleven view fields from the
 * source view and attaches debounced click handlers to four views, which call goCreateIntro,
 * chooseWeekDialog or navigateWeekClick on the fragment. The binding keeps those four clickable
 * views in its own fields so unbind can detach their listeners after nulling the fragment's
 * fields. The constructor is annotated to run on the UI thread. A second unbind throws because the
 * target reference is cleared on the first call.
 */
package com.belrebex.qoffice.biz.workbench.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.core.widget.calendar.CalendarHeaderView;
import com.belrebex.core.widget.calendar.FullDayView;
import com.belrebex.uban.R;

public class WorkbenchFragment_ViewBinding implements Unbinder {
  private WorkbenchFragment target;

  /**
   * Held only so unbind can remove the listener that captures the fragment.
   */
  private View sdvEmptyView;

  private View llWeekDescView;

  private View btnPreWeekView;

  private View btnNextWeekView;

  @UiThread
  public WorkbenchFragment_ViewBinding(final WorkbenchFragment target, View source) {
    this.target = target;

    View view;
    target.mCalendarViewPage = Utils.findRequiredViewAsType(source, R.id.calendar_viewpager, "field 'mCalendarViewPage'", ViewPager.class);
    target.mCalendarHeaderView = Utils.findRequiredViewAsType(source, R.id.calendar_header, "field 'mCalendarHeaderView'", CalendarHeaderView.class);
    target.mFullDayView = Utils.findRequiredViewAsType(source, R.id.calendar_day_title_view, "field 'mFullDayView'", FullDayView.class);
    target.mCalendarContentLayout = Utils.findRequiredViewAsType(source, R.id.calendar_content_layout, "field 'mCalendarContentLayout'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_workbench, "field 'mListView'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_workbench, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mLlListTitle = Utils.findRequiredViewAsType(source, R.id.ll_list_title, "field 'mLlListTitle'", RelativeLayout.class);
    target.txtWeekDes = Utils.findRequiredViewAsType(source, R.id.txt_week_des, "field 'txtWeekDes'", TextView.class);
    // The empty-state view is both the mEmptyView field and the click target for goCreateIntro.
    view = Utils.findRequiredView(source, R.id.sdv_empty, "field 'mEmptyView' and method 'goCreateIntro'");
    target.mEmptyView = view;
    sdvEmptyView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCreateIntro();
      }
    });
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mTvEmptyDesc = Utils.findRequiredViewAsType(source, R.id.tv_empty_desc, "field 'mTvEmptyDesc'", TextView.class);
    // This view gets only a click handler and is stored in no fragment field.
    view = Utils.findRequiredView(source, R.id.ll_week_desc, "method 'chooseWeekDialog'");
    llWeekDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseWeekDialog();
      }
    });
    // Both week buttons share navigateWeekClick and pass the clicked view, so the fragment must
    // tell previous from next by that view.
    view = Utils.findRequiredView(source, R.id.btn_pre_week, "method 'navigateWeekClick'");
    btnPreWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateWeekClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_week, "method 'navigateWeekClick'");
    btnNextWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateWeekClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkbenchFragment target = this.target;
    // Guards against double unbind, because the target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarViewPage = null;
    target.mCalendarHeaderView = null;
    target.mFullDayView = null;
    target.mCalendarContentLayout = null;
    target.mListView = null;
    target.mRefreshLayout = null;
    target.mLlListTitle = null;
    target.txtWeekDes = null;
    target.mEmptyView = null;
    target.mIvEmpty = null;
    target.mTvEmptyDesc = null;

    // Detaching each listener drops the anonymous handlers that still reference the fragment
    // before the stored views are released.
    sdvEmptyView.setOnClickListener(null);
    sdvEmptyView = null;
    llWeekDescView.setOnClickListener(null);
    llWeekDescView = null;
    btnPreWeekView.setOnClickListener(null);
    btnPreWeekView = null;
    btnNextWeekView.setOnClickListener(null);
    btnNextWeekView = null;
  }
}
