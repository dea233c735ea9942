/*
 * Holds one row view for a RecyclerView; the constructor leaves the textView field unassigned, so
 * it stays null until something sets it.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

class BranchViewHolder extends RecyclerView.ViewHolder {

    TextView textView;

    public BranchViewHolder(View itemView) {
        super(itemView);
    }
}
