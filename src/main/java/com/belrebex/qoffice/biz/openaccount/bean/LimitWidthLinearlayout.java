/*
 * Keeps each child's width between minWidth and maxWidth before LinearLayout positions the
 * children. The bounds come from setWidthNumber and are 0 until it is called.
 */
package com.belrebex.qoffice.biz.openaccount.bean;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class LimitWidthLinearlayout extends LinearLayout {
    public LimitWidthLinearlayout(Context context) {
        super(context);
    }

    public LimitWidthLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitWidthLinearlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LimitWidthLinearlayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private int maxWidth;
    private int minWidth;
    private int center;
    private int itemwidth;

    /**
     * Call this before the first layout pass. center and itemwidth are stored here and are not
     * read anywhere else in this class.
     */
    public void setWidthNumber(int center, int minWidth, int maxWidth, int itemwidth) {
        this.center = center;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.itemwidth = itemwidth;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // LinearLayout positions the children after the width checks below.
        for (int i = 0; i < getChildCount(); i++) {
            View subView = getChildAt(i);
            // getWidth is the width from the previous layout pass. setLayoutParams requests a new
            // layout, so the clamp takes effect on a later pass. Example: with maxWidth 200, a
            // child 250 wide gets params 200 wide. The replacement is a plain
            // ViewGroup.LayoutParams, so it carries no margins or weight.
            if (subView.getWidth() > maxWidth) {
                subView.setLayoutParams(new ViewGroup.LayoutParams(maxWidth, subView.getHeight()));
            }
            // This check reads the same earlier width, not the width just assigned above.
            if (subView.getWidth() < minWidth) {
                subView.setLayoutParams(new ViewGroup.LayoutParams(minWidth, subView.getHeight()));
            }
        }
        super.onLayout(changed, l, t, r, b);
    }
}
