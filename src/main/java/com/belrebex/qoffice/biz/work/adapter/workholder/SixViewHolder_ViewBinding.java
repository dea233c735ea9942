/*
 * Looks up the twenty-four views of a SixViewHolder's six shortcut slots in the item view and
 * stores them on the holder, after the parent binding has been given the same holder and view.
 * unbind reverses this: it nulls the same twenty-four fields, then calls the parent so the base
 * fields are cleared too. Lookups run in no slot order, which is harmless because each one stands
 * alone.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.uban.R;

public class SixViewHolder_ViewBinding extends BaseSceneHolder_ViewBinding {
  /**
   * Holder being filled; kept only until unbind, which sets it to null.
   */
  private SixViewHolder target;

  @UiThread
  public SixViewHolder_ViewBinding(SixViewHolder target, View source) {
    // The parent binding receives the same holder and view before any slot field is set.
    super(target, source);

    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field when the view is missing
    // or of another type, so the layout must hold all twenty-four ids, every one taken from the
    // com.belrebex.uban resource class.
    target.mSdvBg1 = Utils.findRequiredViewAsType(source, R.id.sdv_bg1, "field 'mSdvBg1'", SimpleDraweeView.class);
    target.mSdvIcon1 = Utils.findRequiredViewAsType(source, R.id.sdv_icon1, "field 'mSdvIcon1'", SimpleDraweeView.class);
    target.mTvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'mTvName1'", TextView.class);
    target.mSdvBg3 = Utils.findRequiredViewAsType(source, R.id.sdv_bg3, "field 'mSdvBg3'", SimpleDraweeView.class);
    target.mSdvIcon3 = Utils.findRequiredViewAsType(source, R.id.sdv_icon3, "field 'mSdvIcon3'", SimpleDraweeView.class);
    target.mTvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'mTvName3'", TextView.class);
    target.mLlShortcutContainer3 = Utils.findRequiredViewAsType(source, R.id.ll_shortcut_container3, "field 'mLlShortcutContainer3'", LinearLayout.class);
    target.mSdvBg5 = Utils.findRequiredViewAsType(source, R.id.sdv_bg5, "field 'mSdvBg5'", SimpleDraweeView.class);
    target.mSdvIcon5 = Utils.findRequiredViewAsType(source, R.id.sdv_icon5, "field 'mSdvIcon5'", SimpleDraweeView.class);
    target.mTvName5 = Utils.findRequiredViewAsType(source, R.id.tv_name5, "field 'mTvName5'", TextView.class);
    target.mLlShortcutContainer5 = Utils.findRequiredViewAsType(source, R.id.ll_shortcut_container5, "field 'mLlShortcutContainer5'", LinearLayout.class);
    target.mLlShortcutContainer1 = Utils.findRequiredViewAsType(source, R.id.ll_shortcut_container1, "field 'mLlShortcutContainer1'", LinearLayout.class);
    target.mSdvBg2 = Utils.findRequiredViewAsType(source, R.id.sdv_bg2, "field 'mSdvBg2'", SimpleDraweeView.class);
    target.mSdvIcon2 = Utils.findRequiredViewAsType(source, R.id.sdv_icon2, "field 'mSdvIcon2'", SimpleDraweeView.class);
    target.mTvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'mTvName2'", TextView.class);
    target.mSdvBg4 = Utils.findRequiredViewAsType(source, R.id.sdv_bg4, "field 'mSdvBg4'", SimpleDraweeView.class);
    target.mSdvIcon4 = Utils.findRequiredViewAsType(source, R.id.sdv_icon4, "field 'mSdvIcon4'", SimpleDraweeView.class);
    target.mTvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'mTvName4'", TextView.class);
    target.mLlShortcutContainer4 = Utils.findRequiredViewAsType(source, R.id.ll_shortcut_container4, "field 'mLlShortcutContainer4'", LinearLayout.class);
    target.mSdvBg6 = Utils.findRequiredViewAsType(source, R.id.sdv_bg6, "field 'mSdvBg6'", SimpleDraweeView.class);
    target.mSdvIcon6 = Utils.findRequiredViewAsType(source, R.id.sdv_icon6, "field 'mSdvIcon6'", SimpleDraweeView.class);
    target.mTvName6 = Utils.findRequiredViewAsType(source, R.id.tv_name6, "field 'mTvName6'", TextView.class);
    target.mLlShortcutContainer6 = Utils.findRequiredViewAsType(source, R.id.ll_shortcut_container6, "field 'mLlShortcutContainer6'", LinearLayout.class);
    target.mLlShortcutContainer2 = Utils.findRequiredViewAsType(source, R.id.ll_shortcut_container2, "field 'mLlShortcutContainer2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SixViewHolder target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the binding's own reference first marks it as spent; the local copy is still used to
    // clear the holder's fields.
    this.target = null;

    target.mSdvBg1 = null;
    target.mSdvIcon1 = null;
    target.mTvName1 = null;
    target.mSdvBg3 = null;
    target.mSdvIcon3 = null;
    target.mTvName3 = null;
    target.mLlShortcutContainer3 = null;
    target.mSdvBg5 = null;
    target.mSdvIcon5 = null;
    target.mTvName5 = null;
    target.mLlShortcutContainer5 = null;
    target.mLlShortcutContainer1 = null;
    target.mSdvBg2 = null;
    target.mSdvIcon2 = null;
    target.mTvName2 = null;
    target.mSdvBg4 = null;
    target.mSdvIcon4 = null;
    target.mTvName4 = null;
    target.mLlShortcutContainer4 = null;
    target.mSdvBg6 = null;
    target.mSdvIcon6 = null;
    target.mTvName6 = null;
    target.mLlShortcutContainer6 = null;
    target.mLlShortcutContainer2 = null;

    // The parent is cleared last, after this class has released every slot view.
    super.unbind();
  }
}
