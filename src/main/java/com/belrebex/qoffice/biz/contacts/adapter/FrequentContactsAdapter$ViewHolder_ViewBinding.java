/*
 * Connects a FrequentContactsAdapter.ViewHolder to its row views. The constructor finds five
 * required views inside the source view and writes them into the holder's fields. unbind sets
 * those fields back to null, and it works only once.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class FrequentContactsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FrequentContactsAdapter.ViewHolder target;

  @UiThread
  public FrequentContactsAdapter$ViewHolder_ViewBinding(FrequentContactsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup checks both that the view exists and that it has the given class. The quoted
    // field name goes into the error message when either check fails.
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", FontIcon.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", AvatarImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.size_tv, "field 'tvSize'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrequentContactsAdapter.ViewHolder target = this.target;
    // A null target means the holder was already unbound, so a second call throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so after this call the binding no longer points
    // at the holder.
    this.target = null;

    target.addBtn = null;
    target.imgAvatar = null;
    target.tvName = null;
    target.tvSize = null;
    target.itemLayout = null;
  }
}
