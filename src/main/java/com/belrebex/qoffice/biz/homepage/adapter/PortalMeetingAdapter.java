/*
 * Binds meeting items into rows that show the start, end and creation times as hour and minute,
 * along with the meeting name and its sponsor. A tap opens the meeting through the shared portal
 * click handler and then calls the base adapter's afterClick.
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

public class PortalMeetingAdapter extends CommonAdapter<ItemDTOVo> {

    public PortalMeetingAdapter(Context context, int layoutId, List<ItemDTOVo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final ItemDTOVo data) {
        holder.setText(R.id.tv_start_time, TimeUtils.getHourAndMin(data.getStartTime()));
        holder.setText(R.id.tv_end_time, TimeUtils.getHourAndMin(data.getEndTime()));
        holder.setText(R.id.tv_create_time, TimeUtils.getHourAndMin(data.getCreateTime()));
        // The title id comes from the hwm resource class, while the other ids in this row come
        // from uban R.
        holder.setText(com.belrebex.hwm.R.id.tv_title, data.getName());
        holder.setText(R.id.tv_sponsor, data.getUser());
        // The debouncing listener ignores taps that follow too closely after an accepted one, so
        // afterClick is not run twice for a double tap.
        holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AppCommonUtils.clickPortalItem(mContext, data);
                afterClick();
            }
        });
    }
}
