/*
 * Holds the views of one organization row and fills its title from a BaasOrgVo; the line, item
 * layout and header space views are public fields, but bind does not touch them.
 */
package com.belrebex.qoffice.biz.zhuanban.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrebex.mail.R;
import com.belrebex.qoffice.biz.zhuanban.data.model.BaasOrgVo;

public class BaasOrgViewHolder extends RecyclerView.ViewHolder {

    public TextView titleTv;
    public View line;
    public View itemLayout;
    public View headerSpace;


    public BaasOrgViewHolder(View itemView) {
        super(itemView);
        titleTv = (TextView) itemView.findViewById(R.id.title_tv);
        line = itemView.findViewById(com.belrebex.hwm.R.id.line);
        itemLayout = itemView.findViewById(com.belrebex.uban.R.id.item_layout);
        headerSpace = itemView.findViewById(com.belrebex.uban.R.id.header_space);
    }

    /**
     * Only the title is set, so every other view keeps whatever state the layout, a caller or an
     * earlier use left it in.
     */
    public void bind(BaasOrgVo vo) {

        titleTv.setText(vo.getOrgName());
    }
    
}
