/*
 * Caches child views of a list item by id in a SparseArray stored as the item view's tag, so
 * repeated lookups skip findViewById.
 */
package com.belrebex.minisinglesdk.myminipopfunction.picselect;

import android.util.SparseArray;
import android.view.View;

/**
 * 列表项内控件的查找缓存，存在 convertView 的 tag 中
 */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        // The tag must be unset or a SparseArray placed here; any other tag object fails this
        // cast.
        SparseArray<View> holder = (SparseArray<View>) view.getTag();
        if (holder == null) {
            holder = new SparseArray<>();
            view.setTag(holder);
        }
        View child = holder.get(id);
        if (child == null) {
            child = view.findViewById(id);
            // Found views are cached, so later calls for the same id skip the search.
            holder.put(id, child);
        }
        return (T) child;
    }
}
