/*
 * Callback through which a RecyclerView holder reports a click on itself.
 */
package com.belrebex.qoffice.biz.selector.imaging.widget;

import android.support.v7.widget.RecyclerView;

public interface IMGViewHolderCallback {

    void onViewHolderClick(RecyclerView.ViewHolder holder);

}
