/*
 * White rounded input box holding handwritten word bitmaps in lines and driving a separate cursor
 * view. onSizeChanged centres a box sized for two lines and creates the HandWritingView that lays
 * out and draws the words. addWord, addLine and removeWord change the content and move only the
 * box top, so past two lines the box grows upward while its bottom stays fixed. Each edit clears
 * isDrawCursor, and the next onDraw restarts the cursor. setWritingCursorView must be called
 * before the first size change, which passes the HandWritingView to the cursor.
 */
package com.belrebex.base.core.widget.annotationview.writing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.belrebex.base.core.utils.CommonUtils;

import java.util.List;

/**
 * 手写区
 */

public class WritingView extends View {
    /**
     * All sizes are converted from dp to pixels once, when the class loads.
     */
    public static final int INPUT_RECT_HEIGHT = CommonUtils.dp2px(26);
    public static final int INPUT_RECT_MARGIN = CommonUtils.dp2px(20);
    public static final int INPUT_RECT_PADDING = CommonUtils.dp2px(10);
    public static final int INPUT_LINE_SPACING = CommonUtils.dp2px(2);
    public static final int INPUT_ROUND_RADIUS = CommonUtils.dp2px(2);
    public static final int BITMAP_SIDE_LENGTH = CommonUtils.dp2px(30);
    public static final int BITMAP_MARGIN = CommonUtils.dp2px(4);
    public static final int CURSOR_WIDTH = CommonUtils.dp2px(1);
    /**
     * Room for two lines: 10 dp padding above and below, two 30 dp bitmaps and one 2 dp gap, 82 dp
     * in all.
     */
    public static final int INPUT_DEFAULT_HEIGHT = INPUT_RECT_PADDING * 2 + INPUT_LINE_SPACING + BITMAP_SIDE_LENGTH * 2;
    /**
     * Vertical step per line, 32 dp, the amount top moves for each line beyond two.
     */
    public static final int INPUT_LINE_HEIGHT = INPUT_LINE_SPACING + BITMAP_SIDE_LENGTH;
    private Paint mBgPaint;
    private RectF mRectF = null;
    private HandWritingView mHandWritingView;
    private WritingCursorView mWritingCursorView;
    /**
     * False after any edit; onDraw sets it true while restarting the cursor, so the restart
     * happens once per edit rather than every frame.
     */
    private boolean isDrawCursor = false;

    public WritingView(Context context) {
        this(context, null);
    }

    public WritingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WritingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float top = h / 2.0f - INPUT_DEFAULT_HEIGHT / 2.0f;
        float bottom = top + INPUT_DEFAULT_HEIGHT;
        if (mRectF == null) {
            mRectF = new RectF(INPUT_RECT_MARGIN, top,w - INPUT_RECT_MARGIN, bottom);
            mHandWritingView = new HandWritingView(getContext(), mRectF);
        } else {
            // Re-applying a size keeps the upward growth: with 4 lines, top sits 2 × 32 dp above
            // the centred position.
            int lines = mHandWritingView.getLineWordsSize();
            if (lines > 2) {
                top -= (INPUT_LINE_SPACING + BITMAP_SIDE_LENGTH) * (lines - 2);
            }
            mRectF.set(INPUT_RECT_MARGIN, top,w - INPUT_RECT_MARGIN, bottom);
        }
        mWritingCursorView.setHandWritingView(mHandWritingView);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(mRectF, INPUT_ROUND_RADIUS, INPUT_ROUND_RADIUS, mBgPaint);
        mHandWritingView.draw(canvas);
        Log.d("tag","@@@@ WritingView onDraw");
        if (!isDrawCursor) {
            isDrawCursor = true;
            mWritingCursorView.setShow(true);
            // Cancelling the pending toggle and redrawing now shows the cursor at once in its
            // visible colour; the cursor's own onDraw then resumes the blink.
            mWritingCursorView.removeCallback();
            mWritingCursorView.invalidate();
        }
    }

    /**
     * add word
     */
    public void addWord(Bitmap bitmap) {
        // A word that does not fit in the remaining width starts a new line, and the box grows up
        // by one line height once it holds more than two lines.
        if (mHandWritingView.getAddedLineWidth() + bitmap.getWidth() <= mRectF.width()) {
            mHandWritingView.addWord(bitmap);
        } else {//需要换行
            //更新矩形框的top
            if (mHandWritingView.getLineWordsSize() > 1) {
                mRectF.top = mRectF.top - BITMAP_SIDE_LENGTH - INPUT_LINE_SPACING;
            }
            mHandWritingView.addLine();
            //add word
            mHandWritingView.addWord(bitmap);
        }
        isDrawCursor = false;
        invalidate();
    }

    public void addLine() {
        //更新矩形框的top
        if (mHandWritingView.getLineWordsSize() > 1) {
            mRectF.top = mRectF.top - BITMAP_SIDE_LENGTH - INPUT_LINE_SPACING;
        }
        mHandWritingView.addLine();
        isDrawCursor = false;
        invalidate();
    }

    public void removeWord() {
        // When the removal reports true and more than one line remains, the top moves down by one
        // line height; when one line or none remains, the top stays in place.
        if (mHandWritingView.removeWord()) {
            if (mHandWritingView.getLineWordsSize() > 1) {
                mRectF.top = mRectF.top + BITMAP_SIDE_LENGTH + INPUT_LINE_SPACING;
            }
        }
        isDrawCursor = false;
        invalidate();
    }

    public RectF getRectF() {
        return mRectF;
    }

    public WritingWords getWritingWords() {
        return mHandWritingView.getWritingWords();
    }

    /**
     * Starts from an empty box; bounds come only from the else branch of a later onSizeChanged.
     */
    public void setWords(List<List<Bitmap>> wordsBitmap) {
        mRectF = new RectF();
        mHandWritingView = new HandWritingView(getContext(), mRectF);
        mHandWritingView.setWords(wordsBitmap);
    }

    /**
     * Empty means no lines at all, or a single line holding no words.
     */
    public boolean isEmpty() {
        if (mHandWritingView.getLineWordsSize() == 0) {
            return true;
        }
        return mHandWritingView.getLineWordsSize() == 1 && mHandWritingView.getLineWords().get(0).size() == 0;
    }

    public void setWritingCursorView(WritingCursorView view) {
        mWritingCursorView = view;
    }
}
