/*
 * Draws a blinking cursor over the rectangle a HandWritingView reports, switching between the
 * brand colour and transparent every 600 ms. Construction starts the loop: doCursorAction
 * invalidates and posts drawCursorAction, and each onDraw flips isShow, paints the rect and posts
 * the runnable again. Until setHandWritingView supplies a source, onDraw draws nothing but the
 * loop keeps running; removeCallback cancels the pending toggle.
 */
package com.belrebex.base.core.widget.annotationview.writing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belrebex.base.R;

/**
 * 光标
 */

public class WritingCursorView extends View {
    /**
     * 画笔
     */
    private Paint mCursorPaint;
    /**
     * 提供光标区域的手写视图
     */
    private HandWritingView mHandWritingView;
    /**
     * Colour for the next draw: true paints showColor, then onDraw flips it, so consecutive frames
     * alternate.
     */
    private boolean isShow = true;
    private int showColor;
    private int hideColor;
    private static final int CURSOR_INTERVAL = 600;

    public WritingCursorView(Context context) {
        this(context, null);
    }

    public WritingCursorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        mCursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCursorPaint.setStyle(Paint.Style.FILL);
        showColor = getResources().getColor(R.color.c_brand);
        hideColor = getResources().getColor(R.color.transparent);
        doCursorAction();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mHandWritingView == null) {
            return;
        }
        RectF rectF = mHandWritingView.getCursorRectF();
        if (isShow) {
            isShow = false;
            mCursorPaint.setColor(showColor);
        } else {
            isShow = true;
            mCursorPaint.setColor(hideColor);
        }
        canvas.drawRect(rectF, mCursorPaint);
        // Clearing first leaves only one queued toggle, though doCursorAction already posted one
        // before this draw.
        removeCallbacks(drawCursorAction);
        postDelayed(drawCursorAction, CURSOR_INTERVAL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        event.getAction();

        return super.onTouchEvent(event);
    }

    private void doCursorAction() {
        invalidate();
        postDelayed(drawCursorAction, CURSOR_INTERVAL);
    }

    /**
     * Setting true makes the next onDraw paint the visible colour, which is how the cursor is
     * shown solid right after an edit.
     */
    public void setShow(boolean show) {
        isShow = show;
    }

    public void setHandWritingView(HandWritingView handWritingView) {
        // Only the first view is kept; once one is set, later calls are ignored.
        if (mHandWritingView == null) {
            this.mHandWritingView = handWritingView;
        }
    }

    private Runnable drawCursorAction = () -> doCursorAction();

    public void removeCallback() {
        removeCallbacks(drawCursorAction);
    }
}
