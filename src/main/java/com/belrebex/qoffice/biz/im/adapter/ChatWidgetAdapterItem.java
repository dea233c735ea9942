/*
 * Adds bottom spacing under items laid out by a GridLayoutManager; other layout managers get no
 * offset, because spanCount stays 0.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ChatWidgetAdapterItem extends RecyclerView.ItemDecoration {
    private int space = 0;

    public ChatWidgetAdapterItem(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = 0;
        int itemPos = parent.getChildLayoutPosition(view);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }

        int itemCount = parent.getAdapter().getItemCount();
        // Divides the position by the span count to get the row, then compares that row with
        // itemCount - 1 (the pre-decrement). Example: with 4 spans and 8 items, item 7 is in row
        // 1, and 1 < 7, so it gets the bottom space.
        if (spanCount > 0 && itemCount > 0 && itemPos / spanCount < --itemCount) {
            outRect.bottom = space;
        }
    }
}
