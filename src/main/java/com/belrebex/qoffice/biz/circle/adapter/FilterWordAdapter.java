/*
 * Shows a list of strings, one per row, by writing each string into the row's tv_filter_word
 * TextView. setData swaps in a whole new list and redraws.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.content.Context;
import android.widget.TextView;

import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.uban.R;

import java.util.List;

public class FilterWordAdapter extends CommonAdapter<String> {


    public FilterWordAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String word) {
        holder.<TextView>getView(R.id.tv_filter_word).setText(word);
    }

    /**
     * Stores the caller's list itself, not a copy, then redraws every row from it.
     */
    public void setData(List<String> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }
}
