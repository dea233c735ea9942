/*
 * Draws a vertical wheel of strings and turns drags into selection changes. onDraw paints the item
 * at selectedIndex in the middle with up to two neighbours on each side, all shifted by moveOffset
 * so the rows follow the finger. onTouchEvent adds each move to moveOffset and, for every whole
 * row it covers, shifts selectedIndex and notifies the listener; lifting the finger drops the
 * remainder. setDataList, like setSelected, changes the selection without notifying.
 */
package com.huawei.hwmcommonui.ui.popup.picker.timepicker;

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
 * Wheel of text items: the selected item sits in the middle with its neighbours above and below;
 * dragging moves the selection by whole items.
 */
public class PickerView extends View {
    /**
     * Rows drawn on each side of the selection; itemHeight splits the view into 2 * 2 + 1 = 5
     * rows.
     */
    private static final int VISIBLE_NEIGHBOURS = 2;

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private List<String> dataList = new ArrayList<>();

    private int selectedIndex;

    private float lastY;

    private float moveOffset;

    private OnSelectListener onSelectListener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setTextSize(18 * density);
        selectedPaint.setColor(Color.parseColor("#333333"));
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setTextSize(14 * density);
        normalPaint.setColor(Color.parseColor("#999999"));
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public void setDataList(List<String> list) {
        dataList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        // Keeps the old selection if it still fits, else clamps it to the last item: index 7 with
        // a new list of 3 items becomes 2.
        selectedIndex = dataList.isEmpty() ? 0 : Math.min(selectedIndex, dataList.size() - 1);
        invalidate();
    }

    /**
     * Moves the selection without telling the listener; a text that is in the list wins over the
     * index.
     */
    public void setSelected(int index, String text) {
        int textIndex = text == null ? -1 : dataList.indexOf(text);
        int target = textIndex >= 0 ? textIndex : index;
        if (target >= 0 && target < dataList.size()) {
            selectedIndex = target;
            invalidate();
        }
    }

    public void onDestroy() {
        onSelectListener = null;
    }

    private float itemHeight() {
        // Before layout the height is 0, so the row height falls back to twice the selected text
        // size; a 500 px view gives 100 px rows.
        return getHeight() > 0 ? getHeight() / (2f * VISIBLE_NEIGHBOURS + 1) : selectedPaint.getTextSize() * 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dataList.isEmpty()) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f + moveOffset;
        for (int i = -VISIBLE_NEIGHBOURS; i <= VISIBLE_NEIGHBOURS; i++) {
            int index = selectedIndex + i;
            if (index < 0 || index >= dataList.size()) {
                continue;
            }
            Paint paint = i == 0 ? selectedPaint : normalPaint;
            // ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down until the glyphs are centred on the row.
            float baseline = centerY + i * itemHeight() - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(dataList.get(index), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveOffset += event.getY() - lastY;
                lastY = event.getY();
                // The cast truncates toward zero: with 100 px rows an offset of 250 gives 2 steps
                // and -90 gives none. Dragging down gives positive steps, which move to earlier
                // items.
                int steps = (int) (moveOffset / itemHeight());
                if (steps != 0) {
                    int target = Math.max(0, Math.min(dataList.size() - 1, selectedIndex - steps));
                    // The rows are taken off even when the clamp held the index at an end, so the
                    // offset always stays under one row.
                    moveOffset -= steps * itemHeight();
                    if (target != selectedIndex) {
                        selectedIndex = target;
                        notifySelected();
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void notifySelected() {
        // The size check stops a callback on an empty list, where the clamp above still leaves
        // index 0.
        if (onSelectListener != null && selectedIndex < dataList.size()) {
            onSelectListener.onSelect(this, dataList.get(selectedIndex), selectedIndex);
        }
    }

    /**
     * Told when dragging moves the selection.
     */
    public interface OnSelectListener {
        void onSelect(View view, String text, int position);
    }
}
