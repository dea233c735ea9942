package com.belrebex.qoffice.biz.setting.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces a four-column grid in raw pixels: every item gets 10 on top, and all but the first column
 * get 10 on the left, so each row starts flush.
 */
public class FeedbackRecycleItem extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = parent.getChildLayoutPosition(view)%4;
        outRect.top = 10;
        outRect.bottom = 0;
        outRect.right = 0;
        if (column == 0) {
            outRect.left = 0;
        } else {
            outRect.left = 10;
        }
    }

}
