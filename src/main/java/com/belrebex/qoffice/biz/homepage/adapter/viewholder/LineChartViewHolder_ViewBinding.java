/*
 * Connects LineChartViewHolder to its layout. The constructor looks up the chart and the "more"
 * view, failing at once if either id is absent, and routes debounced taps on "more" to
 * onViewClicked with the tapped view. unbind reverses this and may be called only once.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.belrebex.uban.R;

public class LineChartViewHolder_ViewBinding implements Unbinder {
  private LineChartViewHolder target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View view2131301548;

  @UiThread
  public LineChartViewHolder_ViewBinding(final LineChartViewHolder target, View source) {
    this.target = target;

    View view;
    target.chart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'chart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    view2131301548 = view;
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
    LineChartViewHolder target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;

    view2131301548.setOnClickListener(null);
    view2131301548 = null;
  }
}
