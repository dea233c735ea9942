/*
 * Decodes an asynchronous listProblemTypes response through LzFeedbackClient into a fresh list and
 * message holder, then passes the code, list and message to the subclass. When decoding stops
 * partway, the list keeps any entries already read.
 */
package com.belrebex.protocol.lzfeedback;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;

public abstract class ListProblemTypesCallback implements AaceCallback
{
	public void __process(ResponseNode node)
	{
		ArrayList<ProblemTypeVO> list = new ArrayList<ProblemTypeVO>();
		MutableString msg = new MutableString();
		int retcode = LzFeedbackClient.__unpackListProblemTypes(node, list, msg);
		process(retcode, list, msg.get());
	}

	protected abstract void process(int retcode, ArrayList<ProblemTypeVO> list, String msg);
}
