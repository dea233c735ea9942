/*
 * Sets up a bar chart's touch, axis and legend styling once in the constructor, and in
 * setPortalComponent holds the path that builds grouped bar data from the component. In that path,
 * the first content item's cols supply the x-axis titles, and each later item becomes one bar
 * series whose values are its cols, indexed by column position. Bar width and spacing are derived
 * from the series count so that each group fills one x unit, and the x-axis runs from 0 to the
 * title count. A click on the more view opens the config URL.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class BarChartViewHolder extends BasePortalViewHolder {

    private Context mContext;

    @BindView(R.id.bar_chart)
    BarChart chart;
    public BarChartViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        ButterKnife.bind(this, itemView);
        // Pinch and double-tap zoom are off while scaling stays on, and taps highlight bars.
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setScaleEnabled(true);
        
        // scaling can now only be done on x- and y-axis separately
        
        chart.setHighlightPerTapEnabled(true);
        
        chart.setTouchEnabled(true);
        
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);

        Description description = chart.getDescription();
        description.setEnabled(false);

        Legend legend = chart.getLegend();
        // The legend sits below the plot, left-aligned and horizontal, outside the drawing area.
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setYEntrySpace(20f);
        legend.setTextSize(10f);
    }

    @Override
    public void setPortalComponent(boolean hasTodo) {
        if (!TextUtils.isEmpty("com.belrebex.baasioc.zhenjiang")) {
            hide();
            return;
        }
        float groupSpace;
        float barWidth;
        if (null != mComponent.getContentVo()) {
            List<ItemDTOVo> itemDTOVos = mComponent.getContentVo().getItems();
            // At least two items are required. The first holds only titles, so this check
            // guarantees at least one series and keeps the division below from dividing by zero.
            if (CollectionsUtil.isNotEmpty(itemDTOVos) && itemDTOVos.size() >= 2) {
                final List<String> titles = itemDTOVos.get(0).getCols();
                int[] colors = new int[]{com.belrebex.hwm.R.color.c_chart_1, com.belrebex.hwm.R.color.c_chart_2, com.belrebex.hwm.R.color.c_chart_3, com.belrebex.hwm.R.color.c_chart_4, com.belrebex.hwm.R.color.c_chart_5, com.belrebex.hwm.R.color.c_chart_6, com.belrebex.hwm.R.color.c_chart_7, com.belrebex.hwm.R.color.c_chart_8, com.belrebex.hwm.R.color.c_chart_9, com.belrebex.hwm.R.color.c_chart_10};
                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                for (int i = 1; i < itemDTOVos.size(); i++) {
                    ItemDTOVo itemDTOVo = itemDTOVos.get(i);
                    ArrayList<BarEntry> values = new ArrayList<>();

                    if (CollectionsUtil.isNotEmpty(itemDTOVo.getCols())) {
                        for (int j = 0; j < itemDTOVo.getCols().size(); j++) {
                            // Column j becomes a bar at x = j with a height from getFloatValue, so
                            // a row's third column lands at x = 2.
                            values.add(new BarEntry(j, getFloatValue(itemDTOVo.getCols().get(j))));
                        }
                    }
                    BarDataSet barDataSet = new BarDataSet(values, itemDTOVo.getName());

                    barDataSet.setDrawIcons(false);
                    // Series indices start at 1, so the first series takes c_chart_2 and an
                    // eleventh series wraps back to c_chart_1. getColor turns the resource id into
                    // a color value.
                    barDataSet.setColor(mContext.getResources().getColor(colors[i % colors.length]));
                    barDataSet.setDrawValues(false);

                    dataSets.add(barDataSet);
                }
                groupSpace = 0.1f;

                // The 0.9 left after the group gap is split 25/75 between spaces and bars for each
                // series. With 2 series, barSpace is 0.1125 and barWidth is 0.3375, and 2 ×
                // (0.3375 + 0.1125) + 0.1 = 1.0, so each group fills exactly one x unit.
                float barSpace = (1 - groupSpace) / dataSets.size() * 0.25f;
                barWidth = (1 - groupSpace) / dataSets.size() * 0.75f;

                BarData data = new BarData(dataSets);
                data.setValueTextSize(10f);
                data.setBarWidth(barWidth);

                chart.setData(data);

                XAxis xAxis = chart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setDrawGridLines(false);
                // Granularity 1 with centered labels puts one title under the middle of each group
                // rather than at the group edges.
                xAxis.setGranularity(1f); 
                xAxis.setLabelCount(titles.size());
                xAxis.setCenterAxisLabels(true);
                xAxis.setValueFormatter(new ValueFormatter() {

                    @Override
                    public String getFormattedValue(float value) {
                        // The value is truncated to an index and negatives get no label. The
                        // modulo wraps any index at or past the title count back into the list.
                        int index = (int) value;
                        if (index < 0) {
                            return "";
                        }
                        return titles.get(index % titles.size());
                    }
                });
                
                // x-axis spans one slot per title
                xAxis.setAxisMinimum(0f);
                xAxis.setAxisMaximum(titles.size());
                // groupBars repositions the bars from x = 0 using the width already set on the
                // data, so it must follow setData and setBarWidth.
                chart.groupBars(0f, groupSpace, barSpace);
                chart.animateY(500);
            } else {
                hide();
            }
        } else {
            hide();
        }
    }

    @OnClick(R.id.tv_more)
    public void onViewClicked(View view) {
        // Navigation happens only when clickChildMore returns true and a config exists to supply
        // the URL.
        if (clickChildMore(mContext) && null != mComponent.getConfigVo()) {
            CommonRedirectActivity.startActivity(mContext, mComponent.getConfigVo().getUrl());
        }
    }
}
