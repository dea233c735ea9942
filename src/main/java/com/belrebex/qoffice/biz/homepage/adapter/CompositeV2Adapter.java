/*
 * Binds each config item to a title and a cover image, and starts the redirect activity with the
 * item's url on tap. Only the position-aware convert does any work.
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

public class CompositeV2Adapter extends CommonAdapter<ConfigVo.DsItem> {


    public CompositeV2Adapter(Context context, int layoutId, List<ConfigVo.DsItem> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ConfigVo.DsItem item) {

    }

    @Override
    public void convert(ViewHolder holder, ConfigVo.DsItem content, int position) {
        holder.setText(R.id.tv_title, content.getTitle());

        // The cover string goes to the shared image loader as is; the view under sdv_icon must be
        // a SimpleDraweeView or the cast throws.
        CommonUtils.setImgUrl((SimpleDraweeView) holder.getView(R.id.sdv_icon), content.getCover());

        // The listener is set anew on every bind, so recycled rows point at their current item.
        holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                CommonRedirectActivity.startActivity(mContext, content.getUrl());
            }
        });
    }
}
