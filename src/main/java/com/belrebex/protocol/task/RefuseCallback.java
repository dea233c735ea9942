/*
 * Decodes a ResponseNode into an int with TaskClient.__unpackRefuse and forwards that int to the
 * subclass's abstract process method.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class RefuseCallback implements AaceCallback
{
   public void __process(ResponseNode rsp)
   {
      int _return = TaskClient.__unpackRefuse(rsp);
      
      process(_return);
   }
   protected abstract void process(int _return);
}
