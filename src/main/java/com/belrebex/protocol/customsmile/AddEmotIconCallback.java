/*
 * Adapts an addEmotIcon response to a subclass hook: __process decodes the return code and the new
 * icon id through EmotIconSrvClient.__unpackAddEmotIcon, then hands both to process.
 */
package com.belrebex.protocol.customsmile;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class AddEmotIconCallback implements AaceCallback 
{
	public  AddEmotIconCallback()
	{
	}

	public void __process( ResponseNode responseNode_ )
	{
		MutableLong iconId_ = new MutableLong();
		int __ret_ = EmotIconSrvClient.__unpackAddEmotIcon(responseNode_, iconId_);
		this.process(__ret_, iconId_.get());
	}

	protected abstract void process(int __ret, long iconId);
}
