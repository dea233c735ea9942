package com.belrebex.qoffice.biz.homepage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.hwm.R;
import com.belrebex.protocol.todotaskstruct.TodoEntryCounter;

import java.util.List;

public class PortalSortTodoAdapter extends CommonAdapter<TodoEntryCounter> {

    /**
     * Written by setLoadMoreFinish and read back only through isLoadMoreFinish.
     */
    private boolean loadMoreFinish;

    public PortalSortTodoAdapter(Context context , int layoutId , List<TodoEntryCounter> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void setLoadMoreFinish(boolean loadMoreFinish) {
        this.loadMoreFinish = loadMoreFinish;
        // Rebinds the whole list each time the flag is set, even when the value is unchanged.
        notifyDataSetChanged();
    }


    @Override
    public boolean isLoadMoreFinish(){
        return loadMoreFinish;
    }

    @Override
    protected void convert(ViewHolder holder, TodoEntryCounter item) {
        holder.setText(R.id.tv_title, item.getBusinessTypeName());
        TextView unreadTV = holder.getView(com.belrebex.uban.R.id.tv_unread);
        // The badge shows only for a count above zero. Concatenating with "" passes text, since
        // TextView.setText(int) would read a number as a resource id.
        if (item.getTodoCnt() > 0) {
            unreadTV.setVisibility(View.VISIBLE);
            unreadTV.setText("" + item.getTodoCnt());
        } else {
            unreadTV.setVisibility(View.GONE);
        }
    }
}
