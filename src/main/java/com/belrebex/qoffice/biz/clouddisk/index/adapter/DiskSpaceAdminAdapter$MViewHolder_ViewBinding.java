/*
 * Fills the four view fields of a DiskSpaceAdminAdapter.MViewHolder from an inflated row and
 * clears them again on unbind. The constructor looks up each id in the source view and fails at
 * once if a view is missing or has the wrong class. unbind drops the holder reference before
 * nulling the fields, so each binding can be cleared exactly once.
 */
package com.belrebex.qoffice.biz.clouddisk.index.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.uban.R;

public class DiskSpaceAdminAdapter$MViewHolder_ViewBinding implements Unbinder {
  private DiskSpaceAdminAdapter.MViewHolder target;

  @UiThread
  public DiskSpaceAdminAdapter$MViewHolder_ViewBinding(DiskSpaceAdminAdapter.MViewHolder target,
      View source) {
    this.target = target;

    target.moreBtn = Utils.findRequiredViewAsType(source, R.id.more_btn, "field 'moreBtn'", FontIcon.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.img_avatar, "field 'imgAvatar'", AvatarImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tv_name, "field 'tvName'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiskSpaceAdminAdapter.MViewHolder target = this.target;
    // A second unbind finds the reference already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreBtn = null;
    target.imgAvatar = null;
    target.tvName = null;
    target.itemLayout = null;
  }
}
