/*
 * Decodes an asynchronous reply by passing it and an empty MutableLong to
 * WorkBenchClient.__unpackEditPersonalRemind, then hands process the returned code and the
 * holder's value, whatever the code.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class EditPersonalRemindCallback implements AaceCallback{

	@Override
	public void __process(ResponseNode result){
		
    	MutableLong remindId = new MutableLong();
    	process(WorkBenchClient.__unpackEditPersonalRemind(result, remindId),remindId.get());
	}
	
	protected abstract void process(int result,long remindId);
	
}
