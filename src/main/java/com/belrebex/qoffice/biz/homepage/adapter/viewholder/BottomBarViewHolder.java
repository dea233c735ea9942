/*
 * Plain holder for a bottom-bar row; the activity argument is accepted but not kept.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BottomBarViewHolder extends RecyclerView.ViewHolder {
    public BottomBarViewHolder(Activity activity, View itemView) {
        super(itemView);
    }
}
