/*
 * Bridges a getEncryptedString response to subclass code: __process unpacks it with
 * HWIAMLoginCenterClient.__unpackGetEncryptedString into one string holder, then calls process
 * with the return code and that string.
 */
package com.belrebex.protocol.hwiamauthlogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class GetEncryptedStringCallback implements AaceCallback
{
  public void __process(ResponseNode respobj)
  {
    MutableString val0 = new MutableString();
    int retcode = HWIAMLoginCenterClient.__unpackGetEncryptedString(respobj, val0);
    process(retcode, val0.get());
  }
  
  protected abstract void process(int retcode, String val0);
}
