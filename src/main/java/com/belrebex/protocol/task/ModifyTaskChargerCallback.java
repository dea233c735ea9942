/*
 * Decodes a ResponseNode into an int with TaskSrvClient.__unpackModifyTaskCharger and passes that
 * int to the subclass's process method.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class ModifyTaskChargerCallback implements AaceCallback
{
   public void __process(ResponseNode rsp)
   {
      int _return = TaskSrvClient.__unpackModifyTaskCharger(rsp);
      
      process(_return);
   }
   protected abstract void process(int _return);
}
