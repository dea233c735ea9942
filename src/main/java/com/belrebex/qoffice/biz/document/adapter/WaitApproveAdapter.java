/*
 * Wraps another RecyclerView adapter and shows a single placeholder row when the wrapped adapter
 * is null or reports no items. Both the item count and the view type come from the wrapped
 * adapter's getItemCount. Holders are always created here from this adapter's own layouts. Binding
 * of every row except the placeholder is forwarded to the wrapped adapter with the same position.
 */
package com.belrebex.qoffice.biz.document.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.uban.R;

import java.util.ArrayList;

public class WaitApproveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int EMPTY_VIEW = 0;
    private final int NOT_EMPTY_VIEW = 1;
    /**
     * The wrapped adapter. It may be null, and the count and view-type checks treat null as empty.
     */
    private RecyclerView.Adapter mAdapter;
    private Activity mContext;
    private ArrayList<String> list;
    private long activityId;



    public WaitApproveAdapter(RecyclerView.Adapter adapter, Activity context, ArrayList<String> list) {
        this.mContext = context;
        this.list = list;
        this.mAdapter = adapter;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW) {
            return new EmptyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.wait_approve_layout_empty, parent, false));

        } else {
            return new WaitApproveViewHolder(LayoutInflater.from(mContext).inflate(R.layout.wait_approve_itme_layout, parent, false));
        }
    }

    // Non-empty rows are bound by the wrapped adapter.
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof EmptyViewHolder) {
            return;
        }
        // The holder passed on is a WaitApproveViewHolder built here, not one the wrapped adapter
        // created.
        mAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A wrapped count of 0 gives one placeholder row, and a count of 5 gives 5 rows.
        if (mAdapter != null && mAdapter.getItemCount() > 0) {
            return mAdapter.getItemCount();
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Matches getItemCount, but note that a wrapped adapter with exactly one item also gives a
        // count of 1 and still gets NOT_EMPTY_VIEW.
        if (mAdapter == null || mAdapter.getItemCount() <= 0) {
            return EMPTY_VIEW;
        }
        return NOT_EMPTY_VIEW;
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Keeps no view references of its own; it only holds the inflated row.
     */
    class WaitApproveViewHolder extends RecyclerView.ViewHolder {

        public WaitApproveViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
