/*
 * Lists ItemDTOVo names in a popup and colors the selected entry with the brand color, every other
 * entry with the dark color. Selection is matched by name, not by object identity.
 */
package com.belrebex.qoffice.biz.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;
import com.belrebex.uban.R;

import java.util.List;

public class TabsPopupAdapter extends CommonAdapter<ItemDTOVo> {

    private ItemDTOVo mSelectedContent;

    public TabsPopupAdapter(Context context, int layoutId, List<ItemDTOVo> datas) {
        super(context, layoutId, datas);
    }

    public void setSelectedContent(ItemDTOVo selectedContent) {
        // Does not redraw rows itself; the new highlight shows only when rows are converted again.
        mSelectedContent = selectedContent;
    }

    @Override
    protected void convert(ViewHolder holder, ItemDTOVo content) {
        holder.setText(R.id.tv_item, content.getName());

        if (checkEquals(mSelectedContent, content)) {
            holder.setTextColor(R.id.tv_item, mContext.getResources().getColor(com.belrebex.hwm.R.color.c_brand));
        } else {
            holder.setTextColor(R.id.tv_item, mContext.getResources().getColor(com.belrebex.push.R.color.c_dark));
        }
    }

    private boolean checkEquals(ItemDTOVo content1, ItemDTOVo content2) {
        // A null selection matches nothing, so no row is highlighted.
        if (content1 == null || content2 == null) {
            return false;
        }

        // TextUtils.equals treats two null names as equal, and every entry sharing the selected
        // name is highlighted.
        return TextUtils.equals(content1.getName(), content2.getName());
    }
}
