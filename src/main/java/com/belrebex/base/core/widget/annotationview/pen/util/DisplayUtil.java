/*
 * Converts dp to whole pixels by density; the added 0.5 rounds, so 1.5 dp at density 3 gives 5.
 */
package com.belrebex.base.core.widget.annotationview.pen.util;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
