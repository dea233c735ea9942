/*
 * Delivers one activity's details. __process creates an empty ActivityDetail, has
 * ActivitySrvClient unpack the result code into it, and then passes that same object to process.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetActivityInfoCallback implements AaceCallback {

  @Override
  public void __process(ResponseNode response) {
    ActivityDetail detail = new ActivityDetail();
    int ret = ActivitySrvClient.__unpackGetActivityInfo(response, detail);
    process(ret, detail);
  }

  /**
   * @param detail 活动详细信息
   **/
  protected abstract void process(int ret, ActivityDetail detail);
}
