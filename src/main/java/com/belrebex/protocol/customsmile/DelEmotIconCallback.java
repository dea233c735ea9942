/*
 * Turns a delEmotIcon response into one call to process, passing only the return code that
 * EmotIconSrvClient.__unpackDelEmotIcon decodes.
 */
package com.belrebex.protocol.customsmile;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class DelEmotIconCallback implements AaceCallback 
{
	public  DelEmotIconCallback()
	{
	}

	public void __process( ResponseNode responseNode_ )
	{
		int __ret_ = EmotIconSrvClient.__unpackDelEmotIcon(responseNode_);
		this.process(__ret_);
	}

	protected abstract void process(int __ret);
}
