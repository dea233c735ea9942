/*
 * Base for asynchronous getCount handlers: it decodes a response into a fresh CountDto and hands
 * the return code and the result to process.
 */
package com.belrebex.protocol.webioc;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetCountCallback implements AaceCallback {
  public void __process(ResponseNode node) {
    CountDto stu = new CountDto();
    int res = WebIocServiceClient.__unpackGetCount(node, stu);
    process(res, stu);
  }

  protected abstract void process(int retcode, CountDto stu);
}
