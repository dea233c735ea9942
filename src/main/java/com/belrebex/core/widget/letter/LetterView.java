/*
 * A vertical strip of 27 letter labels beside a list. Touching it maps the finger's y position to
 * a label, highlights it and reports it, and lifting the finger reports the end. When wired to a
 * list's scrolling, it maps the first visible data row through the LetterIndex to its section
 * letter and highlights that. mChoose is the highlighted label shared by both paths, with -1
 * meaning none.
 */
package com.belrebex.core.widget.letter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

/**
 * The A to Z (and #) bar beside a list: touching a letter reports it, and scrolling the list
 * highlights the letter of its first visible row.
 */
public class LetterView extends View {

    /**
     * A letter is being touched.
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    /**
     * The finger left the bar.
     */
    public interface OnTouchingLetterFinishListener {
        void onTouchingLetteFinish();
    }

    /**
     * The drawing, the touch mapping and the scroll highlight all use this order, so the index of
     * a label is its slot from the top.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener mChangedListener;
    private OnTouchingLetterFinishListener mFinishListener;
    private LetterIndex<?> mLetterIndex;
    /**
     * Also becomes -1 when a row's section letter is not one of LETTERS, because indexOf finds
     * nothing.
     */
    private int mChoose = -1;

    public LetterView(Context context) {
        this(context, null);
    }

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // 11sp in pixels, so the labels follow the system font scale.
        mPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLetterIndex(LetterIndex<?> letterIndex) {
        mLetterIndex = letterIndex;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mChangedListener = listener;
    }

    public void setOnTouchingLetterFinishListener(OnTouchingLetterFinishListener listener) {
        mFinishListener = listener;
    }

    /**
     * Follows the list's scrolling, passing the events on to listener when one is given.
     */
    public void setOnscrollListener(AbsListView listView, final AbsListView.OnScrollListener listener) {
        // This replaces any scroll listener already set on the list, so another listener must be
        // passed in here to keep getting events.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (listener != null) {
                    listener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (listener != null) {
                    listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                if (mLetterIndex != null) {
                    // Header rows are subtracted so the position indexes the data. A header at the
                    // top gives a negative position, which maps to section -1 and letter "", so
                    // nothing is highlighted.
                    int position = firstVisibleItem - (view instanceof android.widget.ListView
                            ? ((android.widget.ListView) view).getHeaderViewsCount() : 0);
                    String letter = mLetterIndex.getSessionAlpha(mLetterIndex.getAlphaSession(position));
                    int choose = java.util.Arrays.asList(LETTERS).indexOf(letter);
                    // Redraws only when the highlighted label changes, not on every scroll event.
                    if (choose != mChoose) {
                        mChoose = choose;
                        invalidate();
                    }
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each label gets an equal slice of the height.
        float itemHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#2D8CF0") : Color.parseColor("#666666"));
            // The baseline sits three quarters of the way down each slice, so a 540px view puts
            // the first label's baseline at 15px.
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * (i + 1) - itemHeight / 4, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For example, y = 100 on a 540px view gives 100 / 540 * 27, which truncates to index 5,
        // or "F".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // A move reports only when the label changes, while a down always reports, even
                // when it lands on the label already highlighted.
                if (index >= 0 && index < LETTERS.length
                        && (index != mChoose || event.getAction() == MotionEvent.ACTION_DOWN)) {
                    mChoose = index;
                    if (mChangedListener != null) {
                        mChangedListener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                // Claiming the down event keeps the following moves and the up coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            // The end is reported, but the last label stays highlighted.
            case MotionEvent.ACTION_CANCEL:
                if (mFinishListener != null) {
                    mFinishListener.onTouchingLetteFinish();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
