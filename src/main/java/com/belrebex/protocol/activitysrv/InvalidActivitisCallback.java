/*
 * Turns an InvalidActivitis response into a typed callback: __process has ActivitySrvClient unpack
 * the int result code, then forwards it to process.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class InvalidActivitisCallback implements AaceCallback {

  @Override
  public void __process(ResponseNode response) {
    int ret = ActivitySrvClient.__unpackInvalidActivitis(response);
    process(ret);
  }

  protected abstract void process(int ret);
}
