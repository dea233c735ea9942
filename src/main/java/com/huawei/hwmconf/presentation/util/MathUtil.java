package com.huawei.hwmconf.presentation.util;

import android.view.View;

import com.huawei.hwmconf.presentation.view.component.DragRelativeLayout;
import com.huawei.hwmmobileconfui.R;

/**
 * Position sums of the in-meeting screens.
 */
public class MathUtil {
    /**
     * Top-left corner {x, y} that puts the small window in the bottom-right corner of its parent,
     * kept clear of the toolbar while it is shown.
     */
    public static int[] calculateSmallViewPosition(DragRelativeLayout dragRelativeLayout, boolean isToolbarShow) {
        View parent = (View) dragRelativeLayout.getParent();
        if (parent == null) {
            return new int[] {0, 0};
        }
        int margin = dragRelativeLayout.getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_16);
        int bottomMargin = margin;
        if (isToolbarShow) {
            bottomMargin += dragRelativeLayout.getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_80);
        }
        int x = Math.max(0, parent.getWidth() - dragRelativeLayout.getWidth() - margin);
        int y = Math.max(0, parent.getHeight() - dragRelativeLayout.getHeight() - bottomMargin);
        return new int[] {x, y};
    }
}
