/*
 * Connects ActivityListActivity's view fields to the views in its layout and routes clicks on
 * eight of them to its onViewClicked, matching the ids in its @OnClick list. The constructor looks
 * each view up once, checking that it exists and has the field's type, and keeps each clickable
 * view in a field of its own. unbind reverses this: it clears the activity's view fields and
 * removes the click listeners, and it can run only once.
 */
package com.belrebex.qoffice.biz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.hwm.R;

public class ActivityListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as released.
   */
  private ActivityListActivity target;

  /**
   * The eight View fields hold the clickable views so unbind can still remove their listeners
   * after the activity's own fields have been cleared.
   */
  private View view2131296612;

  private View view2131296345;

  private View view2131301580;

  private View view2131301480;

  private View view2131296749;

  private View view2131301582;

  private View view2131301581;

  private View view2131299405;

  @UiThread
  public ActivityListActivity_ViewBinding(ActivityListActivity target) {
    // Searches from the window's decor view, so it can only run after the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityListActivity_ViewBinding(final ActivityListActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View and then cast, because the same view is needed both as the typed
    // field and as the target of the click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FontIcon.class);
    view2131296612 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's handling
    // has been posted back, so a fast double tap does not run onViewClicked twice. Every listener
    // passes the clicked view, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler need only their field, so a single typed lookup is enough.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", FontIcon.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, com.belrebex.uban.R.id.tv_order, "field 'tvOrder'", TextView.class);
    view2131301580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fiOrderArrow = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.fi_order_arrow, "field 'fiOrderArrow'", FontIcon.class);
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view, com.belrebex.uban.R.id.tv_filter, "field 'tvFilter'", TextView.class);
    view2131301480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewActivity = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.recycler_view_activity, "field 'recyclerViewActivity'", AutoLoadRecyclerView.class);
    target.refreshWidget = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.refresh_widget, "field 'refreshWidget'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.btn_create, "field 'btnCreate' and method 'onViewClicked'");
    target.btnCreate = Utils.castView(view, com.belrebex.uban.R.id.btn_create, "field 'btnCreate'", CustomizedButton.class);
    view2131296749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearEmpty = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.linear_empty, "field 'linearEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.tv_order_time, "field 'tvOrderTime' and method 'onViewClicked'");
    target.tvOrderTime = Utils.castView(view, com.belrebex.uban.R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    view2131301582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fiOrderTime = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.fi_order_time, "field 'fiOrderTime'", FontIcon.class);
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.tv_order_deadline, "field 'tvOrderDeadline' and method 'onViewClicked'");
    target.tvOrderDeadline = Utils.castView(view, com.belrebex.uban.R.id.tv_order_deadline, "field 'tvOrderDeadline'", TextView.class);
    view2131301581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fiOrderDeadline = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.fi_order_deadline, "field 'fiOrderDeadline'", FontIcon.class);
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.linear_order, "field 'linearOrder' and method 'onViewClicked'");
    target.linearOrder = Utils.castView(view, com.belrebex.uban.R.id.linear_order, "field 'linearOrder'", LinearLayout.class);
    view2131299405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it, or the fields and listeners below stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityListActivity target = this.target;
    // A second call throws instead of clearing an already released binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.add = null;
    target.tvOrder = null;
    target.fiOrderArrow = null;
    target.tvFilter = null;
    target.recyclerViewActivity = null;
    target.refreshWidget = null;
    target.btnCreate = null;
    target.linearEmpty = null;
    target.tvOrderTime = null;
    target.fiOrderTime = null;
    target.tvOrderDeadline = null;
    target.fiOrderDeadline = null;
    target.linearOrder = null;

    // Removing the listeners drops the anonymous listener objects, each of which refers to the
    // activity through target.
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131301580.setOnClickListener(null);
    view2131301580 = null;
    view2131301480.setOnClickListener(null);
    view2131301480 = null;
    view2131296749.setOnClickListener(null);
    view2131296749 = null;
    view2131301582.setOnClickListener(null);
    view2131301582 = null;
    view2131301581.setOnClickListener(null);
    view2131301581 = null;
    view2131299405.setOnClickListener(null);
    view2131299405 = null;
  }
}
