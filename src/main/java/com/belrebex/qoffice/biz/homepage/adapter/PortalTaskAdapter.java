/*
 * Binds task items into one layout given by the caller: the title plus start and end time through
 * getHourAndMin. Unlike PortalScheduleAdapter no sponsor is shown; each tap goes to
 * clickPortalItem with no afterClick.
 */
package com.belrebex.qoffice.biz.homepage.adapter;

import android.content.Context;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;
import com.belrebex.uban.R;

import java.util.List;

public class PortalTaskAdapter extends CommonAdapter<ItemDTOVo> {

    public PortalTaskAdapter(Context context , int layoutId , List<ItemDTOVo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ItemDTOVo content) {
        holder.setText(R.id.tv_start_time, TimeUtils.getHourAndMin(content.getStartTime()));
        holder.setText(R.id.tv_end_time, TimeUtils.getHourAndMin(content.getEndTime()));
        holder.setText(com.belrebex.hwm.R.id.tv_title, content.getName());
        holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The same handler for every item, with no type check.
                AppCommonUtils.clickPortalItem(mContext, content);
            }
        });
    }
}
