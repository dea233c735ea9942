/*
 * Decodes a ResponseNode into an int with TaskClient.__unpackRefuseAndReply and forwards that int
 * to the subclass's process method.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class RefuseAndReplyCallback implements AaceCallback
{
   public void __process(ResponseNode rsp)
   {
      int _return = TaskClient.__unpackRefuseAndReply(rsp);
      
      process(_return);
   }
   protected abstract void process(int _return);
}
