/*
 * A horizontally scrolling strip of square image tabs, built from drawable ids. A tap on a tab
 * highlights it with a background colour, records its position and then tells the listener.
 * setCurSelectedItem can also be called directly to move the highlight without notifying anyone.
 */
package com.belrebex.core.widget.inputbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of smiley group tabs under the smiley panel; tapping one selects it and tells the
 * listener its position.
 */
public class SmileBar extends HorizontalScrollView {

    /**
     * A group tab was tapped.
     */
    public interface SmileSelectListener {
        void onSmileSelected(int position);
    }

    /**
     * A HorizontalScrollView takes a single child, so the tabs live in this inner row.
     */
    private final LinearLayout mContainer;
    private SmileSelectListener mSmileSelectListener;
    /**
     * -1 means no tab is selected.
     */
    private int mCurPosition = -1;

    public SmileBar(Context context) {
        this(context, null);
    }

    public SmileBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mContainer);
    }

    /**
     * Replaces all tabs; the old highlight is gone, but mCurPosition keeps its value until the
     * next selection.
     */
    public void setResIds(List<Integer> resIds) {
        mContainer.removeAllViews();
        // Tabs are 44dp squares with a fifth of that as padding, so a density of 3 gives 132px
        // tabs with 26px padding.
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        int padding = size / 5;
        // A null list gives an empty strip.
        List<Integer> ids = resIds == null ? new ArrayList<>() : resIds;
        for (int i = 0; i < ids.size(); i++) {
            ImageView item = new ImageView(getContext());
            item.setImageResource(ids.get(i));
            item.setPadding(padding, padding, padding, padding);
            final int position = i;
            item.setOnClickListener(v -> {
                // The highlight is set before the listener runs, so the listener sees the new
                // position.
                setCurSelectedItem(position);
                if (mSmileSelectListener != null) {
                    mSmileSelectListener.onSmileSelected(position);
                }
            });
            mContainer.addView(item, new LinearLayout.LayoutParams(size, size));
        }
    }

    public void setSmileSelectListener(SmileSelectListener listener) {
        mSmileSelectListener = listener;
    }

    /**
     * Any position is stored as given; one outside the tabs leaves none highlighted.
     */
    public void setCurSelectedItem(int position) {
        mCurPosition = position;
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            mContainer.getChildAt(i).setBackgroundColor(i == position ? Color.parseColor("#FFE8EAED") : Color.TRANSPARENT);
        }
    }

    public int getmCurPosition() {
        return mCurPosition;
    }
}
