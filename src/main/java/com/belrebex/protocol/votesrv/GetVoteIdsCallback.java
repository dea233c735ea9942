/*
 * Base for handling the vote-id list response: __process creates an empty Long list, has
 * VoteSrvClient fill it from the node, and passes the result code and ids to process.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetVoteIdsCallback implements AaceCallback
{
	protected abstract void process(int respId, ArrayList<Long> voteIds);
	public void __process(ResponseNode node)
	{
		int respId;
		ArrayList<Long> voteIds = new ArrayList<Long>();
		respId=VoteSrvClient.__unpackGetVoteIds(node, voteIds);
		process(respId, voteIds);
	}
};
