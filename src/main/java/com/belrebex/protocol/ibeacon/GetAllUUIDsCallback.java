/*
 * Bridges a GetAllUUIDs response to subclass code: __process lets
 * SignInIBeaconClient.__unpackGetAllUUIDs fill a new list, then passes the return code and that
 * same list to process.
 */
package com.belrebex.protocol.ibeacon;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetAllUUIDsCallback implements AaceCallback
{
  public void __process(ResponseNode respobj)
  {
    ArrayList<String> val0 = new ArrayList();
    int retcode = SignInIBeaconClient.__unpackGetAllUUIDs(respobj, val0);
    process(retcode, val0);
  }
  
  protected abstract void process(int retcode, ArrayList<String> val0);
}
