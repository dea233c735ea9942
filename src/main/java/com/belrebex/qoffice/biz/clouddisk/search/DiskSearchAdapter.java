/*
 * Binds each DiskFileInfoVo search result into a disk_index_item row. The title shows the file
 * name with the current search key highlighted, the first bottom line shows the item's path, and
 * the icon is chosen from the name, the directory flag and the thumbnail URL.
 */
package com.belrebex.qoffice.biz.clouddisk.search;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.utils.FileIconHelper;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.uban.R;

import java.util.List;

public class DiskSearchAdapter extends CommonAdapter<DiskFileInfoVo> {

    /**
     * Search text passed to the highlighter on every bind; setKey only stores it, so rows already
     * on screen keep the old highlight until they are bound again.
     */
    private String key;

    public DiskSearchAdapter(Context context, List<DiskFileInfoVo> datas) {
        super(context, R.layout.disk_index_item, datas);
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    protected void convert(ViewHolder holder, DiskFileInfoVo mailVo) {

        AppCommonUtils.showHighlightText((TextView) holder.getView(R.id.title_tv), mailVo.name, key);
        holder.getView(R.id.bottom_layout).setVisibility(View.VISIBLE);
        ((TextView) holder.getView(R.id.bottom_tv1)).setText(mailVo.getPaths());
        // These visibilities are set explicitly on every bind, so a recycled row does not carry
        // state left over from an earlier binding.
        holder.getView(R.id.bottom_tv2).setVisibility(View.GONE);
        holder.getView(R.id.line).setVisibility(View.VISIBLE);
        FileIconHelper.setIconRes(
                (FileIcon) holder.getView(R.id.icon),
                mailVo.name,
                mailVo.isDir,
                AppCommonUtils.getHttpUrl(mailVo.thumbUrl));

    }
}
