/*
 * Renders a row of directory names in which the last entry is disabled and has no trailing line,
 * while each earlier entry is enabled and followed by a line. setData replaces the backing list
 * and redraws all rows.
 */
package com.belrebex.qoffice.biz.homepage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;
import com.belrebex.uban.R;

import java.util.List;

public class DirectoryNavAdapter extends CommonAdapter<ItemDTOVo> {

    public DirectoryNavAdapter(Context context, List<ItemDTOVo> datas) {
        super(context, R.layout.layout_directory_nav_item, datas);
    }

    public void setData(List<ItemDTOVo> mDatas) {
        // The list is stored by reference, so later edits by the caller show on the next redraw.
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, ItemDTOVo item) {

    }

    @Override
    public void convert(ViewHolder holder, ItemDTOVo vo, int position) {
        View line = holder.getView(com.belrebex.hwm.R.id.line);
        TextView nameView = holder.getView(R.id.tv_dir_name);
        // The last-item check uses the current count; after the list changes, earlier rows must be
        // rebound too, which notifyDataSetChanged in setData does.
        if (position != getItemCount() - 1) {
            nameView.setEnabled(true);
            line.setVisibility(View.VISIBLE);
        } else {
            nameView.setEnabled(false);
            line.setVisibility(View.GONE);
        }
        // A null entry keeps whatever text the recycled view last showed.
        if (vo != null) {
            nameView.setText(vo.getName());
        }
    }
}
