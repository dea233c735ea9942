/*
 * Adds the banner image field and the search bar click on top of the parent binding. The parent
 * binds its own views first, and unbind clears this level before calling the parent's unbind.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.uban.R;

public class BannerAppsViewHolder_ViewBinding extends FunctionViewHolder_ViewBinding {
    /**
     * Kept apart from the parent's target so this level can detect a repeated unbind on its own.
     */
    private BannerAppsViewHolder target;

    private View searchBarView;

    @UiThread
    public BannerAppsViewHolder_ViewBinding(final BannerAppsViewHolder target, View source) {
        super(target, source);

        this.target = target;

        target.sdvTopPic = Utils.findRequiredViewAsType(source, R.id.sdv_top_pic, "field 'sdvTopPic'", SimpleDraweeView.class);
        View view = Utils.findRequiredView(source, R.id.search_bar, "method 'onViewClicked'");
        searchBarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BannerAppsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdvTopPic = null;

        searchBarView.setOnClickListener(null);
        searchBarView = null;

        // The parent is unbound last, after this level's field and listener are cleared.
        super.unbind();
    }
}
