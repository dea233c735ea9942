/*
 * Wires the nine views of PortalWorkbenchAdapter.TwoViewHolder (two icons, two names, two
 * containers and the three scene views) from the inflated row, and clears them again.
 * Construction, triggered by ButterKnife.bind in the holder, fills each field by id from source;
 * unbind nulls them all and may run only once.
 */
package com.belrebex.qoffice.biz.homepage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.uban.R;

public class PortalWorkbenchAdapter$TwoViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private PortalWorkbenchAdapter.TwoViewHolder target;

    @UiThread
    public PortalWorkbenchAdapter$TwoViewHolder_ViewBinding(PortalWorkbenchAdapter.TwoViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type throws IllegalStateException naming the field, so
        // a wrong layout fails at holder creation.
        target.mSdvIcon1 = Utils.findRequiredViewAsType(source, R.id.sdv_icon1, "field 'mSdvIcon1'", SimpleDraweeView.class);
        target.mTvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'mTvName1'", TextView.class);
        target.mSdvIcon2 = Utils.findRequiredViewAsType(source, R.id.sdv_icon2, "field 'mSdvIcon2'", SimpleDraweeView.class);
        target.mTvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'mTvName2'", TextView.class);
        target.mLlContainer1 = Utils.findRequiredView(source, R.id.ll_container1, "field 'mLlContainer1'");
        target.mLlContainer2 = Utils.findRequiredView(source, R.id.ll_container2, "field 'mLlContainer2'");
        target.mSdvScene = Utils.findRequiredViewAsType(source, R.id.sdv_scene, "field 'mSdvScene'", SimpleDraweeView.class);
        target.mTvSceneName = Utils.findRequiredViewAsType(source, R.id.tv_scene_name, "field 'mTvSceneName'", TextView.class);
        target.mRlSceneContainer = Utils.findRequiredView(source, R.id.rl_scene_container, "field 'mRlSceneContainer'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PortalWorkbenchAdapter.TwoViewHolder target = this.target;
        // Calling unbind twice throws rather than clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSdvIcon1 = null;
        target.mTvName1 = null;
        target.mSdvIcon2 = null;
        target.mTvName2 = null;
        target.mLlContainer1 = null;
        target.mLlContainer2 = null;
        target.mSdvScene = null;
        target.mTvSceneName = null;
        target.mRlSceneContainer = null;
    }
}
