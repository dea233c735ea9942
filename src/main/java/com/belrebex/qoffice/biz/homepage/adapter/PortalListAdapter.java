/*
 * Binds portal list items into rows with a title, a date, a description and an optional picture. A
 * tap runs the portal click handler and then the base adapter's afterClick. A load-more flag is
 * set through setLoadMoreFinish, which redraws the list, and read in initFooterView to choose the
 * footer text.
 */
package com.belrebex.qoffice.biz.homepage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;

import java.util.List;

public class PortalListAdapter extends CommonAdapter<ItemDTOVo> {
    /**
     * True after the last page has been loaded; set only through setLoadMoreFinish.
     */
    private boolean loadMoreFinish;

    @Override
    public void setLoadMoreFinish(boolean loadMoreFinish) {
        this.loadMoreFinish = loadMoreFinish;
        notifyDataSetChanged();
    }

    @Override
    public boolean isLoadMoreFinish() {
        return loadMoreFinish;
    }

    public PortalListAdapter(Context context, int layoutId, List<ItemDTOVo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final ItemDTOVo data) {
        holder.setText(R.id.tv_title, data.getName());
        // The date uses formatSimpleDate4, unlike the minute format used by the announcement rows.
        holder.setText(com.belrebex.uban.R.id.tv_time, TimeUtils.formatSimpleDate4(data.getTime()));
        holder.setText(R.id.tv_desc, data.getDesc());
        SimpleDraweeView sdvPic = holder.getView(com.belrebex.uban.R.id.sdv_pic);
        // The picture is loaded only when the row layout contains sdv_pic, so layouts without it
        // still bind.
        if (sdvPic != null) {
            CommonUtils.setImgUrl(sdvPic, data.getUrl());
        }
        
        holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AppCommonUtils.clickPortalItem(mContext, data);
                // afterClick belongs to the base adapter and runs only after clickPortalItem has
                // returned.
                afterClick();
            }
        });
    }


    @Override
    public void initFooterView() {
        if(footerView != null) {
            TextView tvFooter = (TextView) footerView.findViewById(com.belrebex.uban.R.id.tv_footer);
            // The footer reads no_more_data once loading is finished and pull_to_refresh while
            // more pages may follow.
            if (tvFooter != null) {
                LogUtil.e("initFooterView", "initFooterView load " + loadMoreFinish + ", " + tvFooter.getText());
                if (loadMoreFinish) {
                    tvFooter.setText(com.belrebex.uban.R.string.no_more_data);
                } else {
                    tvFooter.setText(com.belrebex.uban.R.string.pull_to_refresh);
                }
            }
        }
    }
}
