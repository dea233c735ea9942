/*
 * Binds the header row of the red-packet detail list to its views. The constructor finds each
 * required child of `source` by id, casts it to the field's declared type and stores it on the
 * `HeaderViewHolder`. `unbind` later nulls the same sixteen fields and drops the holder reference.
 * Ids come from the uban and hwm resource classes, matching the `@BindView` annotations on the
 * holder. Each binding can be unbound once; a second call throws `IllegalStateException`.
 */
package com.belrebex.qoffice.biz.redpacket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.uban.R;

public class PacketDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. `unbind` resets it to null and uses that null to detect a
   * repeated unbind.
   */
  private PacketDetailAdapter.HeaderViewHolder target;

  @UiThread
  public PacketDetailAdapter$HeaderViewHolder_ViewBinding(PacketDetailAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if `source` lacks the id or the view
    // has another type. So a layout missing any of these views fails when the holder is created,
    // not later with a null field.
    target.topIv = Utils.findRequiredViewAsType(source, R.id.top_iv, "field 'topIv'", ImageView.class);
    target.avatarView = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.avatar_view, "field 'avatarView'", AvatarImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.name_tv, "field 'nameTv'", TextView.class);
    target.wishTv = Utils.findRequiredViewAsType(source, R.id.wish_tv, "field 'wishTv'", TextView.class);
    // `positionLayout` and `divideLine` are bound as plain `View`, so no type check is made for
    // them.
    target.positionLayout = Utils.findRequiredView(source, R.id.position_layout, "field 'positionLayout'");
    target.positionTv = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.position_tv, "field 'positionTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.moneyUnitTv = Utils.findRequiredViewAsType(source, R.id.money_unit_tv, "field 'moneyUnitTv'", TextView.class);
    target.withdrawTv = Utils.findRequiredViewAsType(source, R.id.withdraw_tv, "field 'withdrawTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.divideLine = Utils.findRequiredView(source, com.belrebex.hwm.R.id.divide_line, "field 'divideLine'");
    target.noBindHintTv = Utils.findRequiredViewAsType(source, R.id.no_bind_hint_tv, "field 'noBindHintTv'", TextView.class);
    target.noBindHelpFi = Utils.findRequiredViewAsType(source, R.id.no_bind_help_fi, "field 'noBindHelpFi'", FontIcon.class);
    target.hasBindHint1Tv = Utils.findRequiredViewAsType(source, R.id.has_bind_hint1_tv, "field 'hasBindHint1Tv'", TextView.class);
    target.hasBindHint2Tv = Utils.findRequiredViewAsType(source, R.id.has_bind_hint2_tv, "field 'hasBindHint2Tv'", TextView.class);
    target.hintLayout = Utils.findRequiredViewAsType(source, R.id.hint_layout, "field 'hintLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PacketDetailAdapter.HeaderViewHolder target = this.target;
    // Reading the field into a local first lets the check and the clearing below work on the same
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the inflated views; later use of these
    // fields in the holder would meet null.
    target.topIv = null;
    target.avatarView = null;
    target.nameTv = null;
    target.wishTv = null;
    target.positionLayout = null;
    target.positionTv = null;
    target.moneyTv = null;
    target.moneyUnitTv = null;
    target.withdrawTv = null;
    target.statusTv = null;
    target.divideLine = null;
    target.noBindHintTv = null;
    target.noBindHelpFi = null;
    target.hasBindHint1Tv = null;
    target.hasBindHint2Tv = null;
    target.hintLayout = null;
  }
}
