/*
 * Connects SdContainerFragment's annotated fields and click handlers to the views under the given
 * root. The constructor looks up each view by id, throwing if one is missing or of the wrong type,
 * and stores it on the fragment. For five clickable views it installs a debouncing listener that
 * calls the matching fragment method. Each clickable view is also kept in a field of this binding,
 * so unbind can detach its listener after clearing the fragment's fields.
 */
package com.belrebex.qoffice.biz.workbench.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.NoScrollViewPager;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.uban.R;

public class SdContainerFragment_ViewBinding implements Unbinder {
  private SdContainerFragment target;

  private View fabAddView;

  private View fiTodayView;

  private View switchView;

  private View createTeamView;

  private View teamPopView;

  @UiThread
  public SdContainerFragment_ViewBinding(final SdContainerFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_schedule, "field 'mTabLayout'", TabLayout.class);
    target.mDivider = Utils.findRequiredView(source, com.belrebex.hwm.R.id.view_divider, "field 'mDivider'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mViewPager'", NoScrollViewPager.class);
    // The description names both the field and the method, and it appears in the exception if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.fab_add, "field 'mFabAdd' and method 'add'");
    target.mFabAdd = Utils.castView(view, R.id.fab_add, "field 'mFabAdd'", FloatingActionButton.class);
    fabAddView = view;
    // DebouncingOnClickListener drops rapid repeated clicks; the anonymous listener holds target,
    // which is why unbind removes it again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    target.mBack = Utils.findRequiredView(source, com.belrebex.hwm.R.id.back, "field 'mBack'");
    view = Utils.findRequiredView(source, R.id.fi_today, "field 'fiToday' and method 'setBackToToday'");
    target.fiToday = Utils.castView(view, R.id.fi_today, "field 'fiToday'", FontIcon.class);
    fiTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBackToToday();
      }
    });
    target.fiExpand = Utils.findRequiredViewAsType(source, R.id.fi_expand, "field 'fiExpand'", FontIcon.class);
    target.mTxtWbTitle = Utils.findRequiredViewAsType(source, R.id.txt_wb_title, "field 'mTxtWbTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_switch, "field 'mSwitch' and method 'switchCalendarType'");
    // No castView here, so mSwitch takes the found view as it is; the listener passes that same
    // view to switchCalendarType.
    target.mSwitch = view;
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchCalendarType(p0);
      }
    });
    target.mTvSwitchType = Utils.findRequiredViewAsType(source, R.id.tv_switch_type, "field 'mTvSwitchType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_create_team, "field 'txtCreateTeam' and method 'createTeam'");
    target.txtCreateTeam = Utils.castView(view, R.id.txt_create_team, "field 'txtCreateTeam'", TextView.class);
    createTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createTeam();
      }
    });
    target.mTvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'mTvWeather'", TextView.class);
    // Only the click handler is bound for this view and no fragment field is set, so teamPopView
    // is the sole reference kept to it.
    view = Utils.findRequiredView(source, R.id.ll_team_pop, "method 'showTeamPop'");
    teamPopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTeamPop(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SdContainerFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mDivider = null;
    target.mViewPager = null;
    target.mFabAdd = null;
    target.mBack = null;
    target.fiToday = null;
    target.fiExpand = null;
    target.mTxtWbTitle = null;
    target.mSwitch = null;
    target.mTvSwitchType = null;
    target.txtCreateTeam = null;
    target.mTvWeather = null;

    // Listeners are removed after the fields are cleared; each of these view fields is set during
    // construction, so none is null at this point on the first unbind.
    fabAddView.setOnClickListener(null);
    fabAddView = null;
    fiTodayView.setOnClickListener(null);
    fiTodayView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    createTeamView.setOnClickListener(null);
    createTeamView = null;
    teamPopView.setOnClickListener(null);
    teamPopView = null;
  }
}
