/*
 * Delivers activity summaries fetched in a batch. __process has ActivitySrvClient unpack the
 * result code into a new TreeMap keyed by Long. Because it is a TreeMap, process sees the entries
 * in ascending key order.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.TreeMap;

public abstract class GetActivityInfoBatchCallback implements AaceCallback {

  @Override
  public void __process(ResponseNode response) {
    TreeMap<Long, ActivityBriefInfo> activitis = new TreeMap<Long, ActivityBriefInfo>();
    int ret = ActivitySrvClient.__unpackGetActivityInfoBatch(response, activitis);
    process(ret, activitis);
  }

  protected abstract void process(int ret,
      TreeMap<Long, ActivityBriefInfo> activitis);
}
