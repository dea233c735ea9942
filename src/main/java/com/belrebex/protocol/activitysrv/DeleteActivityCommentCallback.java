/*
 * Turns a DeleteActivityComment response into a typed callback: __process has ActivitySrvClient
 * unpack the int result code and forwards it to process.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class DeleteActivityCommentCallback implements AaceCallback {

  @Override
  public void __process(ResponseNode response) {
    int ret = ActivitySrvClient.__unpackDeleteActivityComment(response);
    process(ret);
  }

  protected abstract void process(int ret);
}
