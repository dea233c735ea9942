/*
 * Bridges a GetDevice response to subclass code: __process lets
 * SignInIBeaconClient.__unpackGetDevice fill a new IBeacon, then passes the return code and that
 * object to process.
 */
package com.belrebex.protocol.ibeacon;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetDeviceCallback implements AaceCallback
{
  public void __process(ResponseNode respobj)
  {
    IBeacon val0 = new IBeacon();
    int retcode = SignInIBeaconClient.__unpackGetDevice(respobj, val0);
    process(retcode, val0);
  }
  
  protected abstract void process(int retcode, IBeacon val0);
}
