/*
 * Binds the views of a TopicPageFragment's layout to the fragment's fields and sends clicks on the
 * search view and the department switch to its onBtnClick. The constructor looks up each required
 * view under source, checks its type and assigns it. It keeps the two clickable views so their
 * listeners can be removed later. unbind undoes this once: it clears the fragment's fields and
 * both listeners, and a second call throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.reportform.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class TopicPageFragment_ViewBinding implements Unbinder {
  private TopicPageFragment target;

  /**
   * Kept only so unbind can detach the search view's click listener.
   */
  private View view2131300688;

  /**
   * Kept only so unbind can detach the department switch's click listener.
   */
  private View view2131299477;

  @UiThread
  public TopicPageFragment_ViewBinding(final TopicPageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent under source or the view has another type;
    // the quoted text names the field in that error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // Fetched as a plain View first because it is both a field and a click target; the cast to
    // TextView follows as a separate step.
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.search, "field 'mSearchView' and method 'onBtnClick'");
    target.mSearchView = Utils.castView(view, com.belrebex.uban.R.id.search, "field 'mSearchView'", TextView.class);
    view2131300688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
    target.mTvDeptName = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_dept_name, "field 'mTvDeptName'", TextView.class);
    target.mFiArrow = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.fi_arrow, "field 'mFiArrow'", FontIcon.class);
    // Both clickable views call the same onBtnClick, so that method must tell them apart by the
    // view it receives.
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.ll_dept_switch, "field 'mDeptSwitch' and method 'onBtnClick'");
    target.mDeptSwitch = Utils.castView(view, com.belrebex.uban.R.id.ll_dept_switch, "field 'mDeptSwitch'", LinearLayout.class);
    view2131299477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
    // These two are stored as plain View, so no type check applies to them.
    target.mRlTopContainer = Utils.findRequiredView(source, com.belrebex.uban.R.id.rl_top_container, "field 'mRlTopContainer'");
    target.mEmptyView = Utils.findRequiredView(source, com.belrebex.uban.R.id.sev_empty, "field 'mEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared, so the fields below can still be reset
    // while any later unbind hits the null check.
    TopicPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mSearchView = null;
    target.mTvDeptName = null;
    target.mFiArrow = null;
    target.mDeptSwitch = null;
    target.mRlTopContainer = null;
    target.mEmptyView = null;

    view2131300688.setOnClickListener(null);
    view2131300688 = null;
    view2131299477.setOnClickListener(null);
    view2131299477 = null;
  }
}
