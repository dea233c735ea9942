/*
 * Turns a doauth response into plain values: __process has HWIAMLoginCenterClient.__unpackDoauth
 * fill two string holders, then passes the return code and both strings to the subclass's process.
 */
package com.belrebex.protocol.hwiamauthlogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class DoauthCallback implements AaceCallback
{
  public void __process(ResponseNode respobj)
  {
    MutableString val1 = new MutableString();
    MutableString val2 = new MutableString();
    int retcode = HWIAMLoginCenterClient.__unpackDoauth(respobj, val1, val2);
    process(retcode, val1.get(), val2.get());
  }
  
  protected abstract void process(int retcode, String val1, String val2);
}
