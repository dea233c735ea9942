/*
 * Binds the six view fields of a `PacketDetailAdapter.ItemViewHolder`, one claim row of the detail
 * list. The constructor finds each required child of `source` by id, casts it to its declared type
 * and assigns it to the holder. `unbind` clears all six fields and the holder reference. Ids are
 * drawn from the hwm, mail and uban resource classes.
 */
package com.belrebex.qoffice.biz.redpacket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class PacketDetailAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after `unbind`, which makes a second `unbind` throw.
   */
  private PacketDetailAdapter.ItemViewHolder target;

  @UiThread
  public PacketDetailAdapter$ItemViewHolder_ViewBinding(PacketDetailAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws at construction, with the quoted field name
    // in the message.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", AvatarImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, com.belrebex.mail.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.descFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.desc_fi, "field 'descFi'", FontIcon.class);
    target.descTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.desc_tv, "field 'descTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PacketDetailAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the row's views from the holder once unbound.
    target.avatarView = null;
    target.titleTv = null;
    target.timeTv = null;
    target.moneyTv = null;
    target.descFi = null;
    target.descTv = null;
  }
}
