/*
 * Adds a check-mark click callback to the holder click callback.
 */
package com.belrebex.qoffice.biz.selector.imaging.widget;

import android.support.v7.widget.RecyclerView;

public interface IMGGalleryHolderCallback extends IMGViewHolderCallback {

    void onCheckClick(RecyclerView.ViewHolder holder);

}
