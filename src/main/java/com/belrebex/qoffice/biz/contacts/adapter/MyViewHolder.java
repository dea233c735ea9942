/*
 * Bare RecyclerView row holder with an avatar field that the constructor never assigns, so it
 * stays null until set.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belrebex.base.core.widget.avatar.AvatarImageView;

class MyViewHolder extends RecyclerView.ViewHolder{

    AvatarImageView imageView;

    public MyViewHolder(View itemView) {
        super(itemView);
    }
}
