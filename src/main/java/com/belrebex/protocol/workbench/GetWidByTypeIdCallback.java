/*
 * Decodes an asynchronous reply by passing it and an empty MutableLong to
 * WorkBenchClient.__unpackGetWidByTypeId, then hands process the returned code and the holder's
 * value.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class GetWidByTypeIdCallback implements AaceCallback{

	@Override
	public void __process(ResponseNode result){
		
    	MutableLong wid = new MutableLong();
    	process(WorkBenchClient.__unpackGetWidByTypeId(result, wid),wid.get());
	}
	
	protected abstract void process(int result,long wid);
	
}
