/*
 * Decodes a ResponseNode into an int with TaskSrvClient.__unpackOpenRemind, then hands that int to
 * the subclass's abstract process method.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class OpenRemindCallback implements AaceCallback
{
   public void __process(ResponseNode rsp)
   {
      int _return = TaskSrvClient.__unpackOpenRemind(rsp);
      
      process(_return);
   }
   protected abstract void process(int _return);
}
