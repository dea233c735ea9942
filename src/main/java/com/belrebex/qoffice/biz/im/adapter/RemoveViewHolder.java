/*
 * Holds the avatar and name views for RemovePersonAdapter, which fills them right after
 * construction.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;

class RemoveViewHolder extends RecyclerView.ViewHolder {

    AvatarImageView imageView;

    TextView name;

    public RemoveViewHolder(View itemView) {
        super(itemView);
    }
}
