/*
 * A CommonAdapter whose data rows can have several view types, each with its own layout from
 * getLayoutId. getItemViewType keeps the base header and footer types and asks the subclass for a
 * content type by data index. onCreateViewHolder wraps the stored header and footer views
 * directly, without inflating from layout ids. onBindViewHolder binds any position that falls
 * inside the data range.
 */
package com.belrebex.base.core.widget.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.belrebex.base.R;

import java.util.List;

public abstract class CustomAdapter<T> extends CommonAdapter<T> {

    /**
     * The base layout id is not used for content rows here, because onCreateViewHolder takes
     * layouts from getLayoutId.
     */
    public CustomAdapter(Context context, List datas) {
        super(context, R.layout.layout_empty_item, datas);
    }

    /**
     * Receives the data index. The returned value must differ from 3210 and 3212, or the row would
     * be built as a header or footer.
     */
    public abstract int getItemContentType(int position);

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        if (type == TYPE_CONTENT) {
            return getItemContentType(position - HEAD_COUNT);
        }
        return type;
    }

    protected abstract int getLayoutId(int viewType);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewHolder viewHolder;
        if (viewType == TYPE_HEAD) {
            viewHolder = new ViewHolder(mContext, headerView);
        } else if (viewType == TYPE_FOOTER) {
            viewHolder = new ViewHolder(mContext, footerView);
        } else {
            viewHolder = ViewHolder.createViewHolder(mContext, parent, getLayoutId(viewType));
            setListener(viewHolder);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The index range check takes the place of the view-type check, so header and footer
        // positions fall outside it and are not bound.
        if (mDatas != null && position - HEAD_COUNT >= 0 && position - HEAD_COUNT < mDatas.size()) {
            convert(holder, mDatas.get(position - HEAD_COUNT),position - HEAD_COUNT);
        }
    }
}
