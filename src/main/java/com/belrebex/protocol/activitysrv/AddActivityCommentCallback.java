/*
 * Turns an AddActivityComment response into a typed callback: __process has ActivitySrvClient
 * unpack the int result code and forwards it to the subclass's process.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class AddActivityCommentCallback implements AaceCallback {

  @Override
  public void __process(ResponseNode response) {
    int ret = ActivitySrvClient.__unpackAddActivityComment(response);
    process(ret);
  }

  protected abstract void process(int ret);
}
