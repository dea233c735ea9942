/*
 * Looks up each view of TrailReceivedCountActivity by id, stores it in the activity's field and
 * wires the three month and export buttons to selectMonth. Each click goes through
 * DebouncingOnClickListener, so a fast second tap is ignored. unbind undoes it all: it clears the
 * fields and detaches the listeners, and it may run only once.
 */
package com.belrebex.qoffice.biz.trail.presenter.myreceived;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.hwm.R;

/**
 * Binds TrailReceivedCountActivity's views by id and sends their clicks on through DebouncingOnClickListener.
 */
public class TrailReceivedCountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private TrailReceivedCountActivity target;

  /**
   * These three views are kept only so that unbind can detach their click listeners.
   */
  private View viewBtnPreMonth;
  private View viewBtnNextMonth;
  private View viewTvExport;

  @UiThread
  public TrailReceivedCountActivity_ViewBinding(TrailReceivedCountActivity target) {
    // Takes the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrailReceivedCountActivity_ViewBinding(final TrailReceivedCountActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws at once, with the quoted description in the message.
    target.mRvList = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.rv_list, "field 'mRvList'", AutoLoadRecyclerView.class);
    // One view is both a field and a click target, so it is found once, cast for the field, then
    // given the listener.
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.tv_export, "field 'mTvExport' and method 'selectMonth'");
    target.mTvExport = Utils.castView(view, com.belrebex.uban.R.id.tv_export, "field 'mTvExport'", TextView.class);
    viewTvExport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMonth(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.btn_next_month, "field 'mFiNextMonth' and method 'selectMonth'");
    target.mFiNextMonth = Utils.castView(view, com.belrebex.uban.R.id.btn_next_month, "field 'mFiNextMonth'", FontIcon.class);
    viewBtnNextMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMonth(p0);
      }
    });
    target.mTxtMonthDes = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.txt_month_des, "field 'mTxtMonthDes'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", StandardEmptyView.class);
    // The previous-month button has no field in the activity, only the click handler.
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.btn_pre_month, "method 'selectMonth'");
    viewBtnPreMonth = view;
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
    TrailReceivedCountActivity target = this.target;
    // A second unbind throws here instead of failing on the null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mTvExport = null;
    target.mFiNextMonth = null;
    target.mTxtMonthDes = null;
    target.mEmptyView = null;

    // Detaching the listeners drops their references to the activity, so a view that outlives it
    // cannot call selectMonth on a finished screen.
    viewBtnPreMonth.setOnClickListener(null);
    viewBtnPreMonth = null;
    viewBtnNextMonth.setOnClickListener(null);
    viewBtnNextMonth = null;
    viewTvExport.setOnClickListener(null);
    viewTvExport = null;
  }
}
