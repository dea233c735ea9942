/*
 * Models one rectangular signing region of an image: its rectangle in image coordinates, a copy
 * shifted onto the canvas, a small caption tab and the list of strokes drawn inside it.
 * setDrawRectF must run before either draw method, because it builds the shifted rectangle and the
 * tab rectangle that they paint. drawRect clears the region out of whatever is already on the
 * canvas, while drawRectLabel paints its border and captioned tab in a colour that depends on the
 * selection flag.
 */
package com.belrebex.base.core.widget.annotationview.signarea;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.belrebex.base.R;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.annotationview.ConvertXY;
import com.belrebex.base.core.widget.annotationview.pen.config.PointsPath;

import java.util.LinkedList;

public class SignArea {
    /**
     * Tab size and text insets, converted from dp to pixels once when the class loads.
     */
    private static final int sLabelWidth = CommonUtils.dp2px(57);
    private static final int sLabelHeight = CommonUtils.dp2px(18);
    private static final int sPaddingLeft = CommonUtils.dp2px(4);
    private static final int sPaddingTop = CommonUtils.dp2px(4);
    private static final int _2dp = CommonUtils.dp2px(2);
    private RectF mRectF; //原有位置
    private RectF mDrawRectF; //画矩形位置
    private RectF mLabelRectF; //画文字位置
    private Paint mRectPaint;
    private Paint mRectBorderPaint;
    private Paint mRectLabelPaint;
    private Paint mTextPaint;
    private Context mContext;
    private boolean isSelected = false;
    /**
     * Free unless the constructor is told the area is forced.
     */
    private int mType = TYPE_FREE;
    public static final int TYPE_FORCE = 1;
    public static final int TYPE_FREE = 2;
    /**
     * Strokes belonging to this area; getPaths hands out this same list, so callers add to and
     * remove from it directly.
     */
    private LinkedList<PointsPath> mPaths = new LinkedList<>();

    public SignArea() {
    }

    public SignArea(Context context, RectF rectF, boolean isForce) {
        mContext = context;
        // Kept by reference rather than copied, so later changes to the caller's rectangle move
        // the hit-test area too.
        mRectF = rectF;
        mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRectPaint.setStyle(Paint.Style.FILL);
        // With DST_OUT the opaque default paint colour removes destination pixels, so filling the
        // rectangle cuts a transparent hole in what was drawn earlier.
        mRectPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        mRectBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRectBorderPaint.setStyle(Paint.Style.STROKE);
        mRectBorderPaint.setColor(mContext.getResources().getColor(R.color.c_success));
        mRectBorderPaint.setStrokeWidth(_2dp);
        mRectLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRectLabelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mRectLabelPaint.setStrokeWidth(_2dp);
        mRectLabelPaint.setColor(mContext.getResources().getColor(R.color.c_success));
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(0xFFFFFFFF);
        mTextPaint.setTextSize(CommonUtils.dp2px(12));
        if (isForce) {
            mType = TYPE_FORCE;
        }
    }

    /**
     * Must be called again whenever the view offsets change, because mDrawRectF and mLabelRectF
     * are derived only here and stay null until then.
     */
    public void setDrawRectF(ConvertXY convertXY) {
        mDrawRectF = new RectF(mRectF);
        mDrawRectF.offset(convertXY.getOffsetLeft(), convertXY.getOffsetTop());
        //标签画在矩形上方，上方放不下时画在矩形下方，下方也放不下时画在矩形内部
        if (mRectF.top >= sLabelHeight) {
            mLabelRectF = new RectF(mDrawRectF.left, mDrawRectF.top - sLabelHeight,
                    mDrawRectF.left + sLabelWidth, mDrawRectF.top);
        } else if (mRectF.bottom + sLabelHeight > convertXY.getImgHeight()) {
            mLabelRectF = new RectF(mDrawRectF.left, mDrawRectF.top,
                    mDrawRectF.left + sLabelWidth, mDrawRectF.top + sLabelHeight);
        } else {
            mLabelRectF = new RectF(mDrawRectF.left, mDrawRectF.bottom,
                    mDrawRectF.left + sLabelWidth, mDrawRectF.bottom + sLabelHeight);
        }
    }

    public void drawRect(Canvas canvas) {
        // Throws if setDrawRectF has not yet run, since mDrawRectF is still null.
        canvas.drawRect(mDrawRectF, mRectPaint);
    }

    public void drawRectLabel(Canvas canvas) {
        // Both colours are set again on every call, so a change in selection shows up at the next
        // redraw.
        if (isSelected) {
            mRectLabelPaint.setColor(mContext.getResources().getColor(R.color.c_success));
            mRectBorderPaint.setColor(mContext.getResources().getColor(R.color.c_success));
        } else {
            mRectLabelPaint.setColor(mContext.getResources().getColor(R.color.c_gray4));
            mRectBorderPaint.setColor(mContext.getResources().getColor(R.color.c_gray4));
        }
        canvas.drawRect(mDrawRectF, mRectBorderPaint);
        canvas.drawRect(mLabelRectF, mRectLabelPaint);
        // The y value is the text baseline: 4 dp above the tab's bottom edge, with the text
        // starting 4 dp in from its left edge.
        canvas.drawText("签批区域", mLabelRectF.left + sPaddingLeft, mLabelRectF.bottom - sPaddingTop, mTextPaint);

    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public RectF getRectF() {
        return mRectF;
    }

    public LinkedList<PointsPath> getPaths() {
        return mPaths;
    }

    public RectF getDrawRectF() {
        return mDrawRectF;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public boolean isForce() {
        return mType == TYPE_FORCE;
    }
}
