/*
 * Draws a two-tone dot centred in the view, with an outer-colour circle under a smaller
 * inner-colour circle and, while selected, a square in the selected background colour behind both.
 * Styled attributes supply the radii, colours and initial selection. onSizeChanged caches the
 * centre that onDraw reads. The setters change state and request a redraw.
 */
package com.belrebex.base.core.widget.annotationview.circleselectview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.belrebex.base.R;
import com.belrebex.base.core.utils.CommonUtils;

/**
 * 选择的圈圈
 */

public class CircleSelectView extends View {
    private Paint mPaint;

    // 是否是被选择的(需要画方框)
    private boolean mIsSelected = false;

    private int mCenterX, mCenterY;

    /**
     * Half the side of the selection square, so the square spans 34dp around the centre.
     */
    private int mRectMidLength = CommonUtils.dp2px(17);
    /**
     * Corner radius, used only where rounded squares are drawn (API 21 and up).
     */
    private int mRectRadius = CommonUtils.dp2px(6);

    private int mInnerColor;            // 里面一个原始的颜色
    private int mInnerRadius;           // 里面一圈的半径

    /**
     * Ring thickness: the outer circle's radius is inner plus this, so the defaults of 8dp and 2dp
     * give a 10dp circle with a 2dp visible ring.
     */
    private int mOuterMoreRadius;        // 外面比里面大多少
    private int mOuterColor;            // 外面一个原始的颜色

    private int mSelectedBgColor;       // 选中的背景颜色

    public CircleSelectView(Context context) {
        this(context, null);
    }

    public CircleSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With null attrs every value falls back to the defaults below; the array is recycled once
        // all values are read.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleSelectView);
        mInnerRadius = array.getDimensionPixelSize(R.styleable.CircleSelectView_csv_inner_radius,
                CommonUtils.dp2px(8));
        mOuterMoreRadius = array.getDimensionPixelSize(R.styleable.CircleSelectView_csv_outer_more_radius,
                CommonUtils.dp2px(2));

        mInnerColor = array.getColor(R.styleable.CircleSelectView_csv_inner_color,
                getResources().getColor(R.color.c_black));
        mOuterColor = array.getColor(R.styleable.CircleSelectView_csv_outer_color,
                getResources().getColor(R.color.c_white));

        mSelectedBgColor = array.getColor(R.styleable.CircleSelectView_csv_selected_bg_color,
                getResources().getColor(R.color.c_white_20));

        mIsSelected = array.getBoolean(R.styleable.CircleSelectView_csv_is_selected, false);
        array.recycle();
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldW, int oldH) {
        super.onSizeChanged(width, height, oldW, oldH);
        // Until the first layout the centre stays at 0,0.
        mCenterX = width / 2;
        mCenterY = height / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The square is drawn only when the view is wider than 34dp; otherwise only the circles
        // appear.
        if (mIsSelected && getWidth() > mRectMidLength * 2) {
            mPaint.setColor(mSelectedBgColor);
            // The float-coordinate drawRoundRect overload needs API 21, so older versions draw
            // square corners instead.
            if (CommonUtils.hasLOLLIPOP()) {
                canvas.drawRoundRect(mCenterX - mRectMidLength, mCenterY - mRectMidLength,
                        mCenterX + mRectMidLength, mCenterY + mRectMidLength, mRectRadius,
                        mRectRadius, mPaint);
            } else {
                canvas.drawRect(mCenterX - mRectMidLength, mCenterY - mRectMidLength,
                        mCenterX + mRectMidLength, mCenterY + mRectMidLength, mPaint);
            }
        }

        // 画边框
        mPaint.setColor(mOuterColor);
        // The outer circle is drawn first so the inner one covers its middle, leaving just the
        // ring.
        canvas.drawCircle(mCenterX, mCenterY, mInnerRadius + mOuterMoreRadius, mPaint);
        // 画里面
        mPaint.setColor(mInnerColor);
        canvas.drawCircle(mCenterX, mCenterY, mInnerRadius, mPaint);
    }

    /**
     * 设置选中
     */
    public void setThisSelected(boolean isSelected) {
        // Skips the redraw when the state is unchanged.
        if (isSelected == mIsSelected) {
            return;
        }
        mIsSelected = isSelected;
        // postInvalidate lets this be called off the UI thread.
        postInvalidate();
    }

    public void setInnerColor(int innerColor) {
        // Unlike setThisSelected, this redraws even when the colour is the same.
        mInnerColor = innerColor;
        postInvalidate();
    }

    /**
     * 是否被选中
     */
    public boolean thisIsSelected() {
        return mIsSelected;
    }
}
