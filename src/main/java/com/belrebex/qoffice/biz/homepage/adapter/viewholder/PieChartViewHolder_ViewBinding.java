/*
 * Connects a PieChartViewHolder to its layout. The constructor finds the required pie chart and
 * forwards debounced taps on the more link, with the tapped view, to onViewClicked. unbind clears
 * both and may run only once.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.belrebex.uban.R;

public class PieChartViewHolder_ViewBinding implements Unbinder {
  private PieChartViewHolder target;

  private View view2131301548;

  @UiThread
  public PieChartViewHolder_ViewBinding(final PieChartViewHolder target, View source) {
    this.target = target;

    View view;
    target.chart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'chart'", PieChart.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    view2131301548 = view;
    // The tapped view is passed through because this holder's handler takes a View parameter.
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
    PieChartViewHolder target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;

    view2131301548.setOnClickListener(null);
    view2131301548 = null;
  }
}
