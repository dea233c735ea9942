// Stand-in for MPAndroidChart (com.github.PhilJay), not served: keeps the chart settings and data, draws nothing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public abstract class ChartData<T> {
    protected final List<T> mDataSets;
    protected float mValueTextSize = 9f;
    protected int mValueTextColor;
    protected ValueFormatter mValueFormatter;

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets;
    }

    /**
     * MPAndroidChart passes this size on to each data set; this stub only stores it here.
     */
    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }
}
