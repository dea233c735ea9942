/*
 * Base list adapter holding the context, the backing list and an inflater for subclasses' row
 * building; a null list reads as empty, and each row's id is its position.
 */
package com.belrebex.component.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over a list of items; subclasses build the rows.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mList;
    protected LayoutInflater inflater;

    public MyBaseAdapter(Context context, List<T> list) {
        mContext = context;
        // The list is kept as given, so later edits to it change what the adapter reports.
        mList = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
