/*
 * Base for handling the historical vote-list response: __process creates a new empty VoteOutline
 * list, has VoteSrvClient fill it from the node, and passes the result code and list to process.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetVoteListInHistoryCallback implements AaceCallback
{
	protected abstract void process(int respId, ArrayList<VoteOutline> voteOutlines);
	public void __process(ResponseNode node)
	{
		int respId;
		ArrayList<VoteOutline> voteOutlines = new ArrayList<VoteOutline>();
		respId=VoteSrvClient.__unpackGetVoteListInHistory(node, voteOutlines);
		process(respId, voteOutlines);
	}
};
