/*
 * Binds portal news items into one layout given by the caller as plain text rows, showing only the
 * title and formatted time, and routes each tap.
 */
package com.belrebex.qoffice.biz.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;

import java.util.List;

public class PortalNewsTextAdapter extends CommonAdapter<ItemDTOVo> {

    public PortalNewsTextAdapter(Context context , int layoutId , List<ItemDTOVo> datas) {
        super(context, layoutId, datas);
    }

    /**
     * The title id is resolved from the hwm R class and the time id from the uban one.
     */
    @Override
    protected void convert(ViewHolder holder, ItemDTOVo content) {
        holder.setText(R.id.tv_title, content.getName());
        holder.setText(com.belrebex.uban.R.id.tv_time, TimeUtils.formatSimpleDate2(content.getTime()));
        holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                // A document (type 1) with a non-empty file action opens that action; any other
                // item, including a document without one, goes to clickPortalItem. afterClick runs
                // after either branch.
                if (content.getType() == 1 && !TextUtils.isEmpty(
                        content.getFileAction())) {
                    // 文档
                    CommonRedirectActivity.startActivity(mContext,
                            content.getFileAction());
                } else {
                    AppCommonUtils.clickPortalItem(mContext, content);
                }
                afterClick();
            }

        });
    }
}
