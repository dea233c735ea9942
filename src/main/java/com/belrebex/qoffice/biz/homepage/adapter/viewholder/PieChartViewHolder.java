/*
 * Draws a portal component's items as a pie chart in a home-page card, with a vertical legend at
 * the top right and white slice labels. The constructor fixes the chart's look once. The data path
 * of setPortalComponent builds one slice per item that has a name and at least one column, sized
 * by its first column. It hides the card when there is no content or fewer than two items. Tapping
 * the more link opens the component's configured URL when a config exists.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.MPPointF;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class PieChartViewHolder extends BasePortalViewHolder {

    @BindView(R.id.pie_chart)
    PieChart chart;

    private Context mContext;

    public PieChartViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        ButterKnife.bind(this, itemView);

        // Percent values are switched off again further down; the later setUsePercentValues(false)
        // is the one in effect.
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setExtraOffsets(5, 10, 5, 5);
        chart.setDragDecelerationFrictionCoef(0.95f);

        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);
        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);
        // Zero radii for the hole and the transparent circle draw a full pie, even though hole
        // drawing is enabled.
        chart.setHoleRadius(0f);
        chart.setTransparentCircleRadius(0f);
        chart.setDrawCenterText(true);
        chart.setUsePercentValues(false);

        chart.setRotationAngle(0);
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(true);

        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        chart.setEntryLabelColor(Color.WHITE);
        chart.setEntryLabelTextSize(12f);
    }

    @Override
    public void setPortalComponent(boolean fromServer) {
        if (!TextUtils.isEmpty("com.belrebex.baasioc.zhenjiang")) {
            hide();
            return;
        }
        if (mComponent.getContentVo() != null) {
            List<ItemDTOVo> items = mComponent.getContentVo().getItems();
            // Two items are required, counted before filtering. Example: two items where one has
            // an empty name still yield a single-slice chart.
            if (CollectionsUtil.isNotEmpty(items) && items.size() >= 2) {
                ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
                for (int i = 0; i < items.size(); i++) {
                    // Items with an empty name or no columns are skipped; the slice value is the
                    // first column passed through getFloatValue.
                    if (!TextUtils.isEmpty(items.get(i).getName()) && CollectionsUtil.isNotEmpty(items.get(i).getCols())) {
                        entries.add(new PieEntry(getFloatValue(items.get(i).getCols().get(0)), items.get(i).getName()));
                    }
                }
                PieDataSet dataSet = new PieDataSet(entries, "");


                dataSet.setDrawIcons(false);

                dataSet.setSliceSpace(0f);
                dataSet.setIconsOffset(new MPPointF(0, 40));
                dataSet.setSelectionShift(5f);

                // These are colour resource ids that the Context overload resolves to colours;
                // slices beyond the tenth reuse the list from the start.
                dataSet.setColors(new int[]{com.belrebex.hwm.R.color.c_chart_1, com.belrebex.hwm.R.color.c_chart_2,
                        com.belrebex.hwm.R.color.c_chart_3, com.belrebex.hwm.R.color.c_chart_4,
                        com.belrebex.hwm.R.color.c_chart_5, com.belrebex.hwm.R.color.c_chart_6,
                        com.belrebex.hwm.R.color.c_chart_7, com.belrebex.hwm.R.color.c_chart_8,
                        com.belrebex.hwm.R.color.c_chart_9, com.belrebex.hwm.R.color.c_chart_10}, mContext);

                PieData data = new PieData(dataSet);
                data.setValueFormatter(new PercentFormatter(chart));
                data.setValueTextSize(11f);
                data.setValueTextColor(Color.WHITE);
                chart.setData(data);

// undo all highlights
                chart.highlightValues(null);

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
        // Nothing opens when clickChildMore refuses or the component has no config.
        if (clickChildMore(mContext) && mComponent.getConfigVo() != null) {
            CommonRedirectActivity.startActivity(mContext, mComponent.getConfigVo().getUrl());
        }
    }
}
