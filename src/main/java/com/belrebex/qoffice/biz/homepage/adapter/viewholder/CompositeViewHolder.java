/*
 * Binds a portal composite block: an optional top card (cover image, title, subtitle and a
 * tap-through link) above a two-column grid of the config's items. The constructor binds the views
 * and installs the grid layout once. setPortalComponent runs on each bind and reads mComponent
 * from the base holder, so mComponent must be set before it is called. A null config hides the
 * whole holder and skips all other work.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.homepage.adapter.CompositeAdapter;
import com.belrebex.qoffice.biz.homepage.model.ConfigVo;

import java.util.List;

public class CompositeViewHolder extends BasePortalViewHolder {

    @BindView(com.belrebex.uban.R.id.top_view)
    View topView;
    @BindView(com.belrebex.uban.R.id.sdv_top_pic)
    SimpleDraweeView sdvTopPic;
    @BindView(com.belrebex.uban.R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(com.belrebex.uban.R.id.tv_top_desc)
    TextView tvTopDesc;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private Context mContext;

    public CompositeViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        ButterKnife.bind(this, itemView);
        // A span count of 2 fixes the grid at two columns, so five items lay out as three rows
        // with the last row half filled.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void setPortalComponent(boolean immediately) {
        // The early return leaves the top card and the grid as the last bind set them; they
        // refresh only once a config is present again.
        if (mComponent.getConfigVo() == null) {
            hide();
            return;
        } else {
            show();
        }
        ConfigVo.DsItem topItem = mComponent.getConfigVo().getTopDs();
        if (topItem != null) {
            topView.setVisibility(View.VISIBLE);
            tvTopTitle.setText(topItem.getTitle());
            tvTopDesc.setText(topItem.getSubTitle());
            CommonUtils.setImgUrl(sdvTopPic, topItem.getCover());
            // A new listener is set on every bind and replaces the old one, so a tap opens this
            // block's topItem URL. The debouncing listener drops rapid repeat taps.
            topView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    CommonRedirectActivity.startActivity(mContext, topItem.getUrl());
                }
            });
        } else {
            topView.setVisibility(View.GONE);
        }
        List<ConfigVo.DsItem> dsItems = mComponent.getConfigVo().getDsItems();
        // On an empty or null item list the previous adapter is detached, so a rebound holder
        // does not show the last block's grid.
        if (CollectionsUtil.isNotEmpty(dsItems)) {
            // A new adapter is built on each bind instead of reusing one, so the grid shows only
            // this config's dsItems.
            CompositeAdapter adapter = new CompositeAdapter(mContext, com.belrebex.uban.R.layout.layout_portal_composite_item, dsItems);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setAdapter(null);
        }

    }
}
