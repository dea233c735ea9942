/*
 * Shows a voice volume level as stacked horizontal bars. addVoice stores a level from 1 to 10 and
 * requests a redraw, and onDraw turns that level into one to seven bars drawn upward from the
 * bottom edge, each higher bar wider.
 */
package com.belrebex.core.widget.inputbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.belrebex.base.R;

/**
 * 语音的音量视图
 */
public class ChatVoiceView extends View {


    private int mLineColor;
    private int mLineWidth;

    private Paint mPaint;
    private int currentVoice = 0;

    public ChatVoiceView(Context context) {
        this(context, null);
    }

    public ChatVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VoiceView);
        fetchAttr(a);
        a.recycle();
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setColor(mLineColor);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(mLineWidth);
    }

    private void fetchAttr(TypedArray a) {
        // Attributes are read by index, 0 for the bar color and 1 for the bar thickness, falling
        // back to resource defaults when unset.
        mLineColor = a.getColor(0, getResources().getColor(com.belrebex.push.R.color.c_white));
        mLineWidth = a.getDimensionPixelSize(1, getResources().getDimensionPixelSize(com.belrebex.hwm.R.dimen.chat_voice_line_width));
    }

    /**
     * 设置音量，[1,10]
     */
    public void addVoice(int voice) {
        // Out-of-range levels throw before currentVoice changes, so the last valid level stays
        // drawn.
        if (voice > 10 || voice < 1) {
            throw new IllegalArgumentException("The level of voice must between the maxLevel, cur is 10 and 1");
        }
        this.currentVoice = voice;
        synchronized (this) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int mWidth = getWidth();
        int mHeight = getHeight();

        int v;

        // Level to bar count: 9-10 give 7, 8 gives 6, 6-7 give 5, 5 gives 4, 3-4 give 3, and 1-2
        // keep their value; the initial 0 still draws 1 bar.
        if (currentVoice >= 9) {
            v = 7;
        } else if (currentVoice == 8) {
            v = 6;
        } else if (currentVoice >= 6) {
            v = 5;
        } else if (currentVoice == 5) {
            v = 4;
        } else if (currentVoice >= 3) {
            v = 3;
        } else if (currentVoice >= 1) {
            v = currentVoice;
        } else {
            v = 1;
        }
        // 每一条音量柱的高度
        float yItemHeight = getHeight()/ 7f;


        // Bar i is mWidth/(7-i) wide with integer division, so with width 140 bar 0 is 20 px and
        // bar 6 spans all 140 px.
        for(int i = 0; i < v; i ++) {
            // 每一条音量柱的实际长度
            int xItemWidth = mWidth / (7 - i);
            // 第N条音量柱顶部距离底部的距离
            float borderTopHeight = i * yItemHeight + mLineWidth;
            // 第N条音量柱顶部的纵坐标
            int top = (int) (mHeight - borderTopHeight);
            // Each bar is mLineWidth tall, so bar 0 rests on the bottom edge; with height 70 and
            // thickness 4, bar 1 covers y 56 to 60.
            canvas.drawRect(0, top, xItemWidth, top + mLineWidth, mPaint);
        }


    }
}
