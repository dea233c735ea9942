/*
 * A RecyclerView adapter base that keeps its own copy of the rows plus one extra row at the end.
 * That row is a loading footer, or an empty view when there is no data and the end has been set.
 * Subclasses create and bind the item rows, and each item's getViewType picks its row type.
 * Binding the footer before the end shows the spinner and calls the LoadListener. Pages come in
 * through appendData, and setEnd(true) stops further requests.
 */
package com.belrebex.qoffice.biz.trail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrebex.qoffice.biz.trail.model.LoadMoreData;
import com.belrebex.qoffice.biz.trail.model.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list with a footer that asks for the next page when it comes into view, until the end is
 * reached; with no rows it shows an empty view instead.
 */
public abstract class LoadMoreAdapter<T extends LoadMoreData> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the footer's LoadMoreView each time a footer is bound while isEnd is false.
     */
    public interface LoadListener {
        void onLoad(LoadMoreView loadMoreView);
    }

    private static final int TYPE_FOOTER = -1;
    private static final int TYPE_EMPTY = -2;

    protected Context mContext;
    protected List<T> mData;
    /**
     * Stays false until setEnd(true). It decides whether the footer asks for more and whether an
     * empty list shows the empty view.
     */
    private boolean isEnd;
    private int emptyResId;
    private String endDes;
    private int emptyDesRes;
    private int emptySubDesRes;
    private LoadListener loadListener;

    public LoadMoreAdapter(Context context, List<T> data) {
        mContext = context;
        // The list is copied, so later changes to the caller's list do not reach the adapter; null
        // starts it empty.
        mData = data == null ? new ArrayList<>() : new ArrayList<>(data);
    }

    protected abstract RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType);

    protected abstract void onBindItemHolder(RecyclerView.ViewHolder holder, T item);

    /**
     * Redraws every row so the footer or empty view switches at once.
     */
    public void setEnd(boolean end) {
        isEnd = end;
        notifyDataSetChanged();
    }

    /**
     * This setter, like setEndDes and setEmptyDes, only stores its value and does not redraw. The
     * value is used the next time an empty view is created or a footer is bound.
     */
    public void setEmptyResId(int emptyResId) {
        this.emptyResId = emptyResId;
    }

    public void setEndDes(String endDes) {
        this.endDes = endDes;
    }

    public void setEmptyDes(int desRes, int subDesRes) {
        emptyDesRes = desRes;
        emptySubDesRes = subDesRes;
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void appendData(List<T> data) {
        if (data != null) {
            // contains relies on T's equals and scans the whole list. Appending n items to m rows
            // therefore costs about n×m comparisons.
            for (T t : data) {
                // A repeated header or record (same date or id) is not added twice.
                if (!mData.contains(t)) {
                    mData.add(t);
                }
            }
        }
        // This runs even for null input, which redraws the list and binds the footer again.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // There is always one row beyond the data. With 5 items the count is 6 and position 5 is
        // the footer; with no items the count is 1.
        return mData.isEmpty() ? 1 : mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (mData.isEmpty()) {
            // Until the end is known the footer stands alone, so binding it asks for the first page.
            return isEnd ? TYPE_EMPTY : TYPE_FOOTER;
        }
        if (position == mData.size()) {
            return TYPE_FOOTER;
        }
        // Item types come from the data, so they must differ from -1 and -2.
        return mData.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            View view;
            // A zero id means no layout was set, so a bare LinearLayout is used instead.
            if (emptyResId != 0) {
                view = LayoutInflater.from(mContext).inflate(emptyResId, parent, false);
            } else {
                view = new LinearLayout(mContext);
            }
            // If the inflated root is not a ViewGroup, the text is skipped. When a sub-description
            // is set, the two strings appear on two lines.
            if (view instanceof ViewGroup && emptyDesRes != 0) {
                TextView des = new TextView(mContext);
                des.setGravity(Gravity.CENTER);
                des.setText(mContext.getString(emptyDesRes) + (emptySubDesRes != 0 ? "\n" + mContext.getString(emptySubDesRes) : ""));
                ((ViewGroup) view).addView(des);
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }
        if (viewType == TYPE_FOOTER) {
            LinearLayout footer = new LinearLayout(mContext);
            footer.setGravity(Gravity.CENTER);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView text = new TextView(mContext);
            ProgressBar progressBar = new ProgressBar(mContext);
            footer.addView(text);
            footer.addView(progressBar);
            return new FooterHolder(footer, text, progressBar);
        }
        return onCreateItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            FooterHolder footer = (FooterHolder) holder;
            if (isEnd) {
                footer.text.setText(endDes);
                footer.loadMoreView.hideLoad();
            } else {
                footer.text.setText("");
                footer.loadMoreView.showLoad();
                // With no listener, the footer keeps its spinner and nothing loads.
                if (loadListener != null) {
                    loadListener.onLoad(footer.loadMoreView);
                }
            }
            return;
        }
        // The empty row has nothing to bind, and mData.get would fail on the empty list.
        if (getItemViewType(position) == TYPE_EMPTY) {
            return;
        }
        // Here position is always below mData.size(), because the footer and empty cases have
        // already returned.
        onBindItemHolder(holder, mData.get(position));
    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final LoadMoreView loadMoreView;

        /**
         * The same TextView backs both the footer text and the LoadMoreView, so text set through
         * either appears in one place.
         */
        FooterHolder(View itemView, TextView text, ProgressBar progressBar) {
            super(itemView);
            this.text = text;
            this.loadMoreView = new LoadMoreView(text, progressBar);
        }
    }
}
