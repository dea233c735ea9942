/*
 * Turns a raw response node into a typed call. __process creates an empty signature holder and an
 * empty Response, lets RedEnvelopesServiceClient fill them, then passes its int result and both
 * values to process.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class SendRedEnvelopesSignatureCallback
  implements AaceCallback
{
  protected abstract void process(int retCode, String signature, Response response);

  public void __process(ResponseNode node)
  {
    MutableString signature = new MutableString();
    Response res = new Response();
    // Java evaluates arguments left to right, so signature.get() reads the value after the unpack
    // call has filled it.
    process(RedEnvelopesServiceClient.__unpackSendRedEnvelopesSignature(node, signature, res), signature.get(), res);
  }
}
