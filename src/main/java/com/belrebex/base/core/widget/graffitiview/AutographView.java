/*
 * Captures a handwritten signature: a touch-down starts a new path, and each move extends it and
 * schedules a redraw. onDraw paints the current path into an off-screen white bitmap, then copies
 * that bitmap to the screen. Because the bitmap keeps earlier strokes, strokes accumulate until
 * clear replaces it with a blank one. The bitmap only exists after the first onSizeChanged, so
 * drawing, clearing and export all depend on the view having been laid out.
 */
package com.belrebex.base.core.widget.graffitiview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belrebex.base.core.utils.CommonUtils;

public class AutographView extends View {

    private Bitmap mBitmap;

    private Canvas mBitmapCanvas;

    private Paint mPathPaint;

    private Path mCurrentPath;

    private float mLastX;

    private float mLastY;

    private int DEFAULT_STROKE_WIDTH = CommonUtils.dp2px(4);

    private AutographListener mAutographListener;

    /**
     * Makes the listener fire once per signature; clear re-arms it.
     */
    private boolean hasDraw = false;


    public AutographView(Context context) {
        this(context, null);
    }

    public AutographView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutographView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        mPathPaint.setStyle(Paint.Style.STROKE);
        mPathPaint.setStrokeWidth(DEFAULT_STROKE_WIDTH);
        mPathPaint.setColor(Color.BLACK);
        mPathPaint.setAntiAlias(true);
        mPathPaint.setStrokeJoin(Paint.Join.ROUND);
        mPathPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each resize replaces the bitmap, discarding anything drawn so far.
        initBitmap();
    }

    private void initBitmap() {
        mBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
        mBitmapCanvas = new Canvas(mBitmap);
        mBitmapCanvas.drawColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        if (mCurrentPath != null) {
            // Drawing into the bitmap rather than the screen canvas is what keeps a stroke after
            // the next touch-down replaces the path.
            mBitmapCanvas.drawPath(mCurrentPath, mPathPaint);
        }
        canvas.drawBitmap(mBitmap, 0, 0, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                actionDown(event.getX(), event.getY());
                break;

            case MotionEvent.ACTION_MOVE:
                actionMove(event.getX(), event.getY());
                break;
        }

        // Returning true keeps the move events of the gesture coming; up and cancel are ignored.
        return true;
    }


    private void actionDown(float x, float y) {
        mCurrentPath = new Path();
        mCurrentPath.moveTo(x, y);

        mLastX = x;
        mLastY = y;
    }


    private void actionMove(float x, float y) {
        if (mCurrentPath != null) {

            // Curves to the midpoint with the last point as control: from (0,0), a touch at
            // (10,20) makes the path end at (5,10).
            mCurrentPath.quadTo(mLastX, mLastY, (mLastX + x) / 2.0F, (mLastY + y) / 2.0F);

            mLastX = x;
            mLastY = y;

            if (!hasDraw) {
                hasDraw = true;
                if (mAutographListener != null) {
                    mAutographListener.startDraw();
                }
            }

            postInvalidate();
        }
    }


    /**
     * 清屏
     */
    public void clear() {
        reset();
        postInvalidate();
    }

    private void reset() {
        hasDraw = false;
        mCurrentPath = null;
        resetBitmap();
    }


    private void resetBitmap() {
        // A bitmap obtained earlier from getBitmap is this same object and cannot be used once it
        // is recycled.
        mBitmap.recycle();
        mBitmap = null;

        initBitmap();
    }


    public void setAutographListener(AutographListener pAutographListener) {
        mAutographListener = pAutographListener;
    }

    /**
     * 获取生成的bitmap
     */
    public Bitmap getBitmap() {
        return mBitmap;
    }

    public Bitmap get480Bitmap() {
        // Scales the width to 480 and the height by the same factor, so 1080x600 becomes about
        // 480x267.
        float scale = (float) 480 / mBitmap.getWidth();
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        Bitmap small_bitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(),
                mBitmap.getHeight(), matrix, false);
        return small_bitmap;
    }
}
