/*
 * Binds the six extra views of the catch-all row used for position, file, vote, mail and similar
 * messages, after the parent binding has filled avatar, name and time. avatar here is a second
 * AvatarImageView, separate from the common avatarView. The title id comes from a different R
 * class than the others, so the layout must carry that package's id. layout is looked up as a
 * plain View because the adapter only sets its click listener. unbind clears all six fields before
 * the parent clears its own, and a second call throws.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.uban.R;

public class MultiMsgAdapter$StandardViewHolder_ViewBinding extends MultiMsgAdapter$CommonViewHolder_ViewBinding {
  private MultiMsgAdapter.StandardViewHolder target;

  @UiThread
  public MultiMsgAdapter$StandardViewHolder_ViewBinding(MultiMsgAdapter.StandardViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatar'", AvatarImageView.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.pic_view, "field 'picture'", FileIcon.class);
    target.iconfont = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconfont'", FontIconWidget.class);
    target.title = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.title, "field 'title'", TextView.class);
    target.content1 = Utils.findRequiredViewAsType(source, R.id.content1, "field 'content1'", TextView.class);
    target.layout = Utils.findRequiredView(source, R.id.standard_layout, "field 'layout'");
  }

  @Override
  public void unbind() {
    MultiMsgAdapter.StandardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.picture = null;
    target.iconfont = null;
    target.title = null;
    target.content1 = null;
    target.layout = null;

    super.unbind();
  }
}
