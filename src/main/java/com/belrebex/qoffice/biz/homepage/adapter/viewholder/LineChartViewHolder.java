/*
 * Renders a portal card as a multi-line chart and opens the card's configured link from its "more"
 * button. The constructor sets chart behavior once: no zooming or scaling, no description, both Y
 * axes floored at zero, and a horizontal legend below the plot. setPortalComponent reads the
 * component's content items. The first item's columns become the X-axis labels, and each later
 * item becomes one named series whose columns are the Y values; the series are then handed to the
 * chart. The card is hidden when content is missing or holds fewer than two items.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class LineChartViewHolder extends BasePortalViewHolder {
    @BindView(R.id.line_chart)
    LineChart chart;
    private Context mContext;

    /**
     * Options set here stay in force across rebinding, since setPortalComponent only replaces the
     * data and the X-axis setup.
     */
    public LineChartViewHolder(Context context, View view) {
        super(view);
        mContext = context;
        ButterKnife.bind(this, view);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setScaleEnabled(false);

        chart.getDescription().setEnabled(false);

        chart.setDrawGridBackground(false);

        YAxis leftAxis = chart.getAxisLeft();
        // Five labels is a target rather than forced: passing false lets the chart choose rounded
        // intervals near five.
        leftAxis.setLabelCount(5, false);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setLabelCount(5, false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);

        // The legend sits below the plot area, outside it, and is laid out left to right, so
        // series names never cover the lines.
        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setYEntrySpace(20f);
        l.setTextSize(10);

    }

    @Override
    public void setPortalComponent(boolean hideTitle) {
        if (!TextUtils.isEmpty("com.belrebex.baasioc.zhenjiang")) {
            hide();
            return;
        }

        if (mComponent.getContentVo() == null) {
            hide();
            return;
        }

        List<ItemDTOVo> list = mComponent.getContentVo().getItems();
        // At least two items are needed: one header row for the labels plus one data row. A single
        // item would leave no series to draw.
        if (CollectionsUtil.isEmpty(list) || list.size() < 2) {
            hide();
            return;
        }

        int[] colorArray = new int[]{com.belrebex.hwm.R.color.c_chart_1, com.belrebex.hwm.R.color.c_chart_2,
                com.belrebex.hwm.R.color.c_chart_3, com.belrebex.hwm.R.color.c_chart_4, com.belrebex.hwm.R.color.c_chart_5,
                com.belrebex.hwm.R.color.c_chart_6, com.belrebex.hwm.R.color.c_chart_7, com.belrebex.hwm.R.color.c_chart_8,
                com.belrebex.hwm.R.color.c_chart_9, com.belrebex.hwm.R.color.c_chart_10};

        // Item 0 is the header; its columns supply the X labels and also set the axis range below.
        List<String> titles = list.get(0).getCols();

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        // Starts at 1 to skip the header. Each data item becomes one series in which point j is
        // (j, value of column j). An item with no columns still yields an empty series, which
        // shows in the legend under its name.
        for (int i = 1; i < list.size(); i++) {
            ItemDTOVo vo = list.get(i);
            ArrayList<Entry> values = new ArrayList<>();
            if (CollectionsUtil.isNotEmpty(vo.getCols())) {
                for (int j = 0; j < vo.getCols().size(); j++) {
                    values.add(new Entry(j, getFloatValue(vo.getCols().get(j))));
                }
            }

            LineDataSet set1 = new LineDataSet(values, vo.getName());

            set1.setDrawIcons(false);

            //设置线颜色
            set1.setColor(mContext.getResources().getColor(colorArray[i % colorArray.length]));
            set1.setLineWidth(2f);
            set1.setCircleRadius(2.5f);
            // The color index is i modulo the ten palette entries, and i starts at 1. So the first
            // series uses c_chart_2, the ninth uses c_chart_10 and the tenth wraps to c_chart_1.
            // The point circles share the line color.
            set1.setColor(mContext.getResources().getColor(colorArray[i % colorArray.length]));
            set1.setCircleColor(mContext.getResources().getColor(colorArray[i % colorArray.length]));
            // Per-point value labels are off; only lines and dots are drawn.
            set1.setDrawValues(false);

            dataSets.add(set1);
        }

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        xAxis.setDrawLabels(titles.size() > 1);//是否显示X轴坐标
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        // The range runs from 0 to size-1, so each header column sits on one integer x. For
        // example, five titles give a range of 0 to 4 with a requested label count of 4.
        xAxis.setLabelCount(titles.size() - 1);
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(titles.size() - 1);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Positions are truncated to an int index, so 2.7 maps to titles[2]. Negative
                // positions get no text, and the modulo folds any index at or past the end back
                // into the list.
                int d = (int) value;
                if (d < 0) {
                    return "";
                }
                return titles.get(d % titles.size());
            }
        });

        // All series go into one LineData; setting it replaces whatever the chart showed on a
        // previous bind.
        LineData data = new LineData(dataSets);
        // set data
        chart.setData(data);
    }

    @OnClick({R.id.tv_more})
    public void onViewClicked(View view) {
        // clickChildMore decides whether the tap goes on; when it returns false nothing opens. The
        // redirect happens only when the component carries a config, and it uses that config's
        // URL.
        if(!clickChildMore(mContext)){
            return;
        }

        if (mComponent.getConfigVo() != null) {
            CommonRedirectActivity.startActivity(mContext, mComponent.getConfigVo().getUrl());
        }
    }

}
