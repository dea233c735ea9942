/*
 * Shows at most five administrator users in a RecyclerView, plus one extra "more" row when the
 * list holds more than five. getItemCount returns the row count and also sets the haveMore flag,
 * and onBindViewHolder reads that flag to pick the more row. Every row, whether a user or the more
 * row, opens DiskSpaceAdminList with the whole list when clicked.
 */
package com.belrebex.qoffice.biz.clouddisk.index.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.clouddisk.index.DiskSpaceAdminList;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.uban.R;

import java.util.ArrayList;

public class DiskSpaceAdminAdapter extends RecyclerView.Adapter<DiskSpaceAdminAdapter.MViewHolder> {
    private Context                mContext;
    /**
     * Replaced by the constructor with the caller's own list reference, so later changes the
     * caller makes to that list show up here.
     */
    private ArrayList<UserVo> adminInfos = new ArrayList<>();
    /**
     * Written only by getItemCount, so it always matches the list size seen at the last count.
     */
    private boolean                haveMore = false;

    public DiskSpaceAdminAdapter(Context context, ArrayList<UserVo> adminInfos) {
        this.mContext = context;
        this.adminInfos = adminInfos;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_admin, parent, false);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, final int position) {
        // With 8 admins, getItemCount gives 6, and position 5 becomes the more row. Positions 0 to
        // 4 show admins 0 to 4, and the rest are reached only through the full list.
        if (haveMore && position == getItemCount() - 1) {
            holder.tvName.setVisibility(View.GONE);
            holder.imgAvatar.setVisibility(View.GONE);
            holder.moreBtn.setVisibility(View.VISIBLE);
        } else {
            UserVo userInfo = adminInfos.get(position);
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvName.setText(userInfo.name);
            holder.imgAvatar.setVisibility(View.VISIBLE);
            holder.imgAvatar.setAvatar(userInfo.name, String.valueOf(userInfo.uid));
            holder.moreBtn.setVisibility(View.GONE);
        }
        // A new listener is set on every bind, so a recycled row never keeps the click target of
        // its previous position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DiskSpaceAdminList.start(mContext, adminInfos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reset on every call so that a list that shrinks to five or fewer users no longer shows
        // the more row.
        haveMore = false;
        if (CollectionsUtil.isNotEmpty(adminInfos)) {
            if (adminInfos.size() > 5) {
                haveMore = true;
                return 5 + 1;//多出的加一个更多按钮
            } else
                return adminInfos.size();
        }
        return 0;
    }

    class MViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.more_btn)
        FontIcon moreBtn;
        @BindView(com.belrebex.hwm.R.id.img_avatar)
        AvatarImageView imgAvatar;
        @BindView(com.belrebex.hwm.R.id.tv_name)
        TextView tvName;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;

        MViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
