/*
 * Row holder for the end-of-list item. It only wraps the given view.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class NoMoreHolder extends RecyclerView.ViewHolder {

    public NoMoreHolder(View itemView) {
        super(itemView);
    }
}
