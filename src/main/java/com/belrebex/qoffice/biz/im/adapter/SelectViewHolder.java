/*
 * Holds one RecyclerView row view; its group avatar and single avatar fields stay null until a
 * caller assigns them.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;

class SelectViewHolder extends RecyclerView.ViewHolder {

    GroupAvatarItemView groupView;
    AvatarImageView imageView;

    public SelectViewHolder(View itemView) {
        super(itemView);
    }
}
