/*
 * Flexbox layout manager that never scrolls sideways and caps the measured width at a fixed size,
 * passing the height spec through unchanged.
 */
package com.belrebex.qoffice.biz.im.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.belrebex.base.core.utils.CommonUtils;

public class MFlexboxLayoutManager extends FlexboxLayoutManager {

    public MFlexboxLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public void setMeasuredDimension(Rect childrenBounds, int widthSpec, int heightSpec) {
        // AT_MOST caps the width at 66 + 40 × 4 + 16 = 242 dp, converted to pixels, so items wrap
        // within that width.
        super.setMeasuredDimension(childrenBounds, View.MeasureSpec.makeMeasureSpec(
                CommonUtils.dip2px(66f + 40 * 4 + 16f), View.MeasureSpec.AT_MOST), heightSpec);
    }

}
