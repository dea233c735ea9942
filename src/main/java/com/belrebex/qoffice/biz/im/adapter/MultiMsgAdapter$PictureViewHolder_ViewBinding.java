/*
 * Adds the picture row's SimpleDraweeView to the common row binding. The parent constructor binds
 * avatar, name and time, and then simpleDraweeView is looked up. unbind clears this class's own
 * target and field and then delegates to the parent, so calling it twice throws
 * IllegalStateException.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.uban.R;

public class MultiMsgAdapter$PictureViewHolder_ViewBinding extends MultiMsgAdapter$CommonViewHolder_ViewBinding {
  private MultiMsgAdapter.PictureViewHolder target;

  @UiThread
  public MultiMsgAdapter$PictureViewHolder_ViewBinding(MultiMsgAdapter.PictureViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    MultiMsgAdapter.PictureViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleDraweeView = null;

    super.unbind();
  }
}
