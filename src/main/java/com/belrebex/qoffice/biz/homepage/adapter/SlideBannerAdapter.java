/*
 * Binds each Customize entry to a banner slide, loading its image into sdv_pic and showing its
 * name in tv_title only when the name is non-empty.
 */
package com.belrebex.qoffice.biz.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.advert.data.model.Customize;

import java.util.List;

public class SlideBannerAdapter extends CommonAdapter<Customize> {

    public SlideBannerAdapter(Context context, int layoutId, List<Customize> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Customize content) {
        // tv_title may be absent from the layout, hence the null check below; sdv_pic is expected
        // to be present.
        TextView tvName = holder.getView(R.id.tv_title);
        SimpleDraweeView draweeView = holder.getView(com.belrebex.uban.R.id.sdv_pic);
        CommonUtils.setImgUrl(draweeView, content.getImgUrl());

        if (tvName != null) {
            // Visibility is set in both branches because recycled views may carry an earlier
            // state; a null or empty name hides the title.
            if (TextUtils.isEmpty(content.getName())) {
                tvName.setVisibility(View.GONE);
            } else {
                tvName.setVisibility(View.VISIBLE);
                tvName.setText(content.getName());
            }
        }
    }
}
