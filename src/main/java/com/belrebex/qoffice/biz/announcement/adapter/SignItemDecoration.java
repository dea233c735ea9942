/*
 * Adds a 10dp top gap above every item, converting it to pixels with the parent's context and
 * leaving the other sides at zero.
 */
package com.belrebex.qoffice.biz.announcement.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belrebex.base.core.utils.CommonUtils;

public class SignItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = CommonUtils.dp2px(parent.getContext(),10);
    }
}
