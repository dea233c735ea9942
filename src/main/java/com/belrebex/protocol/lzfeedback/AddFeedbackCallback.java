/*
 * Decodes an asynchronous addFeedback response through LzFeedbackClient and hands the code and
 * message text to the subclass; the message is passed even when decoding failed before setting it.
 */
package com.belrebex.protocol.lzfeedback;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class AddFeedbackCallback implements AaceCallback
{
	public void __process(ResponseNode node)
	{
		MutableString msg = new MutableString();
		int retcode = LzFeedbackClient.__unpackAddFeedback(node, msg);
		process(retcode, msg.get());
	}

	protected abstract void process(int retcode, String msg);
}
