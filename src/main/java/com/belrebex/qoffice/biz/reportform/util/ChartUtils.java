/*
 * Works out the value range and six tick values for a horizontal bar chart of FormData.
 * getMaxMinValue finds the extremes, and getChartType picks TYPE_MIDDLE only when the range
 * crosses zero. getAxis then turns the range and the type into ticks. Their spacing is rounded
 * away from zero to a multiple of the tick count by getRegularVal and getIntFormatValue.
 * formatDouble2 rounds each step to two decimals, so repeated additions stay on clean values.
 */
package com.belrebex.qoffice.biz.reportform.util;

import android.support.v4.util.Pair;

import com.belrebex.qoffice.biz.reportform.model.FormData;
import com.belrebex.qoffice.biz.reportform.widget.ReportChart;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChartUtils {

    public static int getChartType(Pair<Double, Double> maxMinValue) {
        double max = maxMinValue.first;
        double min = maxMinValue.second;
        // Because max starts at 0 and min at 0, the product is negative only when both positive
        // and negative values exist; all-negative data therefore yields TYPE_LEFT.
        if (max * min < 0) {
            return ReportChart.TYPE_MIDDLE;
        } else {
            return ReportChart.TYPE_LEFT;
        }
    }

    public static Pair<Double, Double> getMaxMinValue(List<FormData> formData) {
        // Starting both at 0 keeps zero inside the range: max is never below 0 and min never above
        // it, and an empty list gives (0, 0).
        double max = 0.0d;
        double min = 0.0d;
        for (FormData d : formData) {
            double value = d.getValue();
            if (value > max) {
                max = value;
            } else if (value < min) {
                min = value;
            }
        }
        return new Pair<>(max, min);
    }

    public static List<Double> getAxis(Pair<Double, Double> maxMinValue, int type) {
        List<Double> data = new ArrayList<>();
        double max = maxMinValue.first;
        double min = maxMinValue.second;
        if (type == ReportChart.TYPE_LEFT) {
            if (max == 0 && min == 0) {
                Collections.addAll(data, 0d, 1d, 2d, 3d, 4d, 5d);
            } else {
                double regular;
                if (max > 0) {
                    // Example: max 23 rounds up to 25, so interval is 5 and the ticks are 0, 5,
                    // 10, 15, 20, 25; with no positive values, min -23 gives 0, -5, ..., -25.
                    regular = getRegularVal(max, 5);
                } else {
                    regular = getRegularVal(min, 5);
                }
                double interval = formatDouble2(regular / 5d);
                for (int i = 0; i < 6; i++) {
                    if (i == 0) {
                        data.add(0d);
                        continue;
                    }
                    data.add(formatDouble2(i * interval));
                }
            }
        } else {
            double interval, start;
            int n;
            double min1 = Math.abs(min);
            // The larger side gets three steps beyond zero and the smaller side two, and both
            // share the wider interval. Example: max 50, min -12 gives 51/3 = 17 and 12/2 = 6, so
            // the ticks are -34, -17, 0, 17, 34, 51.
            if (max >= min1) {
                n = 2;
                double maxInterval = getRegularVal(max, 3) / 3d;
                double minInterval = getRegularVal(min1, 2) / 2d;
                if (maxInterval >= minInterval) {
                    interval = maxInterval;
                } else {
                    interval = minInterval;
                }
                start = 0 - 2 * interval;
            } else {
                n = 3;
                double maxInterval = getRegularVal(max, 2) / 2d;
                double minInterval = getRegularVal(min1, 3) / 3d;
                if (maxInterval >= minInterval) {
                    interval = maxInterval;
                } else {
                    interval = minInterval;
                }
                interval = formatDouble2(formatDouble2(interval));
                start = formatDouble2(0 - 3 * interval);
            }

            for (int i = 0; i < 6; i++) {
                // Zero is added as an exact 0d rather than the running start, so ReportChart can
                // find the zero tick by equality.
                if (i == n) {
                    data.add(0d);
                } else {
                    data.add(start);
                }
                start = formatDouble2(start + interval);
            }
        }

        return data;
    }

    private static double getRegularVal(double value, int n) {
        // Values at least n in size are first rounded outward to an integer and then out to a
        // multiple of n.
        if (value >= n || value <= -n) {
            double newValue;
            if (value >= n) {
                newValue = Math.ceil(value);
            } else {
                newValue = Math.floor(value);
            }
            newValue = getIntFormatValue(newValue, n);
            return newValue;
        }

        if (isIntegerForDouble(value) && (n == 2 || n == 5)) {
            return value;
        }

        // Smaller values are scaled by 100 so the rounding works in hundredths: 0.5 with n 3
        // becomes 50, then 51, then 0.51.
        return getIntFormatValue(value * 100, n) / 100d;
    }

    private static boolean isIntegerForDouble(double d) {
        double eps = 1e-10;
        return d - Math.floor(d) < eps;
    }

    public static double formatDouble2(double value) {
        // Float noise is dropped first, so 3 * 0.1 gives 0.3 rather than 0.31.
        BigDecimal bd = BigDecimal.valueOf(value).setScale(10, RoundingMode.HALF_UP);
        // UP rounds away from zero, so 0.341 becomes 0.35 and -0.341 becomes -0.35.
        bd = bd.setScale(2, RoundingMode.UP);
        return bd.doubleValue();
    }

    private static double getIntFormatValue(double value, int n) {
        // Java's % keeps the sign of value, so -23 % 5 is -3, and subtracting 5 + (-3) lands on
        // -25, the next multiple away from zero.
        double leftOver = value % n;
        if (leftOver != 0) {
            if (value < 0) {
                value -= (n + leftOver);
            } else {
                value += (n - leftOver);
            }
        }
        return value;
    }
}
