/*
 * Record button that draws a red dot in a white ring when idle, and a rounded square with a
 * progress ring while recording. Holding it for 200ms fires onRecordStart. startRecord then runs
 * two handler loops: a one-second tick that ends recording at maxTime, and a 50ms redraw tick that
 * grows the ring. Releasing or cancelling the touch stops both loops and reports onRecordFinish if
 * recording had begun. A listener must be set before the first touch, since the callbacks call it
 * without a null check.
 */
package com.belrebex.base.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belrebex.base.R;
import com.belrebex.base.core.utils.CommonUtils;

public class VedioRecorderButton extends View {
    private Paint mCirclePaint;
    private Paint mRingPaint;
    private int mode;//0原始状态 1拍摄状态

    /**
     * Recording length in seconds; init lowers it to 10 when useNewVideo is true, and setMaxTime
     * overrides it.
     */
    private int maxTime = 11;
    private int redColor;
    private int whiteColor;
    private Handler mHandler = new Handler();
    private boolean startRecord = false;

    public interface  VedioRecorderListenter{
        void onRecordStart();
        void onRecordFinish();
    }

    VedioRecorderListenter mListenter;
    public void setListener(VedioRecorderListenter listener){
        mListenter = listener;
    }

    /**
     * Runs 200ms after touch down; startRecord becomes true only if the finger is still down by
     * then.
     */
    private Runnable downClick = new Runnable() {
        @Override
        public void run() {
            startRecord = true;
            mListenter.onRecordStart();
        }
    };
    private int mDuration;
    /**
     * The first tick comes one second after startRecord, so mDuration counts whole seconds. Once
     * it reaches maxTime the recording is reported finished and startRecord is cleared, so a later
     * release does not report it a second time.
     */
    private Runnable mRunnale = new Runnable() {
        public void run() {
            mDuration++;
            if (mDuration >= maxTime){
                startRecord = false;
                mListenter.onRecordFinish();
            }else {
                mHandler.postDelayed(mRunnale, 1000);
            }

        }
    };
    private int mProgress;
    /**
     * 20 ticks per second, so a full recording spans maxTime * 20 progress steps, for example 200
     * steps for 10 seconds.
     */
    private Runnable mInvalidateRunnale = new Runnable() {
        @Override
        public void run() {
            mProgress++;
            invalidate();
            mHandler.postDelayed(mInvalidateRunnale,50);
        }
    };

    public VedioRecorderButton(Context context) {
        super(context, null);
        init();
    }

    public VedioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setMaxTime(int maxTime){
        this.maxTime = maxTime;
    }
    private void init() {
        if(CommonUtils.useNewVideo()){
            maxTime = 10;
        }
        redColor = getContext().getResources().getColor(R.color.c_caution);
        whiteColor = getContext().getResources().getColor(R.color.c_white);
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(redColor);
        mCirclePaint.setStrokeCap(Paint.Cap.ROUND);
        mCirclePaint.setStyle(Paint.Style.FILL);

        mRingPaint = new Paint();
        mRingPaint.setAntiAlias(true);
        mRingPaint.setColor(whiteColor);
        mRingPaint.setStrokeCap(Paint.Cap.SQUARE);
        mRingPaint.setStyle(Paint.Style.STROKE);
        int ringStroke = CommonUtils.dip2px(getContext(),4);
        mRingPaint.setStrokeWidth(ringStroke);

        // Setting a long-click listener makes the view long-clickable; returning false leaves the
        // event unconsumed.
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Counters are reset on each press so that a new recording's ring and timer start
                // from zero.
                mDuration = 0;
                mProgress = 0;
                startRecord = false;
                postDelayed(downClick, 200);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // The delayed start and both handler loops are removed together, so a release
                // within 200ms starts nothing.
                removeCallbacks(downClick);
                mHandler.removeCallbacks(mRunnale);
                mHandler.removeCallbacks(mInvalidateRunnale);
                if (startRecord) {
                    startRecord = false;
                    mListenter.onRecordFinish();
                }

                break;
            }

        }

        return super.onTouchEvent(event);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int w = getWidth();
        final int h = getHeight();
        final int centerX = w / 2;
        final int centerY = h / 2;
        if (mode == 0) {
            // Named radius but used as a diameter: the red dot is 59dp across, and the 4dp white
            // ring sits 6dp outside its edge.
            int radius = CommonUtils.dip2px(getContext(), 59);
            canvas.drawCircle(centerX, centerY, radius / 2, mCirclePaint);
            int pading = CommonUtils.dip2px(getContext(), 6);
            mRingPaint.setColor(whiteColor);
            canvas.drawCircle(centerX, centerY, radius / 2 + pading, mRingPaint);
        } else {
            int sideLength = CommonUtils.dip2px(getContext(), 32);
            int pading = CommonUtils.dip2px(getContext(), 4);
            final int left = (w - sideLength) / 2;
            final int top = (h - sideLength) / 2;
            final RectF oval1 = new RectF(left, top, left + sideLength, top + sideLength);
            //绘制内圆
            canvas.drawRoundRect(oval1, pading, pading, mCirclePaint);

            // The ring radius is half the width minus 4dp, so it is centred in the view and inset
            // 4dp from the left and right edges.
            final int sin = centerX - pading;
            if (mProgress > 0 && mProgress <= maxTime * 20) {
                RectF oval = new RectF();
                oval.left = centerX - sin;
                oval.top = centerY - sin;
                oval.right = oval.left + sin * 2;
                oval.bottom = oval.top + sin * 2;

                // The sweep is the fraction of progress times 360. For example, 50 of 200 steps
                // gives 90 degrees.
                final int sweep = (int) (Float.valueOf(mProgress) / (maxTime * 20) * 360);
                //绘制进度
                mRingPaint.setColor(whiteColor);
                // Red covers from the top (-90) through the sweep, and white covers the rest of
                // the circle from where red ends.
                canvas.drawArc(oval, sweep - 90, 360 - sweep, false, mRingPaint);
                mRingPaint.setColor(redColor);
                canvas.drawArc(oval, -90, sweep, false, mRingPaint);
            }
        }
    }


    //开始录制
    public void startRecord() {
        // Called from outside; the redraw loop starts after 50ms and the one-second timer after
        // 1000ms.
        mode = 1;
        invalidate();
        //开启进度线程
        mHandler.postDelayed(mInvalidateRunnale, 50);
        //开启计时
        mHandler.postDelayed(mRunnale, 1000);
    }

    //结束录制
    public void stopRecord() {
        // Ends both loops and redraws the idle dot; mProgress stays as it is until the next touch
        // down.
        mode = 0;
        mHandler.removeCallbacks(mRunnale);
        mHandler.removeCallbacks(mInvalidateRunnale);
        invalidate();
    }
}
