/*
 * Base for handling the create-new-vote response: __process has VoteSrvClient fill two MutableLong
 * holders from the node, then passes the returned result code and both unwrapped values to
 * process.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class CreateNewVoteCallback implements AaceCallback
{
	protected abstract void process(int respId, long navigateId,long voted);
	public void __process(ResponseNode node)
	{
		int respId;
		MutableLong navigateId = new MutableLong();
		MutableLong voted = new MutableLong();
		respId=VoteSrvClient.__unpackCreateNewVote(node, navigateId, voted);
		process(respId, navigateId.get(), voted.get());
	}
};
