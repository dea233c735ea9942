/*
 * Adds the avatar view on top of the shared group row binding. The parent constructor binds the
 * four shared fields first, then this one binds the avatar. Unbind runs in the reverse order: it
 * clears the avatar and then hands over to the parent.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.hwm.R;

public class MyGroupAdapter$NormalViewHolder_ViewBinding extends MyGroupAdapter$CommonViewHolder_ViewBinding {
  /**
   * Kept apart from the parent's private field, with its own type and its own released check.
   */
  private MyGroupAdapter.NormalViewHolder target;

  @UiThread
  public MyGroupAdapter$NormalViewHolder_ViewBinding(MyGroupAdapter.NormalViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.groupAvatarItemView = Utils.findRequiredViewAsType(source, R.id.group_avatar, "field 'groupAvatarItemView'", GroupAvatarItemView.class);
  }

  @Override
  public void unbind() {
    MyGroupAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupAvatarItemView = null;

    super.unbind();
  }
}
