/*
 * Holds the views of a department or organization row and fills them from either a BranchVo or a
 * ZBOrgVo through two bind overloads.
 */
package com.belrebex.qoffice.biz.zhuanban.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.zhuanban.data.model.ZBOrgVo;
import com.belrebex.uban.R;

public class ZBDepartmentViewHolder extends RecyclerView.ViewHolder {

    public FontIconWidget iconWidget;
    public TextView titleTv;
    public View line;
    public View itemLayout;
    public View headerSpace;
    public View imageView;


    public ZBDepartmentViewHolder(View itemView) {
        super(itemView);
        iconWidget = (FontIconWidget) itemView.findViewById(R.id.department_icon);
        titleTv = (TextView) itemView.findViewById(com.belrebex.mail.R.id.title_tv);
        line = itemView.findViewById(com.belrebex.hwm.R.id.line);
        itemLayout = itemView.findViewById(R.id.item_layout);
        headerSpace = itemView.findViewById(R.id.header_space);
        imageView = itemView.findViewById(com.belrebex.hwm.R.id.image_view);
    }

    /**
     * Both overloads hide the icon and set the image view's visibility explicitly, so a recycled
     * row that switches between the two kinds never keeps the other kind's image state.
     */
    public void bind(BranchVo vo) {

        titleTv.setText(vo.name);
        iconWidget.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);

    }

    /**
     * Unlike the BranchVo overload, this one shows the image view.
     */
    public void bind(ZBOrgVo vo) {
        titleTv.setText(vo.getName());
        iconWidget.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
    }


}
