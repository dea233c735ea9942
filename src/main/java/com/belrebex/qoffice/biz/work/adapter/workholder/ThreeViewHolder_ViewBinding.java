/*
 * Looks up the twelve views a ThreeViewHolder uses, four for its data block and eight for its two
 * shortcut slots, after the parent binding has been given the same holder and view, and clears the
 * same twelve on unbind before calling the parent. tv_name and tv_desc come from the
 * com.belrebex.hwm resource class and the rest from com.belrebex.uban, matching the holder's own
 * BindView ids.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.hwm.R;

public class ThreeViewHolder_ViewBinding extends BaseSceneHolder_ViewBinding {
  /**
   * Holder being filled; unbind sets it to null to mark the binding as spent.
   */
  private ThreeViewHolder target;

  @UiThread
  public ThreeViewHolder_ViewBinding(ThreeViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // A missing or wrongly typed view makes the lookup throw an IllegalStateException that names
    // the quoted field, so the layout must hold all twelve ids.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mLlDataContainer = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.ll_data_container, "field 'mLlDataContainer'", LinearLayout.class);
    target.mSdvBg1 = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.sdv_bg1, "field 'mSdvBg1'", SimpleDraweeView.class);
    target.mSdvIcon1 = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.sdv_icon1, "field 'mSdvIcon1'", SimpleDraweeView.class);
    target.mTvName1 = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_name1, "field 'mTvName1'", TextView.class);
    target.mSdvBg2 = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.sdv_bg2, "field 'mSdvBg2'", SimpleDraweeView.class);
    target.mSdvIcon2 = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.sdv_icon2, "field 'mSdvIcon2'", SimpleDraweeView.class);
    target.mTvName2 = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_name2, "field 'mTvName2'", TextView.class);
    target.mLlShortcutContainer2 = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.ll_shortcut_container2, "field 'mLlShortcutContainer2'", LinearLayout.class);
    target.mLlShortcutContainer1 = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.ll_shortcut_container1, "field 'mLlShortcutContainer1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ThreeViewHolder target = this.target;
    // Calling unbind twice fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvNumber = null;
    target.mTvDesc = null;
    target.mLlDataContainer = null;
    target.mSdvBg1 = null;
    target.mSdvIcon1 = null;
    target.mTvName1 = null;
    target.mSdvBg2 = null;
    target.mSdvIcon2 = null;
    target.mTvName2 = null;
    target.mLlShortcutContainer2 = null;
    target.mLlShortcutContainer1 = null;

    // The parent clears its own fields only after this class has cleared its twelve.
    super.unbind();
  }
}
