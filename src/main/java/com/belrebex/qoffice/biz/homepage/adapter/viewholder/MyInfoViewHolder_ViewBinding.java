/*
 * Connects MyInfoViewHolder's avatar and name fields to views in the item layout; unbind sets both
 * back to null. Both lookups are required, so a layout missing either id fails at bind time.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.uban.R;

public class MyInfoViewHolder_ViewBinding implements Unbinder {
  private MyInfoViewHolder target;

  @UiThread
  public MyInfoViewHolder_ViewBinding(MyInfoViewHolder target, View source) {
    this.target = target;

    target.mAivHeader = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'mAivHeader'", AvatarImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAivHeader = null;
    target.tvName = null;
  }
}
