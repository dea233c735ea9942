/*
 * Turns a response node for the third-party response check into a typed call. __process creates an
 * empty check response and an empty Response, lets RedEnvelopesServiceClient fill both, then
 * passes its int result and the two objects to process.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class SendRedEnvelopesThirdResponseCheckCallback
  implements AaceCallback
{
  protected abstract void process(int retCode, SendRedEnvelopesThirdResponseCheckResponse checkResponse, Response response);

  public void __process(ResponseNode node)
  {
    SendRedEnvelopesThirdResponseCheckResponse res = new SendRedEnvelopesThirdResponseCheckResponse();
    Response sysres = new Response();
    process(RedEnvelopesServiceClient.__unpackSendRedEnvelopesThirdResponseCheck(node, res, sysres), res, sysres);
  }
}
