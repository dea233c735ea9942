package com.belrebex.qoffice.biz.homepage.adapter;

import android.content.Context;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.hwm.R;
import com.belrebex.protocol.todotaskstruct.AceTodoTaskDto;

import java.util.List;

public class PortalTodoAdapter extends CommonAdapter<AceTodoTaskDto> {

    /**
     * Changed only through setLoadMoreFinish, which also rebinds the list via
     * notifyDataSetChanged.
     */
    private boolean loadMoreFinish;

    public PortalTodoAdapter(Context context , int layoutId , List<AceTodoTaskDto> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void setLoadMoreFinish(boolean loadMoreFinish) {
        this.loadMoreFinish = loadMoreFinish;
        notifyDataSetChanged();
    }


    @Override
    public boolean isLoadMoreFinish(){
        return loadMoreFinish;
    }

    @Override
    protected void convert(ViewHolder holder, AceTodoTaskDto content) {
        holder.setText(R.id.tv_title, content.getTitle());
        // Sponsor time is set as the dto gives it, with no TimeUtils formatting, unlike the other
        // adapters.
        holder.setText(com.belrebex.uban.R.id.tv_time, content.getSponsorTime());
        holder.setText(R.id.tv_desc, content.getSummary());
        // The icon loads only when the layout holds sdv_pic; the url goes to setImgUrl without an
        // empty check.
        SimpleDraweeView sdv = holder.getView(com.belrebex.uban.R.id.sdv_pic);
        if (sdv != null) {
            CommonUtils.setImgUrl(sdv, content.getIconUrl());
        }
        holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every tap opens the detail url through CommonRedirectActivity, whatever the
                // task, then calls afterClick.
                CommonRedirectActivity.startActivity(mContext, content.getDetailUrl());
                afterClick();
            }
        });
    }
}
