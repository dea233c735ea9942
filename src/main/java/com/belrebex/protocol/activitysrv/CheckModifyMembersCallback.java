/*
 * Turns a CheckModifyMembers response into a typed callback. __process creates an empty
 * ActivityMember list and has ActivitySrvClient unpack the result code and members into it. It
 * then passes the code and that same list to process.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class CheckModifyMembersCallback implements AaceCallback {

  @Override
  public void __process(ResponseNode response) {
    ArrayList<ActivityMember> members = new ArrayList<ActivityMember>();
    int ret = ActivitySrvClient.__unpackCheckModifyMembers(response, members);
    process(ret, members);
  }

  protected abstract void process(int ret, ArrayList<ActivityMember> members);
}
