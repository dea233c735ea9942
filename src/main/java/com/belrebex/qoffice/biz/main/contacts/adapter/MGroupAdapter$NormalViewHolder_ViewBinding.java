/*
 * Adds the avatar view to the common group row binding: the superclass constructor binds name,
 * count and label first, then the avatar is looked up here.
 */
package com.belrebex.qoffice.biz.main.contacts.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.hwm.R;

public class MGroupAdapter$NormalViewHolder_ViewBinding extends MGroupAdapter$CommonViewHolder_ViewBinding {
  /**
   * Own copy of the holder, since the superclass keeps its target private.
   */
  private MGroupAdapter.NormalViewHolder target;

  @UiThread
  public MGroupAdapter$NormalViewHolder_ViewBinding(MGroupAdapter.NormalViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.groupAvatarItemView = Utils.findRequiredViewAsType(source, R.id.group_avatar, "field 'groupAvatarItemView'", GroupAvatarItemView.class);
  }

  @Override
  public void unbind() {
    MGroupAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupAvatarItemView = null;

    // Called after the avatar is cleared so the common fields are released too.
    super.unbind();
  }
}
