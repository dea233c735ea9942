/*
 * Binds FourViewHolder's sixteen view fields for four slots, each a background image, an icon
 * image, a name text and a LinearLayout container, from ids looked up in the holder's item view,
 * after the base binding has bound its own fields. unbind reverses this by clearing the four
 * slots' fields and then letting the base binding clear its fields, so the holder's views must not
 * be used after unbind.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.uban.R;

public class FourViewHolder_ViewBinding extends BaseSceneHolder_ViewBinding {
  /**
   * Holder being filled; set to null on the first unbind so that a second unbind can be detected.
   */
  private FourViewHolder target;

  @UiThread
  public FourViewHolder_ViewBinding(FourViewHolder target, View source) {
    // The base binding runs first, so its fields are already set before the slot fields below are
    // looked up.
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or the view is not of
    // the given type, so the layout must hold all sixteen ids.
    target.mSdvBg1 = Utils.findRequiredViewAsType(source, R.id.sdv_bg1, "field 'mSdvBg1'", SimpleDraweeView.class);
    target.mSdvIcon1 = Utils.findRequiredViewAsType(source, R.id.sdv_icon1, "field 'mSdvIcon1'", SimpleDraweeView.class);
    target.mTvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'mTvName1'", TextView.class);
    target.mSdvBg3 = Utils.findRequiredViewAsType(source, R.id.sdv_bg3, "field 'mSdvBg3'", SimpleDraweeView.class);
    target.mSdvIcon3 = Utils.findRequiredViewAsType(source, R.id.sdv_icon3, "field 'mSdvIcon3'", SimpleDraweeView.class);
    target.mTvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'mTvName3'", TextView.class);
    target.mLlShortcutContainer3 = Utils.findRequiredViewAsType(source, R.id.ll_shortcut_container3, "field 'mLlShortcutContainer3'", LinearLayout.class);
    target.mLlShortcutContainer1 = Utils.findRequiredViewAsType(source, R.id.ll_shortcut_container1, "field 'mLlShortcutContainer1'", LinearLayout.class);
    target.mSdvBg2 = Utils.findRequiredViewAsType(source, R.id.sdv_bg2, "field 'mSdvBg2'", SimpleDraweeView.class);
    target.mSdvIcon2 = Utils.findRequiredViewAsType(source, R.id.sdv_icon2, "field 'mSdvIcon2'", SimpleDraweeView.class);
    target.mTvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'mTvName2'", TextView.class);
    target.mSdvBg4 = Utils.findRequiredViewAsType(source, R.id.sdv_bg4, "field 'mSdvBg4'", SimpleDraweeView.class);
    target.mSdvIcon4 = Utils.findRequiredViewAsType(source, R.id.sdv_icon4, "field 'mSdvIcon4'", SimpleDraweeView.class);
    target.mTvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'mTvName4'", TextView.class);
    target.mLlShortcutContainer4 = Utils.findRequiredViewAsType(source, R.id.ll_shortcut_container4, "field 'mLlShortcutContainer4'", LinearLayout.class);
    target.mLlShortcutContainer2 = Utils.findRequiredViewAsType(source, R.id.ll_shortcut_container2, "field 'mLlShortcutContainer2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FourViewHolder target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSdvBg1 = null;
    target.mSdvIcon1 = null;
    target.mTvName1 = null;
    target.mSdvBg3 = null;
    target.mSdvIcon3 = null;
    target.mTvName3 = null;
    target.mLlShortcutContainer3 = null;
    target.mLlShortcutContainer1 = null;
    target.mSdvBg2 = null;
    target.mSdvIcon2 = null;
    target.mTvName2 = null;
    target.mSdvBg4 = null;
    target.mSdvIcon4 = null;
    target.mTvName4 = null;
    target.mLlShortcutContainer4 = null;
    target.mLlShortcutContainer2 = null;

    // Base fields are cleared last, after this class's target reference is already null.
    super.unbind();
  }
}
