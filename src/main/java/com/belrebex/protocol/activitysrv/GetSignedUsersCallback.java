/*
 * Delivers sign-in results for an activity. __process creates two empty ActivityMember lists, one
 * for signed users and one for unsigned users, and has ActivitySrvClient unpack the result code
 * into them. They must be passed to the helper in that order, and process receives them in the
 * same order.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetSignedUsersCallback implements AaceCallback {

  @Override
  public void __process(ResponseNode response) {
    ArrayList<ActivityMember> signedUsers = new ArrayList<ActivityMember>();
    ArrayList<ActivityMember> unsignedUsers = new ArrayList<ActivityMember>();
    int ret = ActivitySrvClient.__unpackGetSignedUsers(response, signedUsers, unsignedUsers);
    process(ret, signedUsers, unsignedUsers);
  }

  /**
   * @param siginedUsers 已经签到人员列表
   * @param unSiginedUsers 漏签人员列表
   **/
  protected abstract void process(int ret,
      ArrayList<ActivityMember> siginedUsers,
      ArrayList<ActivityMember> unSiginedUsers);
}
