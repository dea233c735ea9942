/*
 * Fills NewMessageHolder's three view fields by required lookups and nulls them in unbind. A
 * missing id or a wrong view class fails with an exception naming the field.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.uban.R;

/**
 * Binds NewMessageHolder's avatar, text and container views. ll_container is resolved from
 * com.belrebex.hwm.R, not from the uban R class.
 */
public class NewMessageHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder. It is null once unbind has run.
   */
  private NewMessageHolder target;

  @UiThread
  public NewMessageHolder_ViewBinding(NewMessageHolder target, View source) {
    this.target = target;

    target.mAivMessage = Utils.findRequiredViewAsType(source, R.id.aiv_message, "field 'mAivMessage'", AvatarImageView.class);
    target.mTxtNewMessage = Utils.findRequiredViewAsType(source, R.id.txt_new_message, "field 'mTxtNewMessage'", TextView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMessageHolder target = this.target;
    // Calling unbind twice throws here, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAivMessage = null;
    target.mTxtNewMessage = null;
    target.mLlContainer = null;
  }
}
