/*
 * Keeps a zoom and an offset for drawing a bitmap inside a view, and turns touch points into
 * bitmap coordinates for drawing strokes. initParams fits and centres the bitmap; until it runs,
 * the scale is 1 and the offsets are 0. One-finger drawing goes through processDown and
 * processMove, then getMoveParams for the stroke start and getQuadParams on each move. Panning and
 * pinching go through processPointerDown and then processPointerMove, which change the scale and
 * offset that getCanvasScale hands to drawing. The mLastX and mLastY fields serve both paths: they
 * hold bitmap coordinates while drawing and raw view coordinates while panning.
 */
package com.belrebex.base.core.widget.markview;

import android.view.MotionEvent;

/**
 * 标注视图的坐标换算: 视图坐标与图片坐标互转, 以及拖动和双指缩放
 */
public class MarkCoordinate {

    private static final float MOVE_THRESHOLD = 3f;
    private static final float MAX_ZOOM = 4f;

    private float mBaseScale = 1f;
    private float mScale = 1f;
    private float mLeft;
    private float mTop;
    private float mBaseLeft;
    private float mBaseTop;

    private boolean mIsMove;
    private float mStartX;
    private float mStartY;
    private float mLastX;
    private float mLastY;
    private float mLastDistance;
    private float mCurX;
    private float mCurY;

    /**
     * 图片按比例居中放入视图
     */
    public void initParams(int bitmapWidth, int bitmapHeight, int viewWidth, int viewHeight) {
        // Any zero or negative size leaves the previous scale and offsets untouched and avoids a
        // division by zero.
        if (bitmapWidth <= 0 || bitmapHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        // A fit-inside scale, then offsets in bitmap units that split the leftover space evenly.
        // Example: a 200x100 bitmap in a 400x400 view gives scale min(2, 4) = 2, left (400/2 -
        // 200)/2 = 0 and top (400/2 - 100)/2 = 50.
        mBaseScale = Math.min(viewWidth / (float) bitmapWidth, viewHeight / (float) bitmapHeight);
        mBaseLeft = (viewWidth / mBaseScale - bitmapWidth) / 2f;
        mBaseTop = (viewHeight / mBaseScale - bitmapHeight) / 2f;
        mScale = mBaseScale;
        mLeft = mBaseLeft;
        mTop = mBaseTop;
    }

    public MarkViewParams.DrawParams getCanvasScale() {
        MarkViewParams.DrawParams params = new MarkViewParams.DrawParams();
        params.scale = mScale;
        params.left = mLeft;
        params.top = mTop;
        return params;
    }

    /**
     * Undoes the drawing transform of offset then scale. With scale 2 and top 50 from the example
     * above, view point (200, 200) maps to bitmap (100, 50), the bitmap centre.
     */
    private float toBitmapX(float x) {
        return x / mScale - mLeft;
    }

    private float toBitmapY(float y) {
        return y / mScale - mTop;
    }

    public void processDown(float x, float y) {
        mIsMove = false;
        mStartX = mLastX = toBitmapX(x);
        mStartY = mLastY = toBitmapY(y);
        mCurX = mStartX;
        mCurY = mStartY;
    }

    public void processMove(float x, float y) {
        mCurX = toBitmapX(x);
        mCurY = toBitmapY(y);
        // The drift is turned back into view pixels by multiplying by mScale, so a touch becomes a
        // stroke only after it moves 3 view pixels on either axis, at any zoom. Once set, mIsMove
        // stays true until the next down.
        if (!mIsMove && Math.abs(mCurX - mStartX) * mScale < MOVE_THRESHOLD
                && Math.abs(mCurY - mStartY) * mScale < MOVE_THRESHOLD) {
            return;
        }
        mIsMove = true;
    }

    public boolean isMove() {
        return mIsMove;
    }

    public MarkViewParams.PathMoveParams getMoveParams() {
        MarkViewParams.PathMoveParams params = new MarkViewParams.PathMoveParams();
        params.x = mStartX;
        params.y = mStartY;
        return params;
    }

    /**
     * Smooths the stroke: the previous point becomes the control point and its midpoint with the
     * current point becomes the end. For example, last (0, 0) and current (10, 4) give control (0,
     * 0) and end (5, 2). It advances mLastX and mLastY, so call it once per move.
     */
    public MarkViewParams.PathQuadParams getQuadParams() {
        MarkViewParams.PathQuadParams params = new MarkViewParams.PathQuadParams();
        params.x1 = mLastX;
        params.y1 = mLastY;
        params.x2 = (mLastX + mCurX) / 2f;
        params.y2 = (mLastY + mCurY) / 2f;
        mLastX = mCurX;
        mLastY = mCurY;
        return params;
    }

    private static float distance(MotionEvent event) {
        if (event.getPointerCount() < 2) {
            return 0;
        }
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * @param pointerCount 1 为单指拖动, 2 为双指缩放
     */
    public void processPointerDown(MotionEvent event, int pointerCount) {
        mIsMove = false;
        // Stores view coordinates of the first pointer, not bitmap ones, because panning below
        // works in view pixels.
        mLastX = event.getX(0);
        mLastY = event.getY(0);
        if (pointerCount == 2) {
            mLastDistance = distance(event);
        }
    }

    public void processPointerMove(MotionEvent event, int pointerCount, int status) {
        if (pointerCount == 2 && event.getPointerCount() >= 2) {
            float dist = distance(event);
            if (mLastDistance > 0 && dist > 0) {
                // The new scale follows the ratio of finger distances and is clamped to between
                // half and four times the fit scale; with a fit scale of 2 the range is 1 to 8.
                float newScale = Math.max(mBaseScale / 2f, Math.min(mBaseScale * MAX_ZOOM, mScale * dist / mLastDistance));
                // cx / mScale - mLeft is the bitmap x under the pinch midpoint; the new left is
                // solved from the same expression with newScale so that bitmap point stays under
                // the fingers (likewise for y).
                float cx = (event.getX(0) + event.getX(1)) / 2f;
                float cy = (event.getY(0) + event.getY(1)) / 2f;
                // 以双指中点为中心缩放
                mLeft = cx / newScale - (cx / mScale - mLeft);
                mTop = cy / newScale - (cy / mScale - mTop);
                mScale = newScale;
                mIsMove = true;
            }
            // Stored on every two-finger move, so each step scales by the ratio to the previous
            // move rather than to the start of the pinch.
            mLastDistance = dist;
        } else {
            float x = event.getX(0);
            float y = event.getY(0);
            // Finger movement in view pixels divided by the scale becomes an offset change in
            // bitmap units, so the image follows the finger at any zoom.
            mLeft += (x - mLastX) / mScale;
            mTop += (y - mLastY) / mScale;
            mLastX = x;
            mLastY = y;
            mIsMove = true;
        }
    }

    /**
     * 缩得比原始大小还小时恢复原始大小和位置
     */
    public void checkIsOriginal() {
        // Zoomed-in states are kept; only a scale below the fit scale snaps back, and that also
        // undoes any pan.
        if (mScale < mBaseScale) {
            mScale = mBaseScale;
            mLeft = mBaseLeft;
            mTop = mBaseTop;
        }
    }
}
