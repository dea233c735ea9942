/*
 * Base for handling the make-a-selection response: __process unpacks only a result code from the
 * node and forwards it to the subclass's process.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class MakeASelectionCallback implements AaceCallback
{
	protected abstract void process(int respId);
	public void __process(ResponseNode node)
	{
		int respId;
		respId=VoteSrvClient.__unpackMakeASelection(node);
		process(respId);
	}
};
