/*
 * Binds each config item to a title, a subtitle and a cover image, and opens the item's url
 * through the redirect activity when the row is tapped. Binding is done in the two-argument
 * convert.
 */
package com.belrebex.qoffice.biz.homepage.adapter;

import android.content.Context;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.homepage.model.ConfigVo;

import java.util.List;

public class ImageTextAdapter extends CommonAdapter<ConfigVo.DsItem> {

    public ImageTextAdapter(Context context, int layoutId, List<ConfigVo.DsItem> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final ConfigVo.DsItem content) {

        holder.setText(R.id.tv_title, content.getTitle());
        holder.setText(R.id.tv_desc, content.getSubTitle());
        // The image id comes from a different R class than the text ids, so the layout passed in
        // must define all three.
        CommonUtils.setImgUrl((SimpleDraweeView) holder.getView(com.belrebex.uban.R.id.sdv_pic), content.getCover());

        // A fresh listener on each bind keeps recycled rows tied to their current item.
        holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                CommonRedirectActivity.startActivity(mContext, content.getUrl());
            }
        });
    }
}
