/*
 * Bridges a SignIn response to subclass code: __process unpacks it with
 * SignInIBeaconClient.__unpackSignIn into an integer holder, then calls process with the return
 * code and the unwrapped int.
 */
package com.belrebex.protocol.ibeacon;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

public abstract class SignInCallback implements AaceCallback
{
  public void __process(ResponseNode respobj)
  {
    MutableInteger val0 = new MutableInteger();
    int retcode = SignInIBeaconClient.__unpackSignIn(respobj, val0);
    process(retcode, val0.get());
  }
  
  protected abstract void process(int retcode, int val0);
}
