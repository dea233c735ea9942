/*
 * Turns a move2Front response into one call to process with the return code decoded by
 * EmotIconSrvClient.__unpackMove2Front.
 */
package com.belrebex.protocol.customsmile;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class Move2FrontCallback implements AaceCallback 
{
	public  Move2FrontCallback()
	{
	}

	public void __process( ResponseNode responseNode_ )
	{
		int __ret_ = EmotIconSrvClient.__unpackMove2Front(responseNode_);
		this.process(__ret_);
	}

	protected abstract void process(int __ret);
}
