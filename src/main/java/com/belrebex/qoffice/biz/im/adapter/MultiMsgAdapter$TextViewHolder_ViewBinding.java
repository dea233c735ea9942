/*
 * Binds the text row's content_tv on top of the common avatar, name and time views; the parent
 * constructor runs first and the parent unbind runs last. Because target is cleared before the
 * fields, a repeated unbind throws IllegalStateException instead of quietly succeeding.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class MultiMsgAdapter$TextViewHolder_ViewBinding extends MultiMsgAdapter$CommonViewHolder_ViewBinding {
  private MultiMsgAdapter.TextViewHolder target;

  @UiThread
  public MultiMsgAdapter$TextViewHolder_ViewBinding(MultiMsgAdapter.TextViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MultiMsgAdapter.TextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;

    super.unbind();
  }
}
