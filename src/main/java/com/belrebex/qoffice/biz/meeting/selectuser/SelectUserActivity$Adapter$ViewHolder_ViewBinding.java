/*
 * Fills the avatar and name fields of a SelectUserActivity list row holder by looking up required
 * views in the row, and empties them again on unbind. The holder's constructor reaches this
 * through ButterKnife.bind, and unbind works only once because it clears its own target first.
 */
package com.belrebex.qoffice.biz.meeting.selectuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.uban.R;

public class SelectUserActivity$Adapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectUserActivity.Adapter.ViewHolder target;

  @UiThread
  public SelectUserActivity$Adapter$ViewHolder_ViewBinding(
      SelectUserActivity.Adapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, and the quoted field
    // name goes into the message.
    target.aivHeader = Utils.findRequiredViewAsType(source, R.id.aiv_header, "field 'aivHeader'", AvatarImageView.class);
    target.memberNameTv = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.member_name_tv, "field 'memberNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectUserActivity.Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aivHeader = null;
    target.memberNameTv = null;
  }
}
