package com.belrebex.qoffice.biz.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/**
 * The base send-packet screen binds no views of its own; subclasses bind theirs on top.
 */
public class SendBasePacketActivity_ViewBinding implements Unbinder {
  private SendBasePacketActivity target;

  @UiThread
  public SendBasePacketActivity_ViewBinding(SendBasePacketActivity target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
