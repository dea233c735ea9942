/*
 * Wraps another RecyclerView adapter and adds at most one header view before its rows and one
 * footer view after them, leaving the inner adapter unchanged. With a header, wrapper position p
 * maps to inner position p - 1. Inner view types are shifted up by 2 so they never clash with the
 * header (0) and footer (1) types. When attached to a grid it installs a span lookup that makes
 * the header and footer fill a whole row. The add methods only store views and call no notify
 * method.
 */
package com.belrebex.base.core.widget.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int BASE_ITEM_TYPE_HEADER = 0;
    private static final int BASE_ITEM_TYPE_FOOTER = 1;
    /**
     * Inner rows report their own type plus this offset, which is removed again before the inner
     * adapter's onCreateViewHolder receives it.
     */
    private static final int BASE_ITEM_TYPE_NORMAL = 2;

    private RecyclerView.Adapter mInnerAdapter;
    private View mHeaderView;
    private View mFootView;


    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == BASE_ITEM_TYPE_HEADER) {
            return ViewHolder.createViewHolder(parent.getContext(),mHeaderView);
        } else if (viewType == BASE_ITEM_TYPE_FOOTER) {
            return ViewHolder.createViewHolder(parent.getContext(), mFootView);
        }
        // Removes the offset again, so an inner type 0, reported as 2, reaches the inner adapter
        // as 0.
        return mInnerAdapter.onCreateViewHolder(parent, viewType - BASE_ITEM_TYPE_NORMAL);
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position, mHeaderView)) {
            return BASE_ITEM_TYPE_HEADER;
        }
        if(isFooterView(position,mFootView)){
            return BASE_ITEM_TYPE_FOOTER;
        }
        // For example, with a header, position 3 asks the inner adapter for position 2, and an
        // inner type 5 is reported as 7.
        return mInnerAdapter.getItemViewType(mHeaderView==null?position:position - 1) + BASE_ITEM_TYPE_NORMAL;
    }

    private int getRealItemCount() {
        return mInnerAdapter.getItemCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows are bound through their stored views, so nothing is passed to the
        // inner adapter for them.
        if(isHeaderView(position, mHeaderView)){
           return;
        }
        if(isFooterView(position,mFootView)){
            return;
        }
        mInnerAdapter.onBindViewHolder(holder,mHeaderView==null?position:position - 1);
    }

    @Override
    public int getItemCount() {
        return getRealItemCount() + (mHeaderView == null ? 0 : 1)+(mFootView==null ? 0:1);
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        // Forwards the attach first so the inner adapter also sees the RecyclerView.
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The existing lookup is captured before it is replaced and then used for all other
            // rows. It receives the wrapper's position.
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            // Header and footer span the full row; other items keep the original lookup
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isHeaderView(position, mHeaderView)) {
                        return gridLayoutManager.getSpanCount();
                    }
                    if (isFooterView(position, mFootView)) {
                        return gridLayoutManager.getSpanCount();
                    }
                    if (spanSizeLookup != null) {
                        return spanSizeLookup.getSpanSize(position);
                    }
                    return 1;
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    private boolean isHeaderView(int position,View view) {
        return  view != null && position == 0;
    }

    private boolean isFooterView(int position,View view){
        // The footer is always the last position; with 5 inner rows plus a header and a footer the
        // count is 7, so the footer is at 6.
        return  view != null && position == getItemCount() - 1;
    }


    public void addHeaderView(View headerView) {
        // Takes effect only at the next layout or notify of this wrapper, since no change is
        // signalled here.
        this.mHeaderView = headerView;
    }

    public void addFootView(View footView){
        this.mFootView = footView;
    }
}
