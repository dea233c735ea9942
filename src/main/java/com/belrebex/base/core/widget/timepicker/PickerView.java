/*
 * Vertical wheel that draws rows of text around a selected middle row and changes the selection as
 * the finger drags. onTouchEvent turns drag distance into changes of the selected index plus a
 * leftover offset in mMoveLen. onDraw paints the rows around the selection, shifted by that
 * offset. Lifting the finger drops the offset to zero and reports the selection. Lists with fewer
 * than five items are drawn without wrapping, but dragging wraps for any list size.
 */
package com.belrebex.base.core.widget.timepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择器: 循环显示一列文字, 中间一项为选中项
 */
public class PickerView extends View {

    public interface onSelectListener {
        void onSelect(PickerView view, int position, String text);
    }

    private static final int SHOW_COUNT = 5;

    private final List<String> mDataList = new ArrayList<>();
    private int mCurrentSelected;
    private float mMoveLen;
    private float mLastDownY;
    private boolean mTextScrollDown;
    private float mSelectedTextSizeFactor = 1f;
    private float mUnSelectedTextSizeFactor = 1f;
    private int mLineColor = Color.LTGRAY;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private onSelectListener mSelectListener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    public void setData(List<String> data) {
        mDataList.clear();
        if (data != null) {
            mDataList.addAll(data);
        }
        // A fresh list starts at its middle item, such as index 3 of 7, and the listener is not
        // told.
        mCurrentSelected = mDataList.isEmpty() ? 0 : mDataList.size() / 2;
        mMoveLen = 0;
        invalidate();
    }

    /**
     * 设置数据并选中第一项
     */
    public void setDataAndSelect(List<String> data) {
        setData(data);
        // Overrides the middle default with the first item and, unlike setData, notifies the
        // listener.
        mCurrentSelected = 0;
        performSelect();
        invalidate();
    }

    public void setDataAndSelect(List<String> data, String selected) {
        setData(data);
        int index = mDataList.indexOf(selected);
        // Text not found in the list falls back to the first item; the listener is notified either
        // way.
        mCurrentSelected = index >= 0 ? index : 0;
        performSelect();
        invalidate();
    }

    public void setSelected(int selected) {
        // Out-of-range indices are ignored, and this form never notifies the listener.
        if (selected >= 0 && selected < mDataList.size()) {
            mCurrentSelected = selected;
            mMoveLen = 0;
            invalidate();
        }
    }

    public void setSelected(String text) {
        setSelected(text, true);
    }

    /**
     * @param notify 是否回调选中监听
     */
    public void setSelected(String text, boolean notify) {
        int index = mDataList.indexOf(text);
        // Unknown text leaves the selection unchanged and sends no callback.
        if (index < 0) {
            return;
        }
        mCurrentSelected = index;
        mMoveLen = 0;
        invalidate();
        if (notify) {
            performSelect();
        }
    }

    /**
     * 最近一次滑动是否向后(选中项序号增加)
     */
    public boolean isTextScrollDown() {
        return mTextScrollDown;
    }

    public void setLineColor(int color) {
        mLineColor = color;
        invalidate();
    }

    public void setSelectedTextSizeFactor(float factor) {
        mSelectedTextSizeFactor = factor;
        invalidate();
    }

    public void setUnSelectedTextSizeFactor(float factor) {
        mUnSelectedTextSizeFactor = factor;
        invalidate();
    }

    private void performSelect() {
        // An empty list sends no callback, so get is never called on an empty list.
        if (mSelectListener != null && !mDataList.isEmpty()) {
            mSelectListener.onSelect(this, mCurrentSelected, mDataList.get(mCurrentSelected));
        }
    }

    private float itemHeight() {
        // Each row is a fifth of the measured height; before measurement, 1 is used so the drawing
        // and drag arithmetic stay defined.
        return getMeasuredHeight() > 0 ? getMeasuredHeight() / (float) SHOW_COUNT : 1f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDataList.isEmpty()) {
            return;
        }
        float itemHeight = itemHeight();
        float centerX = getMeasuredWidth() / 2f;
        float centerY = getMeasuredHeight() / 2f;
        float baseSize = itemHeight * 0.45f;
        int size = mDataList.size();
        // SHOW_COUNT / 2 is 2, so i runs from -3 to 3. That draws seven rows, one beyond each
        // visible edge, so a row can slide in while dragging.
        for (int i = -SHOW_COUNT / 2 - 1; i <= SHOW_COUNT / 2 + 1; i++) {
            // With fewer than five items, rows before the first or after the last item are skipped
            // instead of wrapping; the selected row is still drawn.
            if (size < SHOW_COUNT && i != 0 && (mCurrentSelected + i < 0 || mCurrentSelected + i >= size)) {
                continue;
            }
            // The double modulo keeps negative indices in range: selected 0, i = -1 and size 10
            // give ((-1 % 10) + 10) % 10 = 9.
            int index = ((mCurrentSelected + i) % size + size) % size;
            // mMoveLen shifts every row by the unfinished part of the drag.
            float y = centerY + i * itemHeight + mMoveLen;
            boolean selected = i == 0;
            // Unselected text is shrunk further to 85% of its factor and drawn in gray.
            mPaint.setTextSize(baseSize * (selected ? mSelectedTextSizeFactor : mUnSelectedTextSizeFactor * 0.85f));
            mPaint.setColor(selected ? Color.BLACK : Color.GRAY);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the glyphs on y instead of standing
            // them on it.
            canvas.drawText(mDataList.get(index), centerX, y - (fm.ascent + fm.descent) / 2, mPaint);
        }
        mPaint.setColor(mLineColor);
        mPaint.setStrokeWidth(2);
        // Two lines mark the top and bottom edges of the middle row.
        canvas.drawLine(0, centerY - itemHeight / 2, getMeasuredWidth(), centerY - itemHeight / 2, mPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getMeasuredWidth(), centerY + itemHeight / 2, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownY = event.getY();
                // Keeps a scrolling parent from taking the drag away.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Adds the finger's movement since the last event to the pending offset.
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                int size = mDataList.size();
                // Each half row of drag moves the selection by one and takes a full row off the
                // offset, which keeps the offset within half a row. Example: with a row height of
                // 40, an offset of 50 becomes 10 and the selection moves back by one.
                while (mMoveLen > itemHeight / 2) {
                    // 手指向下滑动, 显示前一项
                    mMoveLen -= itemHeight;
                    mCurrentSelected = (mCurrentSelected - 1 + size) % size;
                    mTextScrollDown = false;
                }
                // Mirror case: moving the finger up selects the next item, wrapping from the last
                // item to the first.
                while (mMoveLen < -itemHeight / 2) {
                    mMoveLen += itemHeight;
                    mCurrentSelected = (mCurrentSelected + 1) % size;
                    mTextScrollDown = true;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The leftover offset is dropped without animation, and the listener hears the
                // selection on every up or cancel, even after a plain tap.
                mMoveLen = 0;
                invalidate();
                performSelect();
                break;
            default:
                break;
        }
        // Consuming every event keeps the moves and the final up coming to this view.
        return true;
    }
}
