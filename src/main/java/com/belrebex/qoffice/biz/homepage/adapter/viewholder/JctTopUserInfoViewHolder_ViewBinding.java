/*
 * Connects JctTopUserInfoViewHolder's background, avatar, name, department and four count/label
 * pairs to views in a given root. The constructor looks up and assigns each view, and unbind
 * clears all of them again.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.uban.R;

public class JctTopUserInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private JctTopUserInfoViewHolder target;

  @UiThread
  public JctTopUserInfoViewHolder_ViewBinding(JctTopUserInfoViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the expected type,
    // naming the field in the message. A layout that lacks any of these views therefore fails at
    // bind time.
    target.sdvBg = Utils.findRequiredViewAsType(source, R.id.sdv_bg, "field 'sdvBg'", SimpleDraweeView.class);
    target.mAivHeader = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'mAivHeader'", AvatarImageView.class);
    // Only the name view id comes from the com.belrebex.hwm resources; every other id comes from
    // com.belrebex.uban.
    target.tvName = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGrid = Utils.findRequiredViewAsType(source, R.id.tv_grid, "field 'tvGrid'", TextView.class);
    // Counters and their labels are bound in pairs, one pair for each status value the holder
    // fills.
    target.tvCount1 = Utils.findRequiredViewAsType(source, R.id.tv_count1, "field 'tvCount1'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvCount2 = Utils.findRequiredViewAsType(source, R.id.tv_count2, "field 'tvCount2'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvCount3 = Utils.findRequiredViewAsType(source, R.id.tv_count3, "field 'tvCount3'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tvCount4 = Utils.findRequiredViewAsType(source, R.id.tv_count4, "field 'tvCount4'", TextView.class);
    target.tvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tvName4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JctTopUserInfoViewHolder target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the views.
    target.sdvBg = null;
    target.mAivHeader = null;
    target.tvName = null;
    target.tvGrid = null;
    target.tvCount1 = null;
    target.tvName1 = null;
    target.tvCount2 = null;
    target.tvName2 = null;
    target.tvCount3 = null;
    target.tvName3 = null;
    target.tvCount4 = null;
    target.tvName4 = null;
  }
}
