/*
 * Binds each ItemDTOVo to a list row: title, formatted time, description, an optional picture, a
 * brand-colored status badge for status codes 1 to 9, and a debounced click that passes the item
 * to AppCommonUtils.clickPortalItem and then calls afterClick. The loadMoreFinish flag, set
 * through setLoadMoreFinish, is what initFooterView reads to pick the footer text: the
 * no-more-data string when it is true, the pull-to-refresh string otherwise.
 */
package com.belrebex.qoffice.biz.homepage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.BackgroundDrawableUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;

import java.util.List;

public class PortalWorkAdapter extends CommonAdapter<ItemDTOVo> {

    /**
     * False until setLoadMoreFinish(true) is called; true means no further pages are expected, and
     * initFooterView reads it.
     */
    private boolean loadMoreFinish;

    public PortalWorkAdapter(Context context, int layoutId, List<ItemDTOVo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void setLoadMoreFinish(boolean loadMoreFinish) {
        this.loadMoreFinish = loadMoreFinish;
        // Redraws the list so the footer can pick up the text for the new flag.
        notifyDataSetChanged();
    }

    @Override
    public boolean isLoadMoreFinish() {
        return loadMoreFinish;
    }

    @Override
    protected void convert(ViewHolder holder, final ItemDTOVo content) {
        holder.setText(R.id.tv_title, content.getName());
        holder.setText(com.belrebex.uban.R.id.tv_time, TimeUtils.formatSimpleDate4(content.getTime()));
        holder.setText(R.id.tv_desc, content.getDesc());

        SimpleDraweeView draweeView = holder.getView(com.belrebex.uban.R.id.sdv_pic);
        // The picture view is optional in the row layout; rows without sdv_pic skip the image
        // load.
        if (draweeView != null) {
            CommonUtils.setImgUrl(draweeView, content.getUrl());
        }

        TextView statusView = holder.getView(com.belrebex.uban.R.id.tv_status);
        // Rows are recycled, so every path below sets the badge visibility explicitly; otherwise a
        // row with no status could keep a badge shown for an earlier item.
        if (content.getStatus() > 0) {
            statusView.setVisibility(View.VISIBLE);
            // The background is built from 3 dp converted to pixels and the brand color.
            statusView.setBackground(BackgroundDrawableUtils.getDrawable(
                    CommonUtils.dp2px(3),
                    mContext.getResources().getColor(R.color.c_brand)
                        ));

            // Codes 1 to 9 each map to a fixed label. Any other positive code, for example 10, was
            // made visible just above and is hidden again by the default branch.
            switch (content.getStatus()) {
                case 1:
                    statusView.setText("待处理");
                    break;
                case 2:
                    statusView.setText("待核实");
                    break;
                case 3:
                    statusView.setText("已上报");
                    break;
                case 4:
                    statusView.setText("已完结");
                    break;
                case 5:
                    statusView.setText("处理中");
                    break;
                case 6:
                    statusView.setText("待分发");
                    break;
                case 7:
                    statusView.setText("归档");
                    break;
                case 8:
                    statusView.setText("催办");
                    break;
                case 9:
                    statusView.setText("超时");
                    break;
                default:
                    statusView.setVisibility(View.GONE);
                    break;
            }
        } else {
            statusView.setVisibility(View.GONE);
        }

        // A new listener is set on every bind so it captures this row's current item; the
        // debouncing base lets rapid repeated taps fire only once.
        holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AppCommonUtils.clickPortalItem(mContext, content);
                afterClick();
            }
        });
    }

    @Override
    public void initFooterView() {
        // Leaves the footer untouched when no footer view is attached or it has no tv_footer.
        if (footerView == null) {
            return;
        }
        TextView tvFooter = footerView.findViewById(com.belrebex.uban.R.id.tv_footer);
        if (tvFooter == null) {
            return;
        }
        LogUtil.e("initFooterView", "initFooterView load " + loadMoreFinish + ", " + tvFooter.getText());
        // The text always reflects the most recent setLoadMoreFinish call.
        if (loadMoreFinish) {
            tvFooter.setText(com.belrebex.uban.R.string.no_more_data);
        } else {
            tvFooter.setText(com.belrebex.uban.R.string.pull_to_refresh);
        }
    }
}
