/*
 * Delivers the outcome of CreateActivityComment. __process creates a MutableLong holder and has
 * ActivitySrvClient unpack the result code and the new comment id into it. It then passes the
 * unwrapped long to process.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class CreateActivityCommentCallback implements AaceCallback {

  @Override
  public void __process(ResponseNode response) {
    MutableLong commentId = new MutableLong();
    int ret = ActivitySrvClient.__unpackCreateActivityComment(response, commentId);
    process(ret, commentId.get());
  }

  /**
   * @param commentId 评论id
   **/
  protected abstract void process(int ret, long commentId);
}
