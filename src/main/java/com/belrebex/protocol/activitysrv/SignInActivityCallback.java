/*
 * Delivers the result of signing in to an activity. __process creates a MutableLong holder and has
 * ActivitySrvClient unpack the result code and the user's status into it. It then passes the
 * unwrapped long to process.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class SignInActivityCallback implements AaceCallback {

  @Override
  public void __process(ResponseNode response) {
    MutableLong status = new MutableLong();
    int ret = ActivitySrvClient.__unpackSignInActivity(response, status);
    process(ret, status.get());
  }

  /**
   * @param status 用户的活动状态
   **/
  protected abstract void process(int ret, long status);
}
