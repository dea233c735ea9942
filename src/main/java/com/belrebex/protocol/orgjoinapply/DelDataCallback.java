/*
 * Async callback that decodes a response with OrgJoinApplyClient.__unpackDelData and hands only
 * the resulting status to the subclass's process.
 */
package com.belrebex.protocol.orgjoinapply;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class DelDataCallback implements AaceCallback {

  @Override
  public void __process(ResponseNode node) {
    process(OrgJoinApplyClient.__unpackDelData(node));
  }

  protected abstract void process(int retcode);
}
