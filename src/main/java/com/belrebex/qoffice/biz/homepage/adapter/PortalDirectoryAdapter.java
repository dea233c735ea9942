/*
 * Shows directory entries as rows, with a folder look or a file look chosen by the item's type,
 * and drives a footer that says whether more rows can be loaded. Code outside this class sets the
 * load-more flag through setLoadMoreFinish, which also redraws the list, and initFooterView reads
 * the same flag to pick the footer text. Type 0 rows get a fixed folder-style font icon and a next
 * arrow. Every other type shows the sponsor text and either a file-type icon or the image view.
 */
package com.belrebex.qoffice.biz.homepage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.FileIconHelper;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;

import java.util.List;

public class PortalDirectoryAdapter extends CommonAdapter<ItemDTOVo> {
    /**
     * True once paging has reached the last page; it is written only through setLoadMoreFinish and
     * read by initFooterView.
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

    public PortalDirectoryAdapter(Context context, int layoutId, List<ItemDTOVo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final ItemDTOVo data) {
        holder.setText(R.id.tv_title, data.getName());
        FileIcon fileIcon = holder.getView(R.id.fi_icon);
        SimpleDraweeView sdvFile = holder.getView(R.id.sdv_icon);
        // Only type 0 takes the folder branch; any other value, not just 1, takes the file branch.
        if (data.getType() == 0) {
            holder.setVisible(com.belrebex.uban.R.id.tv_sponsor, false);
            holder.setVisible(com.belrebex.uban.R.id.tv_time, false);
            holder.setVisible(com.belrebex.uban.R.id.fi_next, true);
            sdvFile.setVisibility(View.GONE);
            fileIcon.setVisibility(View.VISIBLE);
            fileIcon.setIcon(R.string.icon_font_qiyequ);
            fileIcon.setIconColor(R.color.c_link);
            fileIcon.setHaveBg(false);
        } else {
            holder.setVisible(com.belrebex.uban.R.id.tv_sponsor, true);
            holder.setVisible(com.belrebex.uban.R.id.tv_time, false);
            holder.setVisible(com.belrebex.uban.R.id.fi_next, false);
            holder.setText(com.belrebex.uban.R.id.tv_sponsor, data.getUser());
            // If the helper finds an icon for the file type of the name, the font icon is shown;
            // otherwise the image view is shown in its place.
            if (FileIconHelper.setFileIconRes(fileIcon, data.getName(), "")) {
                sdvFile.setVisibility(View.GONE);
                fileIcon.setVisibility(View.VISIBLE);
            } else {
                sdvFile.setVisibility(View.VISIBLE);
                fileIcon.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void initFooterView() {
        // The footer view may be absent and its layout may lack tv_footer, so both are checked
        // before the text is set.
        if(footerView != null) {
            TextView tvFooter = (TextView) footerView.findViewById(com.belrebex.uban.R.id.tv_footer);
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
