/*
 * __process creates an empty Response, lets RedEnvelopesServiceClient fill it from the node, then
 * hands the returned code and the Response to process.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class UnbindAccountCallback
  implements AaceCallback
{
  protected abstract void process(int retCode, Response response);

  public void __process(ResponseNode node)
  {
    Response res = new Response();
    process(RedEnvelopesServiceClient.__unpackUnbindAccount(node, res), res);
  }
}
