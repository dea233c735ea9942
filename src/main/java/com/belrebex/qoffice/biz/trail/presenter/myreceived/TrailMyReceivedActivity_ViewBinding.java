/*
 * Connects TrailMyReceivedActivity to its views. It looks up the record list, the month label and
 * the next-month icon and stores them in the activity's fields. It routes clicks on next month,
 * previous month and the menu button to selectMonth and goCount through debouncing listeners.
 * unbind reverses this by nulling the fields and listeners, and it may run only once.
 */
package com.belrebex.qoffice.biz.trail.presenter.myreceived;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.uban.R;

public class TrailMyReceivedActivity_ViewBinding implements Unbinder {
  private TrailMyReceivedActivity target;

  private View btnNextMonthView;

  private View rightTvView;

  private View btnPreMonthView;

  @UiThread
  public TrailMyReceivedActivity_ViewBinding(TrailMyReceivedActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrailMyReceivedActivity_ViewBinding(final TrailMyReceivedActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRecyclerView'", RecyclerView.class);
    target.mTxtMonthDes = Utils.findRequiredViewAsType(source, R.id.txt_month_des, "field 'mTxtMonthDes'", TextView.class);
    // The next-month view is both stored in mFiNextMonth and given the selectMonth click handler,
    // so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.btn_next_month, "field 'mFiNextMonth' and method 'selectMonth'");
    target.mFiNextMonth = Utils.castView(view, R.id.btn_next_month, "field 'mFiNextMonth'", FontIcon.class);
    btnNextMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMonth(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'goCount'");
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCount(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pre_month, "method 'selectMonth'");
    btnPreMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMonth(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrailMyReceivedActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTxtMonthDes = null;
    target.mFiNextMonth = null;

    // Listeners are cleared before the view references are dropped, so the views no longer reach
    // the activity through their click handlers.
    btnNextMonthView.setOnClickListener(null);
    btnNextMonthView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    btnPreMonthView.setOnClickListener(null);
    btnPreMonthView = null;
  }
}
