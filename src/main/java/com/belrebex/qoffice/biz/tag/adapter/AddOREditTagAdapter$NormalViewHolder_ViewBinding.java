/*
 * Finds the avatar and title views in a member row and assigns them to NormalViewHolder's fields,
 * and unbind releases them again; both ids come from the hwm resource class.
 */
package com.belrebex.qoffice.biz.tag.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.hwm.R;

public class AddOREditTagAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private AddOREditTagAdapter.NormalViewHolder target;

  @UiThread
  public AddOREditTagAdapter$NormalViewHolder_ViewBinding(
      AddOREditTagAdapter.NormalViewHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatar'", AvatarImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOREditTagAdapter.NormalViewHolder target = this.target;
    // The field is cleared just below, so calling unbind twice throws rather than clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nameTv = null;
  }
}
