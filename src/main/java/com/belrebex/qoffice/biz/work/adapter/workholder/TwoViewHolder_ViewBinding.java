/*
 * Binds the two-slot card holder's eight view fields from its item view and clears them again. The
 * constructor first lets the base binding fill the fields shared with BaseSceneHolder, then looks
 * up each slot's background, icon, name and shortcut container by id. Unbind reverses this,
 * nulling the same fields before handing over to the base unbind.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.uban.R;

public class TwoViewHolder_ViewBinding extends BaseSceneHolder_ViewBinding {
    /**
     * Holds the bound holder until unbind; null afterwards marks the binding as cleared.
     */
    private TwoViewHolder target;

    @UiThread
    public TwoViewHolder_ViewBinding(TwoViewHolder target, View source) {
        super(target, source);
        this.target = target;
        // Each lookup requires the view to exist with the given type, so a layout missing one of
        // these ids fails here, when the binding is built, rather than later when a slot is bound.
        target.mSdvBg1 = Utils.findRequiredViewAsType(source, R.id.sdv_bg1, "field 'mSdvBg1'", SimpleDraweeView.class);
        target.mSdvIcon1 = Utils.findRequiredViewAsType(source, R.id.sdv_icon1, "field 'mSdvIcon1'", SimpleDraweeView.class);
        target.mTvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'mTvName1'", TextView.class);
        target.mLlShortcutContainer1 = Utils.findRequiredViewAsType(source, R.id.ll_shortcut_container1, "field 'mLlShortcutContainer1'", LinearLayout.class);
        target.mSdvBg2 = Utils.findRequiredViewAsType(source, R.id.sdv_bg2, "field 'mSdvBg2'", SimpleDraweeView.class);
        target.mSdvIcon2 = Utils.findRequiredViewAsType(source, R.id.sdv_icon2, "field 'mSdvIcon2'", SimpleDraweeView.class);
        target.mTvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'mTvName2'", TextView.class);
        target.mLlShortcutContainer2 = Utils.findRequiredViewAsType(source, R.id.ll_shortcut_container2, "field 'mLlShortcutContainer2'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TwoViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSdvBg1 = null;
        target.mSdvIcon1 = null;
        target.mTvName1 = null;
        target.mLlShortcutContainer1 = null;
        target.mSdvBg2 = null;
        target.mSdvIcon2 = null;
        target.mTvName2 = null;
        target.mLlShortcutContainer2 = null;

        // The base fields are cleared last, after this class's own.
        super.unbind();
    }
}
