/*
 * Connects a BaasSignHolder to its inflated views. The constructor looks up each view by id in the
 * source view and stores it in the holder's matching field, and unbind clears those fields again.
 * Each lookup throws an exception naming the field if the view is missing or has the wrong type.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.mail.R;

public class BaasSignHolder_ViewBinding implements Unbinder {
  private BaasSignHolder target;

  @UiThread
  public BaasSignHolder_ViewBinding(BaasSignHolder target, View source) {
    this.target = target;

    // root is taken as a plain View, while every other field is cast to its declared type.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.image = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.image, "field 'image'", AvatarImageView.class);
    target.name = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.chat_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.chat_time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.content, "field 'content'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.company, "field 'company'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaasSignHolder target = this.target;
    // unbind may run only once per binding; a second call finds the target already cleared and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.image = null;
    target.name = null;
    target.time = null;
    target.title = null;
    target.content = null;
    target.company = null;
  }
}
