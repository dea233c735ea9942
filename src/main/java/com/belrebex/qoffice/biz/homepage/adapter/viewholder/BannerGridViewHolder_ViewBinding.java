/*
 * Binds the grid holder's single required banner view on construction and clears it in unbind,
 * which throws if called a second time.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.component.widget.rollviewpager.RollPagerView;
import com.belrebex.hwm.R;

public class BannerGridViewHolder_ViewBinding implements Unbinder {
    private BannerGridViewHolder target;

    @UiThread
    public BannerGridViewHolder_ViewBinding(BannerGridViewHolder target, View source) {
        this.target = target;

        // Fails with an error naming the field if the layout lacks banner_view or if that view is
        // not a RollPagerView.
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", RollPagerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BannerGridViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerView = null;
    }
}
