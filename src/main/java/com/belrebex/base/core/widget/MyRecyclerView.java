/*
 * RecyclerView that replaces itself, or one of its ancestors, with an empty view whenever its
 * adapter has no items. An observer on the current adapter runs checkEmpty on reset, insert and
 * remove, and setAdapter and setEmptyView check at once. checkEmpty inserts the empty view into
 * the chosen container the first time it runs while attached, then toggles which of the two is
 * visible.
 */
package com.belrebex.base.core.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 无数据时显示空白页的列表
 * <p>
 * 空白页放在第 emptyParentLevel 层父布局中, 替换该层中包含列表的那个子视图
 */
public class MyRecyclerView extends RecyclerView {

    private View mEmptyView;
    private int mEmptyParentLevel = 1;

    /**
     * Item changes and moves keep the count the same, so only these three callbacks trigger a
     * check.
     */
    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkEmpty();
        }
    };

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            // The old adapter is unregistered first, so it cannot keep toggling the views after
            // being replaced.
            old.unregisterAdapterDataObserver(mObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
        checkEmpty();
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        checkEmpty();
    }

    /**
     * @param level 空白页所在的父布局层数, 1 为直接父布局
     */
    public void setEmptyParentLevel(int level) {
        // Values below 1 become 1; the new level takes effect at the next check.
        mEmptyParentLevel = Math.max(1, level);
    }

    private void checkEmpty() {
        if (mEmptyView == null) {
            return;
        }
        View child = this;
        ViewParent parent = getParent();
        // Climbs level - 1 ancestors. With level 2 and the list inside a FrameLayout, child
        // becomes the FrameLayout and parent becomes its container.
        for (int i = 1; i < mEmptyParentLevel && parent instanceof View; i++) {
            child = (View) parent;
            parent = parent.getParent();
        }
        // When the view is not attached or there are too few ancestors, nothing happens until a
        // later check.
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        ViewGroup container = (ViewGroup) parent;
        if (mEmptyView.getParent() == null) {
            // Inserted right after child with child's layout params, and only once, since later
            // checks find that it already has a parent.
            container.addView(mEmptyView, container.indexOfChild(child) + 1, child.getLayoutParams());
        }
        // A missing adapter counts as empty.
        boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
        mEmptyView.setVisibility(empty ? VISIBLE : GONE);
        child.setVisibility(empty ? GONE : VISIBLE);
    }
}
