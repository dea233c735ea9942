/*
 * A RecyclerView adapter base that shows an optional single header row, then the data list, then
 * an optional single footer row, and binds each data item through the subclass's convert.
 * HEAD_COUNT and FOOT_COUNT, each 0 or 1, are shared by getItemCount, getItemViewType,
 * onBindViewHolder and the click listeners, which subtract HEAD_COUNT to turn adapter positions
 * into data indexes. A header or footer is given either as a ready view or as a layout id, and
 * onCreateViewHolder inflates the id when the holder is made. Content holders get click and
 * long-click listeners that pass the data item to an OnItemClickListener, with a 500 ms debounce
 * on clicks unless ignoreDebounce is set.
 */
package com.belrebex.base.core.widget.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.base.core.Callback;
import com.belrebex.component.util.CollectionsUtil;

import java.util.List;

public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    /**
     * The three row types are distinct values, and every data row reports TYPE_CONTENT here, so
     * all items share the single layout mLayoutId.
     */
    protected static final int TYPE_HEAD = 3210;
    protected static final int TYPE_CONTENT = 3211;
    protected static final int TYPE_FOOTER = 3212;

    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    protected boolean mIsSubTitle;
    protected LayoutInflater mInflater;
    protected OnItemClickListener mOnItemClickListener;
    protected int headerViewId;
    protected int footerViewId;
    protected View headerView;
    protected View footerView;
    protected boolean loadMoreFinish;
    protected boolean ignoreDebounce = false;

    public void setIgnoreDebounce(boolean ignoreDebounce) {
        this.ignoreDebounce = ignoreDebounce;
    }

    private Callback afterClickCallback;


    public void setAfterClickCallback(Callback afterClickCallback) {
        this.afterClickCallback = afterClickCallback;
    }

    protected void afterClick(){
        if(afterClickCallback !=null) afterClickCallback.call();
    }

    /**
     * Calls notifyDataSetChanged, so every visible row is rebound and can reflect the new flag.
     */
    public void setLoadMoreFinish(boolean loadMoreFinish) {
        this.loadMoreFinish = loadMoreFinish;
        notifyDataSetChanged();
    }

    public boolean isLoadMoreFinish() {
        return loadMoreFinish;
    }

    /**
     * Each is 0 or 1, set only by the add and remove methods, so there is never more than one
     * header or footer row.
     */
    protected int HEAD_COUNT = 0;
    protected int FOOT_COUNT = 0;

    public void initHeaderView() {
    }

    public void initFooterView() {
    }


    /**
     * The list is kept by reference, not copied, so later changes to it appear once a notify
     * method is called.
     */
    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
        mDatas = datas;
    }


    /**
     * subTitle is only stored in mIsSubTitle for subclasses to read.
     */
    public CommonAdapter(Context context, int layoutId, List<T> datas, boolean subTitle) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
        mDatas = datas;
        mIsSubTitle = subTitle;
    }


    @Override
    public int getItemViewType(int position) {
        // With no data, position 0 is the header when there is one and any other position is the
        // footer. With data, for example HEAD_COUNT 1, three items and FOOT_COUNT 1, position 0 is
        // the header, 1 to 3 are content and 4 is the footer (1 + 3).
        int size = getContentSize();
        if (size == 0) {
            if (HEAD_COUNT != 0 && position == 0) {
                return TYPE_HEAD;
            } else {
                return TYPE_FOOTER;
            }
        }
        if (HEAD_COUNT != 0 && position == 0) {
            return TYPE_HEAD;
        }
        if (FOOT_COUNT != 0 && position == HEAD_COUNT + size) {
            return TYPE_FOOTER;
        }
        return TYPE_CONTENT;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the stored views, inflated from the stored layout ids
        // when no view was given. Only content holders get click listeners.
        ViewHolder viewHolder;

        if (viewType == TYPE_HEAD) {
            // The header is inflated once and then reused; addHeaderView with an id clears
            // headerView so the new layout is inflated here.
            if (headerView == null && headerViewId != 0) {
                headerView = mInflater.inflate(headerViewId, parent, false);
            }
            viewHolder = new ViewHolder(mContext, headerView);
        } else if (viewType == TYPE_FOOTER) {
            if (footerView == null && footerViewId != 0) {
                footerView = mInflater.inflate(footerViewId, parent, false);
            }
            viewHolder = new ViewHolder(mContext, footerView);
        } else {
            viewHolder = ViewHolder.createViewHolder(mContext, parent, mLayoutId);
            setListener(viewHolder);
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only content rows are bound. The data index is the position minus HEAD_COUNT, so with a
        // header, position 2 binds mDatas.get(1).
        int viewType = getItemViewType(position);
        if (viewType == TYPE_CONTENT) {
            convert(holder, mDatas.get(position - HEAD_COUNT),position - HEAD_COUNT);
        }
    }

    /**
     * Sets up a content row's views for one item, and is reached through the three-argument
     * convert.
     */
    protected abstract void convert(ViewHolder holder, T t);

    /**
     * onBindViewHolder calls this variant; override it to also get the data index, otherwise it
     * just forwards to the two-argument convert.
     */
    public void convert(ViewHolder holder, T t,int position) {
        convert(holder,t);
    }

    @Override
    public int getItemCount() {
        // A null or empty list still yields the header and footer rows.
        if (CollectionsUtil.isEmpty(mDatas)) {
            return HEAD_COUNT + FOOT_COUNT;
        }
        return mDatas.size() + HEAD_COUNT + FOOT_COUNT;
    }

    /**
     * Time of the last click, shared by all content holders of this adapter, so the debounce also
     * applies across different items.
     */
    long clickTime = 0;

    public void setListener(final ViewHolder viewHolder) {
        viewHolder.getConvertView().setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The position is read when the click happens, not when the holder is created,
                // because holders are reused for other positions. The range check drops header and
                // footer rows and RecyclerView.NO_POSITION (-1).
                int position = viewHolder.getAdapterPosition() - HEAD_COUNT;
                if (position >= 0 && position < mDatas.size()) {
                    if(ignoreDebounce){
                        mOnItemClickListener.onItemClick(v, viewHolder, mDatas.get(position), position);
                    }else {
                        // Ignore clicks arriving within 500 ms of the previous one
                        long autoTime = System.currentTimeMillis();
                        // A rejected click also updates clickTime, so taps at 0, 300 and 600 ms
                        // give only the first callback, because each gap is under 500.
                        if (autoTime - clickTime < 500) {
                            clickTime = autoTime;
                            return;
                        }
                        clickTime = autoTime;
                        mOnItemClickListener.onItemClick(v, viewHolder, mDatas.get(position), position);
                    }
                }
            }
        });
        viewHolder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    int position = viewHolder.getAdapterPosition() - HEAD_COUNT;
                    if (position >= 0 && position < mDatas.size()) {
                        // The listener's result decides whether the long click is consumed;
                        // without a listener or a valid index the event is not consumed.
                        return mOnItemClickListener.onItemLongClick(v, viewHolder, mDatas.get(position), position);
                    }
                }
                return false;
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, RecyclerView.ViewHolder holder, T t, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, T t, int position);
    }

    /**
     * A null list counts as zero items.
     */
    private int getContentSize() {
        if (CollectionsUtil.isNotEmpty(mDatas)) {
            return mDatas.size();
        }
        return 0;
    }

    public boolean isHead(int position) {
        return HEAD_COUNT != 0 && position == 0;
    }

    public boolean isFoot(int position) {
        // The footer sits right after the data, at HEAD_COUNT plus the item count, for example 1 +
        // 0 = 1 with a header and an empty list.
        int size = getContentSize();
        if (size == 0) {
            return FOOT_COUNT != 0 && position == HEAD_COUNT + getContentSize();
        }
        return FOOT_COUNT != 0 && position == HEAD_COUNT + getContentSize();
    }

    public void addHeaderView(int layoutId) {
        // Calling this again replaces the header instead of adding another one. Clearing
        // headerView makes onCreateViewHolder inflate the new id.
        HEAD_COUNT = 1;
        headerView = null;
        headerViewId = layoutId;
        notifyDataSetChanged();
    }

    public void addHeaderView(View headerView) {
        HEAD_COUNT = 1;
        // Passing a view clears the stored id, so this view is used as given.
        this.headerView = headerView;
        headerViewId = 0;
        notifyDataSetChanged();
    }

    public void removeHeaderView() {
        // Only HEAD_COUNT and the view are cleared; headerViewId keeps its value.
        HEAD_COUNT = 0;
        headerView = null;
        notifyDataSetChanged();
    }

    /**
     * Stores only a layout id and clears the view; the view is inflated from the id when the
     * footer holder is created.
     */
    public void addFooterView(int layoutId) {
        FOOT_COUNT = 1;
        footerView = null;
        footerViewId = layoutId;
        notifyDataSetChanged();
    }

    public void addFooterView(View footerView) {
        FOOT_COUNT = 1;
        // A given view replaces any stored layout id.
        this.footerView = footerView;
        footerViewId = 0;
        notifyDataSetChanged();
    }

    public void removeFooterView() {
        FOOT_COUNT = 0;
        footerView = null;
        notifyDataSetChanged();
    }

}
