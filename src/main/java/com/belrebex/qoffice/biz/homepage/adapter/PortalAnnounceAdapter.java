/*
 * Binds announcement items into rows that show the item's name and its time formatted to the
 * minute. A tap on a row opens the item through the shared portal click handler. The base adapter
 * supplies the rows from the list passed in and calls convert for each one it binds.
 */
package com.belrebex.qoffice.biz.homepage.adapter;

import android.content.Context;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;

import java.util.List;

public class PortalAnnounceAdapter extends CommonAdapter<ItemDTOVo> {

    public PortalAnnounceAdapter(Context context, int layoutId, List<ItemDTOVo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final ItemDTOVo data) {
        holder.setText(R.id.tv_title, data.getName());
        holder.setText(com.belrebex.uban.R.id.tv_time, TimeUtils.formatToMinute(data.getTime()));
        // The debouncing listener ignores a tap that follows too closely after an accepted one, so
        // a quick double tap opens the item only once.
        holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AppCommonUtils.clickPortalItem(mContext, data);
            }
        });
    }
}
