/*
 * Decodes a SetTalkThumbup response through WorkCircleClient into a single result code and passes
 * only that code to the subclass's process.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class SetTalkThumbupCallback implements AaceCallback
{
	public void __process(ResponseNode response)
	{
		int result = WorkCircleClient.__unpackSetTalkThumbup(response);
		process(result);
	}

	/**
	 * 设置点赞的结果.
	 */
	protected abstract void process(int result);
}
