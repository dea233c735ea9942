/*
 * Delivers an ExportActivity reply. __process prepares string holders for path and pwd and a
 * double holder for dist, and has ActivitySrvClient unpack the result code into them. It then
 * passes the unwrapped values to process in the same order.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableDouble;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class ExportActivityCallback implements AaceCallback {

  @Override
  public void __process(ResponseNode response) {
    MutableString path = new MutableString();
    MutableString pwd = new MutableString();
    MutableDouble dist = new MutableDouble();
    int ret = ActivitySrvClient.__unpackExportActivity(response, path, pwd, dist);
    process(ret, path.get(), pwd.get(), dist.get());
  }

  protected abstract void process(int ret, String path, String pwd, double dist);
}
