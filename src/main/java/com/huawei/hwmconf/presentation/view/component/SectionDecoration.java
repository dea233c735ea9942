/*
 * Group names come from GroupListener.groupName for each adapter position. getItemOffsets reserves
 * headerHeight of space above the first item of each group. onDraw paints a grey band with the
 * group name into that space for each visible child. Both methods use isFirstInGroup, so an item
 * gets a header only where its name differs from the name at the previous position. Items with an
 * empty name get neither space nor header.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

/**
 * Draws a letter header above the first item of each group of the country list.
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {
    private final GroupListener groupListener;
    private final int headerHeight;
    private final int textLeft;
    private final Paint bgPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SectionDecoration(Context context, int headerHeight, float textSize, int textLeft, GroupListener groupListener) {
        this.groupListener = groupListener;
        this.headerHeight = headerHeight;
        this.textLeft = textLeft;
        bgPaint.setColor(Color.parseColor("#F2F2F2"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(textSize);
    }

    public interface GroupListener {
        String groupName(int position);
    }

    /**
     * Position 0 always starts a group; later positions compare names with TextUtils.equals, which
     * treats two nulls as equal. Example: names A, A, B give headers at positions 0 and 2.
     */
    private boolean isFirstInGroup(int position) {
        if (position == 0) {
            return true;
        }
        String name = groupListener.groupName(position);
        return !TextUtils.equals(name, groupListener.groupName(position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed can report NO_POSITION, which cannot be passed to the listener, so
        // it gets no offset.
        if (position != RecyclerView.NO_POSITION && !TextUtils.isEmpty(groupListener.groupName(position))
                && isFirstInGroup(position)) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            String name = groupListener.groupName(position);
            if (TextUtils.isEmpty(name) || !isFirstInGroup(position)) {
                continue;
            }
            int bottom = child.getTop();
            // The band fills the offset reserved above the child, from the child's top minus
            // headerHeight down to the child's top.
            int top = bottom - headerHeight;
            c.drawRect(left, top, right, bottom, bgPaint);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Centres the text in the band, since fm.top is negative and fm.bottom positive.
            // Example: headerHeight 40, top -20 and bottom 5 give a baseline of top + (40 - 5 +
            // 20) / 2 = top + 27.5.
            float baseline = top + (headerHeight - fm.bottom - fm.top) / 2;
            c.drawText(name, left + textLeft, baseline, textPaint);
        }
    }
}
