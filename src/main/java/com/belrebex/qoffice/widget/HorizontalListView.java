/*
 * Lays an adapter's item views side by side in one inner LinearLayout held by the scroll view.
 * Every child is rebuilt when the adapter, its data or the divider width changes. A click on a
 * child goes to the item click listener with that child's position and the adapter's id for it.
 */
package com.belrebex.qoffice.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A row of the adapter's item views that scrolls sideways, with a gap (divider width, in pixels)
 * between items. Views are rebuilt whenever the adapter's data changes.
 */
public class HorizontalListView extends HorizontalScrollView {

    private final LinearLayout mContainer;
    private ListAdapter mAdapter;
    private AdapterView.OnItemClickListener mOnItemClickListener;
    private int mDividerWidth;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        // A HorizontalScrollView takes a single child, so every item goes into this container; its
        // wrap-content width lets it grow wider than the view and scroll.
        addView(mContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered first so its later changes stop rebuilding this view;
        // passing null leaves the row empty.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        fill();
    }

    public void setDividerWidth(int dividerWidth) {
        mDividerWidth = dividerWidth;
        fill();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Scrolls so that the item at the position is in view.
     */
    public void setSelection(final int position) {
        // Posted so it runs after pending layout, when the children have their left edges; a
        // position outside 0 to childCount - 1 is ignored.
        post(() -> {
            if (position >= 0 && position < mContainer.getChildCount()) {
                smoothScrollTo(mContainer.getChildAt(position).getLeft(), 0);
            }
        });
    }

    private void fill() {
        mContainer.removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            // No convert view is passed, so each rebuild creates fresh item views.
            final View child = mAdapter.getView(i, null, mContainer);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            // Example: three items with a divider of 8 get left margins of 0, 8 and 8, so gaps
            // fall only between items.
            params.leftMargin = i == 0 ? 0 : mDividerWidth;
            mContainer.addView(child, params);
            child.setOnClickListener(v -> {
                // The listener is read at click time, so setting it after fill still takes effect;
                // the parent passed to it is null.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(null, child, position, mAdapter.getItemId(position));
                }
            });
        }
    }
}
