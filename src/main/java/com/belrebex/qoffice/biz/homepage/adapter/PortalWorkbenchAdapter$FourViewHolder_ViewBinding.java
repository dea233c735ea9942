/*
 * Wires the fifteen views of PortalWorkbenchAdapter.FourViewHolder (four icons, four names, four
 * containers and the three scene views) from the inflated row, and clears them again. The
 * constructor runs through ButterKnife.bind in the holder's constructor, looks each view up by id
 * in source and stores it in the matching holder field. unbind drops all those references by
 * setting every field to null, and may be called only once per binding.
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

public class PortalWorkbenchAdapter$FourViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; unbind sets this to null, which marks the binding as cleared.
     */
    private PortalWorkbenchAdapter.FourViewHolder target;

    @UiThread
    public PortalWorkbenchAdapter$FourViewHolder_ViewBinding(PortalWorkbenchAdapter.FourViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent from source or
        // the view has a different type, and the quoted field name goes into that message; a
        // layout missing any of these ids therefore fails as soon as the holder is created.
        target.mSdvIcon1 = Utils.findRequiredViewAsType(source, R.id.sdv_icon1, "field 'mSdvIcon1'", SimpleDraweeView.class);
        target.mTvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'mTvName1'", TextView.class);
        target.mSdvIcon3 = Utils.findRequiredViewAsType(source, R.id.sdv_icon3, "field 'mSdvIcon3'", SimpleDraweeView.class);
        target.mTvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'mTvName3'", TextView.class);
        target.mSdvIcon2 = Utils.findRequiredViewAsType(source, R.id.sdv_icon2, "field 'mSdvIcon2'", SimpleDraweeView.class);
        target.mTvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'mTvName2'", TextView.class);
        target.mSdvIcon4 = Utils.findRequiredViewAsType(source, R.id.sdv_icon4, "field 'mSdvIcon4'", SimpleDraweeView.class);
        target.mTvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'mTvName4'", TextView.class);
        // The containers are stored as plain View because the holder only toggles their visibility
        // and click listener.
        target.mLlContainer1 = Utils.findRequiredView(source, R.id.ll_container1, "field 'mLlContainer1'");
        target.mLlContainer2 = Utils.findRequiredView(source, R.id.ll_container2, "field 'mLlContainer2'");
        target.mLlContainer3 = Utils.findRequiredView(source, R.id.ll_container3, "field 'mLlContainer3'");
        target.mLlContainer4 = Utils.findRequiredView(source, R.id.ll_container4, "field 'mLlContainer4'");
        target.mSdvScene = Utils.findRequiredViewAsType(source, R.id.sdv_scene, "field 'mSdvScene'", SimpleDraweeView.class);
        target.mTvSceneName = Utils.findRequiredViewAsType(source, R.id.tv_scene_name, "field 'mTvSceneName'", TextView.class);
        target.mRlSceneContainer = Utils.findRequiredView(source, R.id.rl_scene_container, "field 'mRlSceneContainer'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PortalWorkbenchAdapter.FourViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the holder no longer keeps any of the row's views reachable.
        target.mSdvIcon1 = null;
        target.mTvName1 = null;
        target.mSdvIcon3 = null;
        target.mTvName3 = null;
        target.mSdvIcon2 = null;
        target.mTvName2 = null;
        target.mSdvIcon4 = null;
        target.mTvName4 = null;
        target.mLlContainer1 = null;
        target.mLlContainer2 = null;
        target.mLlContainer3 = null;
        target.mLlContainer4 = null;
        target.mSdvScene = null;
        target.mTvSceneName = null;
        target.mRlSceneContainer = null;
    }
}
