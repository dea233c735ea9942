package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * White spacer row of the work list; it shows nothing.
 */
public class PlaceHolderWhiteHolder extends RecyclerView.ViewHolder {

    public PlaceHolderWhiteHolder(View itemView) {
        super(itemView);
    }
}
