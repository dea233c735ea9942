/*
 * Decodes a ResponseNode with TaskClient.__unpackRetransmission, which returns an int result and
 * fills a MutableInteger out-parameter. Both values then go to the subclass's process.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

public abstract class RetransmissionCallback implements AaceCallback
{
   public void __process(ResponseNode rsp)
   {
      MutableInteger retId = new MutableInteger();
      int _return = TaskClient.__unpackRetransmission(rsp, retId);
      
      process(_return, retId.get());
   }
   protected abstract void process(int _return, int retId);
}
