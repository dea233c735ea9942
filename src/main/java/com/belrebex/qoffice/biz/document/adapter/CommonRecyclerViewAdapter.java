/*
 * Base adapter that inflates one row layout for every position and passes each item to the
 * subclass's convert, together with a holder that caches view lookups. The data starts as an empty
 * list and is replaced as a whole by setData.
 */
package com.belrebex.qoffice.biz.document.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器：一个条目布局，子类在convert中绑定数据
 */
public abstract class CommonRecyclerViewAdapter<T> extends RecyclerView.Adapter<CommonRecyclerViewAdapter.BaseViewHolder> {

    private final int layoutId;
    private final boolean hasHeader;
    private final boolean hasFooter;
    private List<T> data = new ArrayList<>();

    public CommonRecyclerViewAdapter(int layoutId, boolean hasHeader, boolean hasFooter) {
        this.layoutId = layoutId;
        this.hasHeader = hasHeader;
        this.hasFooter = hasFooter;
    }

    public abstract void convert(BaseViewHolder helper, T item);

    public void setData(List<T> data) {
        // Keeps the caller's list itself, turning null into an empty list. It does not notify the
        // RecyclerView, so callers must refresh after setting data.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public void bindRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        /**
         * Per-holder cache from view id to view, so an id that is found is searched in the row
         * only once while the holder is reused.
         */
        private final SparseArray<View> views = new SparseArray<>();

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            // The cast is unchecked: asking for the wrong view type fails with ClassCastException
            // where the result is assigned.
            return (V) view;
        }

        /**
         * The setters return the holder so calls can be chained inside convert; setText requires
         * the id to be a TextView.
         */
        public BaseViewHolder setText(int viewId, CharSequence text) {
            TextView textView = getView(viewId);
            textView.setText(text);
            return this;
        }

        public BaseViewHolder setBackgroundResources(int viewId, int resId) {
            getView(viewId).setBackgroundResource(resId);
            return this;
        }

        public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
            getView(viewId).setOnClickListener(listener);
            return this;
        }
    }
}
