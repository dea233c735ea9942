/*
 * setAdapter creates the children once and fixes the column and row counts. onMeasure derives the
 * cell size from the width, and onLayout places the children using the stored sizes. Layout
 * therefore relies on a measure pass that ran after the adapter was set.
 */
package com.belrebex.qoffice.biz.circle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.qoffice.biz.circle.model.ImageVO;

import java.util.List;

/**
 * 九宫格图片: up to nine images in rows of three (two columns for four images); a single image is
 * shown larger in its own proportions. Children come from the adapter, taps go back to it.
 */
public class NineGridView extends ViewGroup {

    /**
     * Images after the ninth are not shown. Clicks still hand the adapter its whole list.
     */
    private static final int MAX_SIZE = 9;

    private NineGridViewAdapter mAdapter;
    /**
     * Gap between cells in pixels: 3dp multiplied by the screen density and truncated, so a
     * density of 2 gives 6.
     */
    private int mGridSpacing;
    private int mColumnCount;
    private int mRowCount;
    /**
     * Cell size written by onMeasure and read again by onLayout.
     */
    private int mGridWidth;
    private int mGridHeight;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGridSpacing = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        mAdapter = adapter;
        // Old children are removed first, so binding a reused view again shows no earlier images.
        removeAllViews();
        List<ImageVO> images = adapter == null ? null : adapter.getImageVOS();
        if (images == null || images.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int count = Math.min(images.size(), MAX_SIZE);
        // Four images get a 2×2 grid; any other count uses up to three columns. Five images give 3
        // columns and (5+2)/3 = 2 rows, four give 2 and 2, and one gives 1 and 1.
        mColumnCount = count == 4 ? 2 : Math.min(count, 3);
        mRowCount = (count + mColumnCount - 1) / mColumnCount;
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageVO imageVO = images.get(i);
            View child = adapter.generateChild(getContext(), imageVO);
            // The URL is set here only on SimpleDraweeView children that have a URL. Other child
            // types get no image from this method.
            if (child instanceof SimpleDraweeView && imageVO.getUrl() != null) {
                ((SimpleDraweeView) child).setImageURI(imageVO.getUrl());
            }
            // index is copied into a final local so that the lambda can capture it. The image list
            // is read from the adapter when the tap happens.
            child.setOnClickListener(v -> mAdapter.onImageItemClick(getContext(), NineGridView.this, index, mAdapter.getImageVOS()));
            addView(child);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width from the parent is used. The height spec is ignored, and the view takes
        // whatever height its rows need.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = 0;
        int count = getChildCount();
        if (count > 0 && width > 0) {
            if (count == 1) {
                // A single image gets a cell two thirds of the width that follows the image's
                // aspect ratio, capped at the full width. Width 900 and a 400×800 image give a
                // 600-wide cell; its height of 600*800/400 = 1200 is cut to 900. A missing size
                // falls back to a square.
                ImageVO imageVO = mAdapter.getImageVOS().get(0);
                mGridWidth = width * 2 / 3;
                mGridHeight = imageVO.getWidth() > 0 && imageVO.getHeight() > 0
                        ? Math.min(mGridWidth * imageVO.getHeight() / imageVO.getWidth(), width) : mGridWidth;
            } else {
                // The width is divided as if for three columns, even in the 2×2 case, so cells are
                // the same size in every grid. Width 900 and 6px spacing give (900 - 12) / 3 =
                // 296.
                mGridWidth = (width - mGridSpacing * 2) / 3;
                mGridHeight = mGridWidth;
            }
            // Two rows of 296 with a 6px gap give 598 plus the vertical padding. With no children
            // or no width, the height stays 0.
            height = mGridHeight * mRowCount + mGridSpacing * (mRowCount - 1) + getPaddingTop() + getPaddingBottom();
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(mGridWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(mGridHeight, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // Children fill the grid row by row. With 2 columns, the fourth child (i = 3) sits at
            // row 1, column 1.
            int row = i / mColumnCount;
            int column = i % mColumnCount;
            int left = getPaddingLeft() + (mGridWidth + mGridSpacing) * column;
            int top = getPaddingTop() + (mGridHeight + mGridSpacing) * row;
            getChildAt(i).layout(left, top, left + mGridWidth, top + mGridHeight);
        }
    }
}
