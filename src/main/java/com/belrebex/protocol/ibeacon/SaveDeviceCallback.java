/*
 * Bridges a SaveDevice response to subclass code: __process gets only a return code from
 * SignInIBeaconClient.__unpackSaveDevice and passes it to process.
 */
package com.belrebex.protocol.ibeacon;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class SaveDeviceCallback implements AaceCallback
{
  public void __process(ResponseNode respobj)
  {
    int retcode = SignInIBeaconClient.__unpackSaveDevice(respobj);
    process(retcode);
  }
  
  protected abstract void process(int retcode);
}
