/*
 * Converts dp to whole pixels with the system display density, rounding to nearest, so no Context
 * is needed.
 */
package com.belrebex.minisinglesdk.widget;

import android.content.res.Resources;

public class DisplayUtils {

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
