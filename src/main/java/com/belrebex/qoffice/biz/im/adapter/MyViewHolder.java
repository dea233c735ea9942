/*
 * RecyclerView row holder with an avatar view field that the constructor leaves unset.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belrebex.base.core.widget.avatar.AvatarImageView;

class MyViewHolder extends RecyclerView.ViewHolder {
    AvatarImageView imageView;

    public MyViewHolder(View itemView) {
        super(itemView);

    }

}
