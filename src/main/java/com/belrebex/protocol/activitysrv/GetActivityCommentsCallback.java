/*
 * Delivers a page of activity comments. __process builds an empty ActivityComment list and a
 * hasMore holder, and ActivitySrvClient unpacks the result code into them. In this unpack call the
 * list comes before the flag, which is the reverse of GetActivityCallback, and the order must
 * match the client helper's parameters.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

import java.util.ArrayList;

public abstract class GetActivityCommentsCallback implements AaceCallback {

  @Override
  public void __process(ResponseNode response) {
    ArrayList<ActivityComment> comments = new ArrayList<ActivityComment>();
    MutableBoolean hasMore = new MutableBoolean();
    int ret = ActivitySrvClient.__unpackGetActivityComments(response, comments, hasMore);
    process(ret, comments, hasMore.get());
  }

  protected abstract void process(int ret, ArrayList<ActivityComment> comments,
      boolean hasMore);
}
