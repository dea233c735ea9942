/*
 * Abstract adapter base: subclasses still supply BaseAdapter's data and view methods and gain a
 * one-row refresh.
 */
package com.huawei.hwmchat.view.adapter;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * 支持单条刷新的Adapter：只重新绑定可见的那一行，不刷新整个列表
 */
public abstract class SingleUpdateAdapter extends BaseAdapter {

    /**
     * 刷新指定位置的条目，不可见时不处理
     *
     * @param listView 列表
     * @param index    数据位置
     */
    public void updateSingle(ListView listView, int index) {
        if (listView == null || index < 0 || index >= getCount()) {
            return;
        }
        // Maps the data index to a child of the list. With 1 header, index 5 and first visible
        // position 3, the row is child 3; a row outside the visible children is not redrawn.
        int childIndex = index + listView.getHeaderViewsCount() - listView.getFirstVisiblePosition();
        if (childIndex < 0 || childIndex >= listView.getChildCount()) {
            return;
        }
        View child = listView.getChildAt(childIndex);
        getView(index, child, listView);
    }
}
