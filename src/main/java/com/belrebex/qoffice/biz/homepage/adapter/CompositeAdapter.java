/*
 * Binds each config item to a title, a subtitle and a divider, and opens the item's url when the
 * row is tapped. All binding happens in the position-aware convert; the two-argument convert is
 * left empty.
 */
package com.belrebex.qoffice.biz.homepage.adapter;

import android.content.Context;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.homepage.model.ConfigVo;

import java.util.List;

public class CompositeAdapter extends CommonAdapter<ConfigVo.DsItem> {


    public CompositeAdapter(Context context, int layoutId, List<ConfigVo.DsItem> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ConfigVo.DsItem item) {

    }

    @Override
    public void convert(ViewHolder holder, ConfigVo.DsItem content, int position) {
        holder.setText(R.id.tv_title, content.getTitle());
        holder.setText(R.id.tv_desc, content.getSubTitle());
        //位置是基数的加上分割线
        holder.setVisible(R.id.divider, position % 2 > 0);

        // The listener is replaced on every bind, so a recycled row always opens the url of the
        // item it currently shows.
        holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                CommonRedirectActivity.startActivity(mContext, content.getUrl());
            }
        });
    }
}
