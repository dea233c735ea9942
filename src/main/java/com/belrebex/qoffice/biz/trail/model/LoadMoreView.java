/*
 * Switches a load-more footer between its text and a progress bar, so exactly one of the two is
 * visible after either call.
 */
package com.belrebex.qoffice.biz.trail.model;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadMoreView {

    TextView txtLoadMore;
    ProgressBar mProgressBar;

    public LoadMoreView(TextView txtLoadMore, ProgressBar mProgressBar) {
        this.txtLoadMore = txtLoadMore;
        this.mProgressBar = mProgressBar;
    }


    /**
     * Hides the text with GONE, so it takes no space, and shows the progress bar in its place.
     */
    public void showLoad() {
        txtLoadMore.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    public void hideLoad() {
        txtLoadMore.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }
}
