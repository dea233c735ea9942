/*
 * Delivers the outcome of CreateActivity. __process creates a MutableLong holder and has
 * ActivitySrvClient unpack the result code and the server-generated activity id into it. It then
 * passes the plain long to process.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class CreateActivityCallback implements AaceCallback {

  @Override
  public void __process(ResponseNode response) {
    MutableLong activityId = new MutableLong();
    int ret = ActivitySrvClient.__unpackCreateActivity(response, activityId);
    process(ret, activityId.get());
  }

  /**
   * @param activityId 服务端产生的action id
   **/
  protected abstract void process(int ret, long activityId);
}
