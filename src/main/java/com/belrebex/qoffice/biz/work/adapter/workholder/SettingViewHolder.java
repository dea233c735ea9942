/*
 * Wraps an item view in a RecyclerView holder with no bound fields or behaviour of its own.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SettingViewHolder extends RecyclerView.ViewHolder {
    public SettingViewHolder(View itemView) {
        super(itemView);
    }
}
