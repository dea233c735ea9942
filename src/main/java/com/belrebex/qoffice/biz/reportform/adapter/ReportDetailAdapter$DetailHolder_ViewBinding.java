/*
 * Resolves DetailHolder's title, chart and container views from a row view, and nulls them on
 * unbind. If a view is missing or has the wrong class, the constructor throws instead of leaving
 * the field null.
 */
package com.belrebex.qoffice.biz.reportform.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.reportform.widget.ReportChart;

public class ReportDetailAdapter$DetailHolder_ViewBinding implements Unbinder {
  private ReportDetailAdapter.DetailHolder target;

  @UiThread
  public ReportDetailAdapter$DetailHolder_ViewBinding(ReportDetailAdapter.DetailHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // rc_chart must be a ReportChart, since the holder calls chart methods on it directly.
    target.mRcChart = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.rc_chart, "field 'mRcChart'", ReportChart.class);
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDetailAdapter.DetailHolder target = this.target;
    // A second unbind on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRcChart = null;
    target.mRlContainer = null;
  }
}
