/*
 * Base for handling the vote-info response: __process creates a fresh VoteDetail, has
 * VoteSrvClient fill it from the node, and passes the result code and detail to process.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetVoteInfoCallback implements AaceCallback
{
	protected abstract void process(int respId, VoteDetail voteDetail);
	public void __process(ResponseNode node)
	{
		int respId;
		VoteDetail voteDetail = new VoteDetail();
		respId=VoteSrvClient.__unpackGetVoteInfo(node, voteDetail);
		process(respId, voteDetail);
	}
};
