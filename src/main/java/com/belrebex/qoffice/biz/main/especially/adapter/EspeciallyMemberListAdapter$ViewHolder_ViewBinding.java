/*
 * Binds a row's avatar, title, line and item views from its root view into
 * EspeciallyMemberListAdapter.ViewHolder; unbind sets them back to null.
 */
package com.belrebex.qoffice.biz.main.especially.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.hwm.R;

public class EspeciallyMemberListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EspeciallyMemberListAdapter.ViewHolder target;

  @UiThread
  public EspeciallyMemberListAdapter$ViewHolder_ViewBinding(EspeciallyMemberListAdapter.ViewHolder target,
                                                            View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatar'", AvatarImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // item_layout comes from the com.belrebex.uban R class while the other three ids come from
    // com.belrebex.hwm; all four must resolve to views inside the row, or findRequiredView throws.
    target.item = Utils.findRequiredView(source, com.belrebex.uban.R.id.item_layout, "field 'item'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EspeciallyMemberListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.tvTitle = null;
    target.line = null;
    target.item = null;
  }
}
