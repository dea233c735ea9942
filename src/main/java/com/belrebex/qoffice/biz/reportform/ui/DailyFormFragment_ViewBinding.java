/*
 * Binds DailyFormFragment's views by id and wires its two clickable views to onBtnClick through
 * debounced listeners. The constructor looks up each required view inside the source view. unbind
 * clears the fragment's fields and both listeners, and it throws if it is called a second time.
 */
package com.belrebex.qoffice.biz.reportform.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.uban.R;

public class DailyFormFragment_ViewBinding implements Unbinder {
  private DailyFormFragment target;

  /**
   * Keeps the department switch view so that unbind can remove its click listener.
   */
  private View view2131299477;

  /**
   * Keeps the date picker view so that unbind can remove its click listener.
   */
  private View view2131297963;

  @UiThread
  public DailyFormFragment_ViewBinding(final DailyFormFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_daily, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_daily, "field 'mViewPager'", ViewPager.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'mTvDeptName'", TextView.class);
    target.mFiArrow = Utils.findRequiredViewAsType(source, R.id.fi_arrow, "field 'mFiArrow'", FontIcon.class);
    // A single lookup serves both the mDeptSwitch field and the click handler, and the message
    // names both if the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_dept_switch, "field 'mDeptSwitch' and method 'onBtnClick'");
    target.mDeptSwitch = Utils.castView(view, R.id.ll_dept_switch, "field 'mDeptSwitch'", LinearLayout.class);
    view2131299477 = view;
    // DebouncingOnClickListener ignores a click that follows close behind another, so a double tap
    // does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.mRlTopContainer = Utils.findRequiredView(source, R.id.rl_top_container, "field 'mRlTopContainer'");
    target.mEmptyView = Utils.findRequiredView(source, R.id.sev_empty, "field 'mEmptyView'");
    target.mFlContainer = Utils.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'");
    view = Utils.findRequiredView(source, R.id.fi_select_date, "method 'onBtnClick'");
    view2131297963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Setting target to null marks the binding as cleared, so a second unbind throws instead of
    // touching released views.
    DailyFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTvDate = null;
    target.mTvDeptName = null;
    target.mFiArrow = null;
    target.mDeptSwitch = null;
    target.mRlTopContainer = null;
    target.mEmptyView = null;
    target.mFlContainer = null;

    // The listeners are removed as well, because each one holds the target fragment.
    view2131299477.setOnClickListener(null);
    view2131299477 = null;
    view2131297963.setOnClickListener(null);
    view2131297963 = null;
  }
}
