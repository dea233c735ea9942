/*
 * Draws thin horizontal lines between RecyclerView rows, inset by a left and a right margin, and
 * reserves a half-dp gap above each row. The constructors differ only in which margins they take
 * and in the colour. Three of them use the c_gray5 resource at alpha 80, and the fourth takes a
 * colour from the caller. The right margin defaults to 0, and the one-argument form uses a 15 dp
 * left margin.
 */
package com.belrebex.qoffice.biz.homepage.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.hwm.R;

public class PortalDivider extends RecyclerView.ItemDecoration {
    private Paint mPaint;
    private int marginRight;
    private int marginLeft;
    private Context mContext;

    public PortalDivider(Context context) {
        mContext = context;
        mPaint = new Paint();
        mPaint.setColor(context.getResources().getColor(R.color.c_gray5));
        mPaint.setAlpha(80);
        marginLeft = CommonUtils.dip2px(context, 15);
    }

    public PortalDivider(Context context, int marginLeft) {
        mContext = context;
        mPaint = new Paint();
        mPaint.setColor(context.getResources().getColor(R.color.c_gray5));
        mPaint.setAlpha(80);
        this.marginLeft = marginLeft;
    }

    public PortalDivider(Context context, int marginLeft, int marginRight) {
        mContext = context;
        mPaint = new Paint();
        mPaint.setColor(context.getResources().getColor(R.color.c_gray5));
        mPaint.setAlpha(80);
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }

    /**
     * Takes a colour value that is already resolved, not a resource id, and keeps that colour's
     * own alpha instead of forcing 80.
     */
    public PortalDivider(Context context, int color, int marginLeft, int marginRight) {
        mContext = context;
        mPaint = new Paint();
        mPaint.setColor(color);
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        // Stops one short of the last visible child, so no line is drawn under the final row; with
        // 4 children, lines go under children 0 to 2.
        for (int i = 0; i < childCount - 1; i++) {
            final View view = parent.getChildAt(i);
            c.drawLine(marginLeft, view.getBottom(), parent.getWidth() - marginRight, view.getBottom(), mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // Half of one dp in pixels, rounded down by integer division: on a 3x screen 3/2 gives 1
        // px, and on a 1x screen 1/2 gives 0 px.
        outRect.top = CommonUtils.dp2px(mContext, 1) / 2;
    }
}
