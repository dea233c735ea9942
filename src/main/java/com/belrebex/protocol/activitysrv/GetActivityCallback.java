/*
 * Delivers a page of activity summaries. __process creates a hasMore flag holder and an empty
 * ActivityBriefInfo list, then has ActivitySrvClient unpack the result code into them. process
 * receives the code, the flag's value and that same list.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

import java.util.ArrayList;

public abstract class GetActivityCallback implements AaceCallback {

  @Override
  public void __process(ResponseNode response) {
    MutableBoolean hasMore = new MutableBoolean();
    // A new holder and a new list are made for every response, so results from separate calls
    // never share objects.
    ArrayList<ActivityBriefInfo> activities = new ArrayList<ActivityBriefInfo>();
    int ret = ActivitySrvClient.__unpackGetActivity(response, hasMore, activities);
    process(ret, hasMore.get(), activities);
  }

  /**
   * @param hasMore 是否还有更多
   * @param activities 活动对象列表
   **/
  protected abstract void process(int ret, boolean hasMore,
      ArrayList<ActivityBriefInfo> activities);
}
