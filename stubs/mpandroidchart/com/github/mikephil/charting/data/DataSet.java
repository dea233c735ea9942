// Stand-in for MPAndroidChart (com.github.PhilJay), not served: keeps the chart settings and data, draws nothing.
package com.github.mikephil.charting.data;

import android.content.Context;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet {
    protected final List<T> mValues;
    protected final String mLabel;
    protected int[] mColors = new int[]{0xFF8CEAFF};
    protected boolean mDrawIcons = true;
    protected boolean mDrawValues = true;
    protected MPPointF mIconsOffset = new MPPointF(0, 0);

    public DataSet(List<T> values, String label) {
        mValues = values;
        mLabel = label;
    }

    public void setColor(int color) {
        mColors = new int[]{color};
    }

    /**
     * Colours given as resource ids, resolved through the context.
     */
    public void setColors(int[] colors, Context context) {
        mColors = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            mColors[i] = context.getResources().getColor(colors[i]);
        }
    }

    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    /**
     * Keeps the given point itself, unlike MPAndroidChart, which copies its x and y into its own
     * point.
     */
    public void setIconsOffset(MPPointF offset) {
        mIconsOffset = offset;
    }
}
