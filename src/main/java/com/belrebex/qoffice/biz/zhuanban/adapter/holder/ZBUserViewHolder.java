/*
 * Holds the views of one user row and fills the avatar, status, name, post level and department
 * from a UserVo. It is a top-level class separate from the inner holder of the same name in
 * SubordinateAdapter, and its bind leaves the connector lines and type label alone.
 */
package com.belrebex.qoffice.biz.zhuanban.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

public class ZBUserViewHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;
    public AvatarImageView headerImg;
    public TextView titleTv;
    public View associatedBtn;
    public View line;
    public View itemLayout;
    public TextView userTitleTv;
    public TextView deptNameTv;
    public View lineLayout;
    public View lineUp;
    public View lineDown;
    public TextView typeTv;
    public View headerSpace;

    /**
     * View ids come from the R classes of several modules; each id bind uses must exist in the
     * inflated layout, since findViewById returns null otherwise and the bind calls on that field
     * would throw.
     */
    public ZBUserViewHolder(View itemView) {
        super(itemView);
        checkBox = (CheckBox) itemView.findViewById(R.id.check_box);
        headerImg = (AvatarImageView) itemView.findViewById(com.belrebex.uban.R.id.header_icon);
        titleTv = (TextView) itemView.findViewById(com.belrebex.mail.R.id.title_tv);
        associatedBtn = itemView.findViewById(com.belrebex.uban.R.id.associated_btn);
        line = itemView.findViewById(R.id.line);
        itemLayout = itemView.findViewById(com.belrebex.uban.R.id.item_layout);
        userTitleTv = itemView.findViewById(com.belrebex.uban.R.id.user_title_tv);
        deptNameTv = itemView.findViewById(com.belrebex.uban.R.id.dept_name_tv);
        lineLayout = itemView.findViewById(R.id.line_layout);
        lineUp = itemView.findViewById(com.belrebex.uban.R.id.line_up);
        lineDown = itemView.findViewById(com.belrebex.uban.R.id.line_down);
        typeTv = (TextView) itemView.findViewById(R.id.type_tv);
        headerSpace = itemView.findViewById(com.belrebex.uban.R.id.header_space);

    }

    public void bind(UserVo vo) {
        headerImg.setAvatar(vo.orgId, vo.name, vo.uid <= 0 ? null : String.valueOf(vo.uid));
        // A user whose isLogin is false gets a status string from the application's resources;
        // otherwise the status is reset to empty so a recycled row does not show the previous
        // user's status.
        if (!vo.isLogin) {
            headerImg.setUserStatus(YbApplication.getInstance().getString(R.string.not_activited));
        } else {
            headerImg.setUserStatus("");
        }

        titleTv.setText(vo.getName());

        // Post level and department name each use GONE when empty, so rows without them collapse
        // instead of leaving blank space, and each bind sets visibility again for recycled rows.
        if (!TextUtils.isEmpty(vo.postLevel)) {
            userTitleTv.setVisibility(View.VISIBLE);
            userTitleTv.setText(vo.postLevel);
        } else {
            userTitleTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(vo.deptName)) {
            deptNameTv.setVisibility(View.VISIBLE);
            deptNameTv.setText(vo.deptName);
        } else {
            deptNameTv.setVisibility(View.GONE);
        }
    }
}
