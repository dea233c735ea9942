/*
 * Wires FiveViewHolder's fields to its layout on top of the scene-holder binding. The super call
 * binds the parent's fields first. Each lookup here then finds a required view by id and casts it,
 * failing with an exception if the view is missing or of the wrong type. tv_desc and tv_name come
 * from the com.belrebex.hwm resource class and the rest from this module's, so the layout must
 * carry those ids. unbind nulls every field of this class and then hands over to the parent's
 * unbind.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.uban.R;

public class FiveViewHolder_ViewBinding extends BaseSceneHolder_ViewBinding {
  private FiveViewHolder target;

  @UiThread
  public FiveViewHolder_ViewBinding(FiveViewHolder target, View source) {
    super(target, source);

    // Kept apart from the parent's target, so each level clears and checks only its own fields.
    this.target = target;

    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mSdvBg3 = Utils.findRequiredViewAsType(source, R.id.sdv_bg3, "field 'mSdvBg3'", SimpleDraweeView.class);
    target.mSdvIcon3 = Utils.findRequiredViewAsType(source, R.id.sdv_icon3, "field 'mSdvIcon3'", SimpleDraweeView.class);
    target.mTvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'mTvName3'", TextView.class);
    target.mLlShortcutContainer3 = Utils.findRequiredViewAsType(source, R.id.ll_shortcut_container3, "field 'mLlShortcutContainer3'", LinearLayout.class);
    // The data container, together with the name, number and description views, receives the
    // single data entry that FiveViewHolder binds.
    target.mLlDataContainer = Utils.findRequiredViewAsType(source, R.id.ll_data_container, "field 'mLlDataContainer'", LinearLayout.class);
    target.mSdvBg1 = Utils.findRequiredViewAsType(source, R.id.sdv_bg1, "field 'mSdvBg1'", SimpleDraweeView.class);
    target.mSdvIcon1 = Utils.findRequiredViewAsType(source, R.id.sdv_icon1, "field 'mSdvIcon1'", SimpleDraweeView.class);
    target.mTvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'mTvName1'", TextView.class);
    target.mSdvBg2 = Utils.findRequiredViewAsType(source, R.id.sdv_bg2, "field 'mSdvBg2'", SimpleDraweeView.class);
    target.mSdvIcon2 = Utils.findRequiredViewAsType(source, R.id.sdv_icon2, "field 'mSdvIcon2'", SimpleDraweeView.class);
    target.mTvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'mTvName2'", TextView.class);
    target.mLlShortcutContainer2 = Utils.findRequiredViewAsType(source, R.id.ll_shortcut_container2, "field 'mLlShortcutContainer2'", LinearLayout.class);
    target.mSdvBg4 = Utils.findRequiredViewAsType(source, R.id.sdv_bg4, "field 'mSdvBg4'", SimpleDraweeView.class);
    target.mSdvIcon4 = Utils.findRequiredViewAsType(source, R.id.sdv_icon4, "field 'mSdvIcon4'", SimpleDraweeView.class);
    target.mTvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'mTvName4'", TextView.class);
    target.mLlShortcutContainer4 = Utils.findRequiredViewAsType(source, R.id.ll_shortcut_container4, "field 'mLlShortcutContainer4'", LinearLayout.class);
    target.mLlShortcutContainer1 = Utils.findRequiredViewAsType(source, R.id.ll_shortcut_container1, "field 'mLlShortcutContainer1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FiveViewHolder target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference means the holder no longer keeps the old layout's views reachable.
    target.mTvNumber = null;
    target.mTvDesc = null;
    target.mTvName = null;
    target.mSdvBg3 = null;
    target.mSdvIcon3 = null;
    target.mTvName3 = null;
    target.mLlShortcutContainer3 = null;
    target.mLlDataContainer = null;
    target.mSdvBg1 = null;
    target.mSdvIcon1 = null;
    target.mTvName1 = null;
    target.mSdvBg2 = null;
    target.mSdvIcon2 = null;
    target.mTvName2 = null;
    target.mLlShortcutContainer2 = null;
    target.mSdvBg4 = null;
    target.mSdvIcon4 = null;
    target.mTvName4 = null;
    target.mLlShortcutContainer4 = null;
    target.mLlShortcutContainer1 = null;

    // The parent's fields are cleared last, after this class's own.
    super.unbind();
  }
}
