/*
 * Shows a portal image-and-text component as a list or grid of its config items, and hides the
 * holder when the config or its items are missing. Each call picks a layout manager and item
 * layout from the style type, then installs a new ImageTextAdapter over the item list.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.homepage.adapter.ImageTextAdapter;
import com.belrebex.qoffice.biz.homepage.model.ConfigVo;

import java.util.List;

public class ImageTextViewHolder extends BasePortalViewHolder {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private Context mContext;

    public ImageTextViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setPortalComponent(boolean refreshData) {
        // Without a config there is nothing to render, so the holder is hidden before any item
        // lookup.
        if(mComponent.getConfigVo() == null){
            hide();
            return;
        }
        List<ConfigVo.DsItem> itemList = mComponent.getConfigVo().getDsItems();
        // A null or empty item list also hides the holder.
        if(CollectionsUtil.isNotEmpty(itemList)){
            show();
            int layout;
            // Style 3 gives a one-column list, style 1 a three-column grid, and any other value,
            // zero included, a two-column grid. For example, style 5 takes the default case: two
            // columns with the item2 layout.
            switch (mComponent.getConfigVo().getStyleType()){
                case 3:
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    layout = com.belrebex.uban.R.layout.layout_portal_image_text_item1;
                    break;
                case 1:
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                    layout = com.belrebex.uban.R.layout.layout_portal_image_text_item3;
                    break;
                default:
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                    layout = com.belrebex.uban.R.layout.layout_portal_image_text_item2;
                    break;
            }
            // A fresh adapter replaces any previous one on every bind, so the list always reflects
            // the current config items.
            ImageTextAdapter adapter = new ImageTextAdapter(mContext,layout, itemList);
            recyclerView.setAdapter(adapter);
        }else{
            hide();
        }
    }
}
