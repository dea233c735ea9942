/*
 * Handles an asynchronous getAllBy reply: __process decodes it with
 * MultipleCustomizeClient.__unpackGetAllBy into a new list, then passes the code and list to the
 * subclass's process, even on failure.
 */
package com.belrebex.protocol.customize;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetAllByCallback implements AaceCallback 
{
	public void __process(ResponseNode rn)
	{
		ArrayList<CustomizeCo> result = new ArrayList<CustomizeCo>();
		int code = MultipleCustomizeClient.__unpackGetAllBy(rn, result);
		process(code, result);
	}

	protected abstract void process(int code, ArrayList<CustomizeCo> result);
}
