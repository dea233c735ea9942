/*
 * Delivers the informed-user list of an activity. __process creates an empty ActivityMember list
 * and has ActivitySrvClient unpack the result code into it. It then gives process the code and
 * that list.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetActivityInformedUsersCallback implements AaceCallback {

  @Override
  public void __process(ResponseNode response) {
    ArrayList<ActivityMember> informedUsers = new ArrayList<ActivityMember>();
    int ret = ActivitySrvClient
        .__unpackGetActivityInformedUsers(response, informedUsers);
    process(ret, informedUsers);
  }

  /**
   * @param informedUsers 通知人列表
   **/
  protected abstract void process(int ret,
      ArrayList<ActivityMember> informedUsers);
}
