/*
 * Letters are laid out top to bottom in equal slots. onMeasure asks for 1.6 times the text size
 * per letter. onDraw divides the actual inner height evenly, and onTouchEvent maps the touch y
 * back to a slot with the same division. The chosen letter is drawn blue and the others grey. A
 * touch on a new letter selects it and then notifies the listener, while setChooseLetter marks a
 * letter without any callback.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical letter index beside a list; touching a letter reports it to the listener.
 */
public class SideBar extends View {
    /**
     * Never null, because setAlphabetArray puts an empty list in place of null; the size divisions
     * in onDraw and onTouchEvent rely on that.
     */
    private List<String> alphabetArray = new ArrayList<>();

    /**
     * Empty means that no letter is chosen; setChooseLetter stores null as empty.
     */
    private String chooseLetter = "";

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        // Text size is 11sp, so it scales with the display density and the user's font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public void setChooseLetter(String chooseLetter) {
        this.chooseLetter = chooseLetter == null ? "" : chooseLetter;
        invalidate();
    }

    public void setAlphabetArray(List<String> alphabetArray) {
        this.alphabetArray = alphabetArray == null ? new ArrayList<>() : alphabetArray;
        // A new letter count changes the measured height, so layout is requested as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 11sp at density 3 and font scale 1 is 33px text, giving 52px per letter and a
        // bar 66px wide before padding.
        int itemHeight = (int) (paint.getTextSize() * 1.6f);
        int width = (int) (paint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * alphabetArray.size() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (alphabetArray.isEmpty()) {
            return;
        }
        // Uses the real height rather than the measured slot, so the letters spread over whatever
        // height the parent gave.
        float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / alphabetArray.size();
        for (int i = 0; i < alphabetArray.size(); i++) {
            String letter = alphabetArray.get(i);
            paint.setColor(letter.equals(chooseLetter) ? Color.parseColor("#0D94FF") : Color.parseColor("#666666"));
            // Centres each letter in its slot: ascent is negative, so subtracting the mean of
            // descent and ascent moves the baseline down.
            float y = getPaddingTop() + itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(letter, getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (alphabetArray.isEmpty()) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / alphabetArray.size();
            // Example: an inner height of 260 over 10 letters is 26px per slot, so y 70 with top
            // padding 5 gives index 2. The cast truncates toward zero, so a touch less than one
            // slot above the first letter still picks index 0.
            int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
            if (index >= 0 && index < alphabetArray.size()) {
                String letter = alphabetArray.get(index);
                // Repeated MOVE events over the same letter do not call the listener again.
                if (!letter.equals(chooseLetter)) {
                    setChooseLetter(letter);
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(letter);
                    }
                }
            }
            // DOWN and MOVE are always consumed so the gesture stays with the bar; other actions
            // go to the default handling.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
