/*
 * Bridges a verify response to subclass code: __process unpacks it with
 * HWIAMLoginCenterClient.__unpackVerify into a boolean holder, then calls process with the return
 * code and the unwrapped boolean.
 */
package com.belrebex.protocol.hwiamauthlogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

public abstract class VerifyCallback implements AaceCallback
{
  public void __process(ResponseNode respobj)
  {
    MutableBoolean val0 = new MutableBoolean();
    int retcode = HWIAMLoginCenterClient.__unpackVerify(respobj, val0);
    process(retcode, val0.get());
  }
  
  protected abstract void process(int retcode, boolean val0);
}
