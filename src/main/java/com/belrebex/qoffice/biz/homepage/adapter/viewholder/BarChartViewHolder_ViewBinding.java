/*
 * Wires BarChartViewHolder to its layout. The chart is looked up as a required BarChart, and the
 * tv_more view is given ButterKnife's debouncing click listener, which forwards to onViewClicked.
 * unbind nulls the target, the chart field and the listener, and throws IllegalStateException if
 * called again after the bindings are cleared.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.belrebex.uban.R;

public class BarChartViewHolder_ViewBinding implements Unbinder {
    private BarChartViewHolder target;

    private View tvMoreView;

    @UiThread
    public BarChartViewHolder_ViewBinding(final BarChartViewHolder target, View source) {
        this.target = target;

        target.chart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'chart'", BarChart.class);

        // The description string names the handler method, and ButterKnife uses it in the error it
        // throws when tv_more is absent.
        tvMoreView = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
        tvMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BarChartViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.chart = null;

        // Removing the listener releases the view's reference to the anonymous listener, which
        // captures the holder.
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
    }
}
