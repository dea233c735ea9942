/*
 * Holds handwritten word bitmaps line by line and draws them inside an input rectangle, with
 * spacing taken from WritingView constants. Words are added and removed only on the last line, the
 * cursor sits after its last word, and getWritingWords packs the non-empty lines into a
 * WritingWords with its own size.
 */
package com.belrebex.base.core.widget.annotationview.writing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * 手写输入框中的文字: 按行保存每个字的图片, 在输入框矩形内从上到下排列
 */
public class HandWritingView {

    private final RectF mRectF;
    private final List<List<Bitmap>> mLineWords = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public HandWritingView(Context context, RectF rectF) {
        mRectF = rectF;
        // Starts with one empty line; lastLine needs at least one, and setWords and removeWord
        // keep that count at one or more.
        mLineWords.add(new ArrayList<>());
    }

    private List<Bitmap> lastLine() {
        return mLineWords.get(mLineWords.size() - 1);
    }

    public void addWord(Bitmap bitmap) {
        lastLine().add(bitmap);
    }

    public void addLine() {
        mLineWords.add(new ArrayList<>());
    }

    /**
     * 删除最后一个字; 最后一行已空时删除该行
     *
     * @return 是否删除了一行
     */
    public boolean removeWord() {
        List<Bitmap> last = lastLine();
        // An empty last line is dropped only when it is not the sole line. Removing a word returns
        // false even when it leaves the line empty.
        if (last.isEmpty()) {
            if (mLineWords.size() > 1) {
                mLineWords.remove(mLineWords.size() - 1);
                return true;
            }
            return false;
        }
        last.remove(last.size() - 1);
        return false;
    }

    /**
     * 当前行已占用的宽度
     */
    public float getAddedLineWidth() {
        // Measured from the rectangle's left edge: padding 10 and two 40-pixel words with margin 5
        // give 10 + 45 + 45 = 100.
        float width = WritingView.INPUT_RECT_PADDING;
        for (Bitmap bitmap : lastLine()) {
            width += bitmap.getWidth() + WritingView.BITMAP_MARGIN;
        }
        return width;
    }

    private float lineTop(int line) {
        return mRectF.top + WritingView.INPUT_RECT_PADDING + line * WritingView.INPUT_LINE_HEIGHT;
    }

    /**
     * 光标位置: 最后一个字之后
     */
    public RectF getCursorRectF() {
        float left = mRectF.left + getAddedLineWidth();
        float top = lineTop(mLineWords.size() - 1);
        return new RectF(left, top, left + WritingView.CURSOR_WIDTH, top + WritingView.BITMAP_SIDE_LENGTH);
    }

    public void draw(Canvas canvas) {
        for (int i = 0; i < mLineWords.size(); i++) {
            // Each line restarts at the padded left edge and moves down one line height per index.
            float left = mRectF.left + WritingView.INPUT_RECT_PADDING;
            float top = lineTop(i);
            for (Bitmap bitmap : mLineWords.get(i)) {
                canvas.drawBitmap(bitmap, left, top, mPaint);
                left += bitmap.getWidth() + WritingView.BITMAP_MARGIN;
            }
        }
    }

    public int getLineWordsSize() {
        return mLineWords.size();
    }

    public List<List<Bitmap>> getLineWords() {
        return mLineWords;
    }

    public void setWords(List<List<Bitmap>> words) {
        // Each inner list is copied, but the bitmaps are shared. Null or an empty list leaves a
        // single empty line.
        mLineWords.clear();
        if (words != null) {
            for (List<Bitmap> line : words) {
                mLineWords.add(new ArrayList<>(line));
            }
        }
        if (mLineWords.isEmpty()) {
            mLineWords.add(new ArrayList<>());
        }
    }

    /**
     * 输入的文字, 空行不计
     */
    public WritingWords getWritingWords() {
        List<List<Bitmap>> words = new ArrayList<>();
        float maxWidth = 0;
        for (List<Bitmap> line : mLineWords) {
            if (line.isEmpty()) {
                continue;
            }
            // Width here has no padding: lines [a(30)], [], [b(20), c(20)] with margin 5 give
            // widths 35 and 50, so maxWidth is 50 and the height is two line heights.
            float width = 0;
            for (Bitmap bitmap : line) {
                width += bitmap.getWidth() + WritingView.BITMAP_MARGIN;
            }
            maxWidth = Math.max(maxWidth, width);
            words.add(new ArrayList<>(line));
        }
        RectF rectF = new RectF(0, 0, maxWidth, words.size() * WritingView.INPUT_LINE_HEIGHT);
        return new WritingWords(words, rectF, WritingView.INPUT_LINE_HEIGHT, WritingWords.TYPE_WRITING);
    }
}
