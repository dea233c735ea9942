/*
 * Holds the adapter's items in a private list that setData replaces with a copy and then refreshes
 * the view. The count, item and id methods read that list. Subclasses supply getView, using the
 * stored context and inflater.
 */
package com.huawei.hwmcommonui.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over an ArrayList; subclasses build the item views.
 */
public abstract class ArrayListAdapter<T> extends BaseAdapter {
    private final Context context;

    private final LayoutInflater layoutInflater;

    private List<T> data = new ArrayList<>();

    public ArrayListAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    /**
     * The live list: changes made through it appear only after notifyDataSetChanged.
     */
    public List<T> getData() {
        return data;
    }

    public void setData(List<T> list) {
        // Copying keeps later changes to the caller's list out of the adapter, and null becomes an
        // empty list.
        data = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        // An out-of-range position throws, as List.get does.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow position, so they change when setData reorders items.
        return position;
    }
}
