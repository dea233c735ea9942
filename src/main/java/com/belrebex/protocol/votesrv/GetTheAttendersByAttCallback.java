/*
 * Base for handling the attender-side attendee response: __process creates a new empty VoteUser
 * list, has VoteSrvClient fill it from the node, and passes the result code and list to process.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

// 获取参加投票人员
public abstract class GetTheAttendersByAttCallback implements AaceCallback
{
	protected abstract void process(int respId, ArrayList<VoteUser> voteAtts);
	public void __process(ResponseNode node)
	{
		int respId;
		ArrayList<VoteUser> voteAtts = new ArrayList<VoteUser>();
		respId=VoteSrvClient.__unpackGetTheAttendersByAtt(node, voteAtts);
		process(respId, voteAtts);
	}
};
