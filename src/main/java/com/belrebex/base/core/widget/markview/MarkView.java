/*
 * Shows a picture scaled into the view with a transparent mark layer on top, and turns touches
 * into drawn strokes, drags, two-finger gestures or horizontal swipes. onTouchEvent first feeds
 * every event to a GestureDetector, whose onFling reports swipes through MarkInterface.onFling,
 * then routes the event by pointer count and by MarkInterface.getCurrentStatus. In draw mode,
 * single-finger moves pass through MarkCoordinate and become quadratic segments in Mark; drag mode
 * and two-finger moves update MarkCoordinate, whose scale and offset onDraw applies. onSizeChanged
 * or changeBitmap must initialise Mark and MarkCoordinate before the first draw.
 */
package com.belrebex.base.core.widget.markview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class MarkView extends View {

    /**
     * Minimum horizontal travel for a swipe; a fling from x=300 to x=240 covers 60, more than 50,
     * and is reported as DIRECT_LEFT.
     */
    private static final float FLIP_DISTANCE = 50;

    private Context mContext;

    private Paint mPaint; //画笔

    private Mark mMark;

    private GestureDetector mGestureDetector;

    private Bitmap mPicBitmap;

    private MarkCoordinate mCoordinate;

    /**
     * Reset to 0 on up or cancel; each extra pointer adds one and each lifted pointer subtracts
     * one.
     */
    private int mTouchMode = 0; // 1 代表 单指 大于1代表多指

    private MarkViewTouchListener mTouchListener;

    private MarkInterface mMarkInterface;

    /**
     * if the finger down,if the value false ,draw down.<br/>
     * push the moveto to stack onece.
     */
    private boolean isDraw = false;

    /**
     * Set once a second finger lands; blocks drawMark for the rest of the gesture and suppresses
     * onClick on release.
     */
    private boolean isDoubleTouch = false;

    /**
     * Set by a two-finger move and kept until every finger lifts, so lifting one finger after a
     * pinch neither draws nor drags.
     */
    private boolean isDoubleScale = false;

    public MarkView(Context context, Bitmap bitmap, MarkInterface markInterface) {
        super(context);
        this.mPicBitmap = bitmap;
        this.mMarkInterface = markInterface;
        init(context,markInterface);
    }

    private void init(Context context, MarkInterface markInterface) {
        this.mContext = context;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        mMark = new Mark(markInterface);
        mCoordinate = new MarkCoordinate();
        mGestureDetector = new GestureDetector(mContext, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only X travel between the first and last event is compared and velocity is
                // ignored; travel of 50 or less in either direction reports nothing.
                if (e1.getX() - e2.getX() > FLIP_DISTANCE) {
                    Log.i("MYTAG", "@@@@向左滑...");
                    markInterface.onFling(MarkInterface.DIRECT_LEFT);
                }
                if (e2.getX() - e1.getX() > FLIP_DISTANCE) {
                    Log.i("MYTAG", "@@@@向右滑...");
                    markInterface.onFling(MarkInterface.DIRECT_RIGHT);
                }

                Log.d("TAG", e2.getX() + " " + e2.getY());
                return false;

            }
        });

    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The mark bitmap is sized to the picture, not the view, so strokes are kept in picture
        // space.
        mMark.init(mPicBitmap);
        int bitmapWidth = mPicBitmap.getWidth();
        int bitmapHeight = mPicBitmap.getHeight();
        // MarkCoordinate needs both picture and view sizes to work out the scale and offset that
        // onDraw reads.
        mCoordinate.initParams(bitmapWidth, bitmapHeight, w, h);
    }

    /**
     * change bitmap.
     */
    public void changeBitmap(Bitmap bitmap) {
        this.mPicBitmap = bitmap;
        // Reinitialising Mark makes a new mark bitmap matching the new picture and replays the
        // current stack onto it.
        mMark.init(mPicBitmap);
        int bitmapWidth = mPicBitmap.getWidth();
        int bitmapHeight = mPicBitmap.getHeight();
        mCoordinate.initParams(bitmapWidth, bitmapHeight, getWidth(), getHeight());
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        MarkViewParams.DrawParams drawParams = mCoordinate.getCanvasScale();
        // One scale is applied before both bitmaps are drawn at the same offset, so the marks stay
        // aligned with the picture.
        canvas.scale(drawParams.scale, drawParams.scale);
        canvas.drawBitmap(mPicBitmap, drawParams.left, drawParams.top, mPaint);
        // The mark bitmap is rebuilt from the stack on every frame, so undo and clearMark show on
        // the next redraw.
        mMark.draw();
        canvas.drawBitmap(mMark.getMarkBitmap(), drawParams.left, drawParams.top, null);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event reaches the detector first, in any mode, so a swipe can flip pages even
        // while drawing.
        mGestureDetector.onTouchEvent(event);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mTouchMode = 1;
                isDoubleTouch = false;
                // In draw mode the down point is only recorded; the stroke starts in drawMark once
                // MarkCoordinate reports movement.
                if (mMarkInterface.getCurrentStatus() == MarkInterface.STATUS_DRAG) {
                    mCoordinate.processPointerDown(event, 1);
                }else {
                    actionDown(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchMode == 1 && !isDoubleScale) {
                    if (mMarkInterface.getCurrentStatus() == MarkInterface.STATUS_DRAG) {
                        mCoordinate.processPointerMove(event, 1, 2);// just drag,when single touch
                        invalidate();
                    }else {
                        // drawing
                        drawMark(event.getX(), event.getY());
                    }
                } else if (mTouchMode == 2) {
                    // handle double touches
                    isDoubleScale = true;
                    // The current status is passed so MarkCoordinate can treat the two-finger move
                    // according to the mode.
                    mCoordinate.processPointerMove(event, 2, mMarkInterface.getCurrentStatus());
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDoubleScale = false;
                mTouchMode = 0;
                // Up and cancel share this path, so a cancelled gesture can still report a click.
                actionUp();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // double touch
                mTouchMode++;
                // Only reaching exactly two pointers starts the two-finger gesture; a third
                // pointer just raises the count.
                if (mTouchMode == 2) {
                    isDoubleTouch = true;
                    mCoordinate.processPointerDown(event, 2);
                    // If MarkCoordinate reports movement in draw mode, the most recent stroke is
                    // popped, removing what the first finger drew before the second landed.
                    if (mCoordinate.isMove() && mMarkInterface.getCurrentStatus() == MarkInterface.STATUS_DRAW) {
                        mMark.undo(mPicBitmap);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mTouchMode--;
                break;
        }
        return true;
    }


    private void actionDown(float x, float y) {
        // Cleared so the first qualifying move of this gesture pushes a new path.
        isDraw = false;
        isDoubleTouch = false;
        mCoordinate.processDown(x, y);
    }

    private void drawMark(float x, float y) {
        if (isDoubleTouch) {//if is double touching,won't draw
            return;
        }
        mCoordinate.processMove(x, y);
        // Movement below MarkCoordinate's check draws nothing, so a tap leaves no mark.
        if (mCoordinate.isMove()) {
            if (!isDraw) {
                isDraw = true;
                // The path is started once per gesture; isDraw stays true until the next down.
                mMark.actionDown(mCoordinate.getMoveParams());
            }
            mMark.actionMove(mCoordinate.getQuadParams());
            invalidate();
        }
    }

    /**
     * set the touch listener,the listener will be called when users touch markview
     */
    public void setTouchListener(MarkViewTouchListener markViewTouchListener) {
        this.mTouchListener = markViewTouchListener;
    }

    /**
     * 动作抬起
     */
    private void actionUp() {        //点击事件监听
        if (null != mTouchListener) {
            // A click needs no movement and no second finger; onActionUp fires on every release
            // whenever a listener is set.
            if(!mCoordinate.isMove() && !isDoubleTouch) {
                mTouchListener.onClick(MarkView.this);
            }
            mTouchListener.onActionUp(MarkView.this);
        }
        mMark.actionUp();
        mCoordinate.checkIsOriginal();
        invalidate();
    }

    /**
     * postInvalidate leads to onDraw, which rebuilds the mark layer without the popped path.
     */
    public void undo() {
        mMark.undo(mPicBitmap);
        postInvalidate();
    }

    public void clearMark() {
        mMark.clearMark(mPicBitmap);
        postInvalidate();
    }

    public Bitmap getMarkBitmap() {
        return mMark.getMarkBitmap();
    }

    public boolean canRevoke() {
        return mMark.canRevoke();
    }


    public Bitmap getRealMarkBitmap() {
        return mMark.getRealMarkBitmap();
    }


}
