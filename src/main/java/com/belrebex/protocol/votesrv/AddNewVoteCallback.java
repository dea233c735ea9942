/*
 * Base for handling the add-new-vote response: __process unpacks the node into a result code and a
 * vote id, then hands both to the subclass's process.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class AddNewVoteCallback implements AaceCallback
{
	protected abstract void process(int respId, long voteId);
	public void __process(ResponseNode node)
	{
		int respId;
		MutableLong voteId = new MutableLong();
		respId=VoteSrvClient.__unpackAddNewVote(node, voteId);
		process(respId, voteId.get());
	}
};
