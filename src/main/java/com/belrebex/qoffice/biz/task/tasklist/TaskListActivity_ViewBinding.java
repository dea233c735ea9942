/*
 * Attaches TaskListActivity's seven view fields to views found under a root view and routes clicks
 * on five of them to the activity's onClick through debouncing listeners. The one-argument
 * constructor uses the window's decor view as the root. unbind nulls the fields, removes the
 * listeners and may be called only once per binding.
 */
package com.belrebex.qoffice.biz.task.tasklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class TaskListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private TaskListActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners after the activity fields are
   * cleared.
   */
  private View backView;
  private View actionSortView;
  private View actionAddView;
  private View switchingTypeView;
  private View titleView;

  @UiThread
  public TaskListActivity_ViewBinding(TaskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskListActivity_ViewBinding(final TaskListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView uses the description string in its error when the id is absent, so a
    // missing view fails here at bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FontIcon.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.action_sort, "field 'actionSort' and method 'onClick'");
    target.actionSort = Utils.castView(view, com.belrebex.uban.R.id.action_sort, "field 'actionSort'", FontIcon.class);
    actionSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.action_add, "field 'actionAdd' and method 'onClick'");
    target.actionAdd = Utils.castView(view, com.belrebex.uban.R.id.action_add, "field 'actionAdd'", FontIcon.class);
    actionAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.switching_type, "field 'switchingType' and method 'onClick'");
    target.switchingType = Utils.castView(view, com.belrebex.uban.R.id.switching_type, "field 'switchingType'", ToggleButton.class);
    switchingTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tabLayout and viewPager are bound by type only and get no click listener.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskListActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.actionSort = null;
    target.actionAdd = null;
    target.switchingType = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.title = null;

    // Listeners are detached so the views no longer hold a reference back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    actionSortView.setOnClickListener(null);
    actionSortView = null;
    actionAddView.setOnClickListener(null);
    actionAddView = null;
    switchingTypeView.setOnClickListener(null);
    switchingTypeView = null;
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
